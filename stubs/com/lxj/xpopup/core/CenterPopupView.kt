// Stand-in for XPopup's CenterPopupView (not served anywhere reachable): a plain popup that shows
// its layout centred in a Dialog, with only the members this library calls.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class CenterPopupView(context: Context) : FrameLayout(context) {
    /** The popup's content, holding the inflated layout. */
    protected val popupContentView = FrameLayout(context)

    /** The inflated layout of [getImplLayoutId]. */
    protected lateinit var contentView: View

    /** The Dialog the popup shows in, once shown. */
    protected var dialog: Dialog? = null

    protected abstract fun getImplLayoutId(): Int

    /** The widest the content may be; 0 for no cap. */
    protected open fun getMaxWidth(): Int = 0

    /** Called once the content is built, before the popup shows. */
    protected open fun onCreate() {}

    /** Called once the popup shows. */
    protected open fun onShow() {}

    fun show(): CenterPopupView {
        contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, false)
        popupContentView.addView(contentView)
        popupContentView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(popupContentView)
        onCreate()
        dialog = Dialog(context).apply {
            setContentView(this@CenterPopupView)
            show()
        }
        onShow()
        return this
    }

    /** Dismisses the popup. */
    protected fun dismiss() {
        dialog?.dismiss()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = getMaxWidth()
        val width = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(
            if (maxWidth in 1 until width) MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec)) else widthMeasureSpec,
            heightMeasureSpec
        )
    }
}
