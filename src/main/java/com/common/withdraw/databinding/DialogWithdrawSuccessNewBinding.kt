package com.common.withdraw.databinding

import android.view.View
import android.widget.TextView
import com.common.withdraw.R

/**
 * The binding of dialog_withdraw_success_new, written by hand: the build plugin that
 * generates it is not available here.
 */
class DialogWithdrawSuccessNewBinding(root: View) {
    val moneyTv: TextView = root.findViewById(R.id.moneyTv)
    val channelTv: TextView = root.findViewById(R.id.channelTv)
    val contentTv: TextView = root.findViewById(R.id.contentTv)
    val timeTv: TextView = root.findViewById(R.id.timeTv)
    val cancelBtn: TextView = root.findViewById(R.id.cancelBtn)
    val confirmBtn: TextView = root.findViewById(R.id.confirmBtn)
}
