/*
 * Shows a centered popup reporting a withdrawal, with its amount, a channel icon, a time text and
 * an HTML remark. onCreate stretches the content, and each onShow dims the window and binds the
 * views again. Each button dismisses the popup first, then passes a code to callback: 0 for
 * cancel, 1 for confirm.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.jingling.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ScreenUtils

class WithdrawSuccessNewDialog(
    private val activity: Activity,
    private val amount: Float,
    private val channel: Int,
    private val timeText: String?,
    private val remark: String?,
    private val callback: (type: Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    // Makes the popup content taller than the screen
    override fun onCreate() {
        super.onCreate()
        popupContentView.layoutParams.apply {
            // A screen height of 1920 px gives 2020 px, and assigning the params back applies the
            // new height to the view.
            height = ScreenUtils.getScreenHeight(AppContext.application as Context) + 100
            popupContentView.layoutParams = this
        }
    }

    // Dims the background, then fills in the views and wires the buttons
    override fun onShow() {
        super.onShow()
        if (dialog != null) {
            dialog?.window?.attributes!!.apply {
                this.dimAmount = 0.7f
                // Writing the attributes back makes the window apply the 0.7 dim amount.
                dialog?.window?.attributes = this
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)?.apply {
            Log.e("jdoe", "moneyTv:$moneyTv")
            // A Float always prints with its decimal part, so 5f shows as +5.0.
            moneyTv.text = "+$amount"
            // Channel 2 selects the zfb icon, and any other value falls back to the wx icon.
            channelTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (channel == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0,
                0
            )
            // The remark is parsed as HTML after the line break, and a null remark appears as the
            // text null.
            contentTv.text = Html.fromHtml("收到一个新的提现任务<br>$remark")
            timeTv.text = timeText
            cancelBtn.setOnClickListener {
                dismiss()
                callback(0)
            }
            confirmBtn.setOnClickListener {
                dismiss()
                callback(1)
            }
        }
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppContext.application as Context)
    }
}
