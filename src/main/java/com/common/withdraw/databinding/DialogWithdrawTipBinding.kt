package com.common.withdraw.databinding

import android.view.View
import android.widget.TextView
import com.common.withdraw.R

/**
 * The binding of dialog_withdraw_tip, written by hand: the build plugin that generates it is
 * not available here.
 */
class DialogWithdrawTipBinding(root: View) {
    val titleTv: TextView = root.findViewById(R.id.titleTv)
    val contentTv: TextView = root.findViewById(R.id.contentTv)
    val closeBtn: TextView = root.findViewById(R.id.closeBtn)
    val confirmBtn: TextView = root.findViewById(R.id.confirmBtn)
}
