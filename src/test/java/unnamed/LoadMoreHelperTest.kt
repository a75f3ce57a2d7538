/*
 * Robolectric tests that drive LoadMoreHelper through a real RecyclerView. A BaseQuickAdapter of
 * text rows adds one footer row while the helper can load more, binds retry taps on that footer
 * through the helper and passes every bound position to checkLoadMore. A counter records each
 * onLoadMore call, and a data observer records footer inserts and removals by position. Each list
 * is laid out before load-more is switched on, so the switch itself inserts the footer.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadMoreHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var loads = 0
    /**
     * Each insert as "+position" and each removal as "-position", in the order they happen.
     */
    private val changes = mutableListOf<String>()

    /** The caller's part: a footer row while the helper can load more, bound through the helper. */
    private inner class Rows(count: Int) : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, MutableList(count) { "row $it" }) {
        val helper = LoadMoreHelper(this).apply {
            loadMoreListener = object : LoadMoreListener {
                override fun onLoadMore() {
                    loads++
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }

        // The footer comes after all rows, so with 30 rows it sits at position 30.
        override fun getItemCount() = super.getItemCount() + if (helper.canLoadMore()) 1 else 0

        // Footer holders get a bare TextView with the helper's retry click; other view types go to
        // the base adapter.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            if (viewType == LOAD_MORE_VIEW) BaseViewHolder(TextView(parent.context)).also { helper.bindRetryClick(it) }
            else super.onCreateViewHolder(parent, viewType)

        // The footer has no item to convert, so only row holders reach the base binding, while
        // every position, footer included, goes to checkLoadMore.
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if (holder.itemViewType != LOAD_MORE_VIEW) super.onBindViewHolder(holder, position)
            helper.checkLoadMore(position)
        }
    }

    private fun list(rows: Rows) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = rows
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                changes += "+$positionStart"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                changes += "-$positionStart"
            }
        })
        activity.setContentView(this)
        layOut()
        // Set only after the first layout, so enabling inserts the footer and the observer sees
        // "+30" for 30 rows.
        rows.helper.run {
            loadMoreAllowed = true
            preloadCount = 2
            enableLoadMore = true
        }
    }

    /**
     * Lets 50 ms of main-looper time pass so that pending layout and posted work run.
     */
    private fun layOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Test
    fun pagesARealList() {
        val rows = Rows(30)
        val list = list(rows)
        // Per the third test, checkLoadMore loads nothing until preloadCheck has run.
        rows.helper.preloadCheck()
        layOut()
        // Scrolling to position 30 binds the footer, which starts the first load.
        list.scrollToPosition(30)
        layOut()
        assertEquals(1, loads)
        // A load is still under way, so this call and binding the footer again leave the count at
        // 1.
        rows.helper.loadMore()
        list.scrollToPosition(0)
        layOut()
        list.scrollToPosition(30)
        layOut()
        assertEquals(1, loads)
        // After resetLoadMore, loadMore calls the listener again, making 2 loads.
        rows.helper.resetLoadMore()
        rows.helper.loadMore()
        layOut()
        assertEquals(2, loads)
        // Switching off removes the footer at 30, so changes ends as "+30" then "-30".
        rows.helper.enableLoadMore = false
        assertEquals(listOf("+30", "-30"), changes)
    }

    @Test
    fun footerPositionAndRetryTap() {
        val rows = Rows(0)
        rows.setEmptyView(TextView(activity))
        // With no rows and an empty view set, there is no footer position.
        assertEquals(RecyclerView.NO_POSITION, rows.helper.getLoadMorePosition())
        val footer = BaseViewHolder(View(activity))
        rows.helper.bindRetryClick(footer)
        // A tap retries only in the Fail state; in the End state it does nothing.
        rows.helper.loadMoreStatus = LoadMoreStatus.Fail
        footer.itemView.performClick()
        assertEquals(1, loads)
        rows.helper.loadMoreStatus = LoadMoreStatus.End
        footer.itemView.performClick()
        assertEquals(1, loads)
    }

    @Test
    fun checkLoadMoreWaitsForThresholdAndLongList() {
        val rows = Rows(30)
        list(rows)
        // Before preloadCheck, even the footer's position 30 starts no load.
        rows.helper.checkLoadMore(30)
        rows.helper.preloadCheck()
        layOut()
        // The test expects position 28 of 30 rows, with preloadCount 2, to start no load.
        rows.helper.checkLoadMore(28)
        layOut()
        assertEquals(0, loads)
        val short = Rows(3)
        list(short)
        short.helper.preloadCheck()
        layOut()
        // A list of three rows loads nothing, even when its footer position 3 is checked.
        short.helper.checkLoadMore(3)
        layOut()
        assertEquals(0, loads)
    }
}
