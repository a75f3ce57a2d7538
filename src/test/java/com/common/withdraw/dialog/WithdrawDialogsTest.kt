/*
 * Robolectric tests of the two withdraw popups, each built on a set-up Activity with a callback
 * that appends to reported, then shown at once. Assertions read the popup's TextViews, click its
 * buttons and inspect the latest Dialog's window. The success popup takes an amount, a channel, a
 * time and HTML content; the tip popup takes only a type, which picks its title and content.
 */
package com.common.withdraw.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.common.withdraw.R
import com.jingling.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Holds each Int a popup's callback passes, in click order; JUnit makes a new test instance
     * per test, so each test starts with it empty.
     */
    private val reported = mutableListOf<Int>()

    /**
     * Property initializers and init run in declaration order, so the activity exists and
     * AppContext holds its Application before any test builds a popup.
     */
    init {
        AppContext.application = activity.application
    }

    private fun CenterPopupView.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks a button and checks that the click also dismissed the Dialog; it assumes this popup's
     * Dialog is the latest one shown.
     */
    private fun CenterPopupView.click(id: Int): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        findViewById<View>(id).performClick()
        assertFalse(dialog.isShowing)
        return dialog
    }

    private fun success(channel: Int) = WithdrawSuccessNewDialog(activity, 10f, channel, "12-16 19:00", "<b>备注</b>") { reported += it }
        .apply { show() }

    private fun tip(type: Int) = WithdrawTipDialog(activity, type) { reported += it }
        .apply { show() }

    @Test
    fun successPopupShowsItsTextsAndReportsItsButtons() {
        val popup = success(2)
        assertEquals("+10.0", popup.text(R.id.moneyTv))
        // The bold tags are gone: the content is shown as HTML text, after a fixed first line and
        // a line break.
        assertEquals("收到一个新的提现任务\n备注", popup.text(R.id.contentTv))
        assertEquals("12-16 19:00", popup.text(R.id.timeTv))
        // Cancel reports 0 and dismisses the popup, so confirm needs a second popup, which reports
        // 1.
        popup.click(R.id.cancelBtn)
        success(2).click(R.id.confirmBtn)
        assertEquals(listOf(0, 1), reported)
    }

    @Test
    fun tipPopupShowsItsTextsAndReportsItsButtons() {
        val popup = tip(0)
        assertEquals("账户红包余额不足", popup.text(R.id.titleTv))
        assertEquals("赚更多红包再来提现吧~", popup.text(R.id.contentTv))
        // For type 0, close and confirm both report 0, each tested on its own popup.
        popup.click(R.id.closeBtn)
        tip(0).click(R.id.confirmBtn)
        assertEquals(listOf(0, 0), reported)
    }

    @Test
    fun channelPicksTheIconAndTypePicksTheTexts() {
        // The icon is channelTv's start compound drawable; its shadow gives the resource id it was
        // made from.
        fun icon(channel: Int) = shadowOf(success(channel).findViewById<TextView>(R.id.channelTv).compoundDrawablesRelative[0]).createdFromResId
        // Channel 2 picks the zfb icon and channel 1 picks the wx icon.
        assertEquals(R.mipmap.icon_success_zfb, icon(2))
        assertEquals(R.mipmap.icon_success_wx, icon(1))
        val popup = tip(1)
        assertEquals("可提现次数不足", popup.text(R.id.titleTv))
        assertEquals("今日“极速提现”提现次数已\n用完，明日再来提现吧~", popup.text(R.id.contentTv))
    }

    @Test
    fun popupsDimBehindAndSizeTheirContent() {
        val screen = activity.resources.displayMetrics
        for (popup in listOf(success(1), tip(0))) {
            val window = ShadowDialog.getLatestDialog().window!!
            assertEquals(0.7f, window.attributes.dimAmount)
            assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
            // Runs pending main-looper work so the Dialog lays out and the content gets a measured
            // size.
            shadowOf(Looper.getMainLooper()).idle()
            val content = popup.getChildAt(0)
            // The content is asked for and gets the screen height plus 100 pixels, e.g. 2020 on a
            // 1920-pixel screen, while its width stays within the screen.
            assertEquals(screen.heightPixels + 100, content.layoutParams.height)
            assertEquals(screen.heightPixels + 100, content.height)
            assertTrue(content.width in 1..screen.widthPixels)
        }
    }
}
