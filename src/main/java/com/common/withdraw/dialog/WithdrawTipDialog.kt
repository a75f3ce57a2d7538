/*
 * Shows a centered popup that tells the user a withdrawal cannot go ahead, with the title and
 * content chosen by type. onCreate stretches the content, and each onShow dims the window and
 * binds the views again. Both buttons dismiss the popup and then pass 0 to callback.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.content.Context
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.jingling.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ScreenUtils

class WithdrawTipDialog(
    private val activity: Activity,
    private val type: Int,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    // Makes the popup content taller than the screen
    override fun onCreate() {
        super.onCreate()
        popupContentView.layoutParams.apply {
            // The content is made 100 px taller than the screen, so a 1920 px screen gives 2020
            // px.
            height = ScreenUtils.getScreenHeight(AppContext.application as Context) + 100
            popupContentView.layoutParams = this
        }
    }

    // Dims the background, then fills in the texts for the given type and wires the buttons
    override fun onShow() {
        super.onShow()
        if (dialog != null) {
            dialog?.window?.attributes!!.apply {
                this.dimAmount = 0.7f
                dialog?.window?.attributes = this
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)?.apply {
            // Type 0 selects the first title and content, and every other value selects the second
            // pair.
            titleTv.text = if (type == 0) "账户红包余额不足" else "可提现次数不足"
            contentTv.text = if (type == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            closeBtn.setOnClickListener {
                dismiss()
                callback(0)
            }
            confirmBtn.setOnClickListener {
                dismiss()
                callback(0)
            }
        }
    }

    /**
     * Returning the full screen width lets the popup span the whole screen horizontally.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppContext.application as Context)
    }
}
