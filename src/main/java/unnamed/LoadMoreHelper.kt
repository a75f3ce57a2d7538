/*
 * Runs a load-more footer for a BaseQuickAdapter by tracking whether paging is enabled, the
 * footer's LoadMoreStatus, and whether the list overflows the screen. checkLoadMore takes a
 * position and passes several gates before postLoadMore sets Loading and invokes
 * loadMoreListener.onLoadMore, posted to the RecyclerView when one is attached. preloadCheck
 * clears loadReady and sets it again after a 50 ms delayed visibility check. Writing
 * enableLoadMore inserts or removes the footer row.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class LoadMoreHelper(private val adapter: BaseQuickAdapter<*, *>) {

    var loadMoreView: BaseLoadMoreView? = null
        private set
    var loadMoreListener: LoadMoreListener? = null
    var enableLoadMore = false
        set(value) {
            // Compares canLoadMore before and after the write, so the footer row is inserted or
            // removed only when its presence actually flips.
            val oldEnable = canLoadMore()
            field = value
            val newEnable = canLoadMore()
            if (oldEnable) {
                if (!newEnable) {
                    adapter.notifyItemRemoved(getLoadMorePosition())
                }
            } else {
                if (newEnable) {
                    // A newly shown footer starts in Complete, the only state in which
                    // checkLoadMore will trigger a load.
                    loadMoreStatus = LoadMoreStatus.Complete
                    adapter.notifyItemInserted(getLoadMorePosition())
                }
            }
        }
    var loadMoreStatus: LoadMoreStatus? = null
    private var loadReady = false
    private var preloadDisabled = false
    var loadMoreAllowed = false
    var preloadCount = 0
    private var loadMoreEndGone = false
    var loadEndEnabled = false
        private set

    /**
     * 获取添加 LoadMoreView 需要的位置
     */
    fun getLoadMorePosition(): Int {
        // When adapter.hasEmptyView() is true there is no footer slot, and callers receive NO_POSITION.
        return if (adapter.hasEmptyView()) {
            RecyclerView.NO_POSITION
        } else {
            // The footer follows headers, data and footers: 1 header, 10 items and 0 footers give
            // position 11.
            adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
        }
    }

    /**
     * 设置 LoadMoreView 的重试点击事件
     */
    fun bindRetryClick(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setOnClickListener { v ->
            handleRetryClick(v)
        }
    }

    private fun handleRetryClick(v: View?) {
        when {
            loadMoreStatus == LoadMoreStatus.Fail -> loadMore()
            loadMoreStatus == LoadMoreStatus.Complete -> loadMore()
            // End retries only when loadEndEnabled is set; Loading and any other status ignore the
            // click.
            loadEndEnabled && loadMoreStatus == LoadMoreStatus.End -> loadMore()
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // Repeat calls while Loading are dropped, so onLoadMore cannot fire twice until the status
        // is moved off Loading.
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }
        loadMoreStatus = LoadMoreStatus.Loading
        adapter.notifyItemChanged(getLoadMorePosition())
        postLoadMore()
    }

    /**
     * 是否可以上拉加载
     */
    fun canLoadMore(): Boolean {
        return if (loadMoreListener == null || !enableLoadMore) {
            false
        } else {
            // Paging stops when the end footer is hidden at End, and it never starts while
            // adapter.data is empty.
            if (loadMoreStatus == LoadMoreStatus.End && loadMoreEndGone) {
                false
            } else !adapter.data.isEmpty()
        }
    }

    /**
     * 是否需要上拉加载
     */
    fun checkLoadMore(position: Int) {
        if (!loadMoreAllowed) {
            return
        }
        if (!canLoadMore()) {
            return
        }
        // Only positions near the end pass: itemCount 20 with preloadCount 3 lets positions 17 and
        // up through.
        if (position < adapter.itemCount - preloadCount) {
            return
        }
        //正在加载中
        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return
        }
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }
        // loadReady stays false on a list whose items all fit fully on screen, which blocks
        // automatic loads there.
        if (!loadReady) {
            return
        }
        postLoadMore()
    }

    /**
     * 加载回调
     */
    private fun postLoadMore() {
        loadMoreStatus = LoadMoreStatus.Loading
        val view = adapter.recyclerViewOrNull
        // With no attached RecyclerView the listener is called synchronously; otherwise it runs on
        // a later pass of the view's message queue.
        view?.post { notifyLoadMore() } ?: loadMoreListener?.onLoadMore()
    }

    private fun notifyLoadMore() {
        loadMoreListener?.onLoadMore()
    }

    /**
     * 预加载相关初始检测
     */
    fun preloadCheck() {
        if (preloadDisabled) {
            return
        }
        // Cleared before the early returns, so with no RecyclerView or layout manager automatic
        // loading stays blocked.
        loadReady = false
        val recyclerView = adapter.recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        when (layoutManager) {
            is LinearLayoutManager ->recyclerView.postDelayed({
                checkLinearPosition(
                    layoutManager
                )
            },50)
            is StaggeredGridLayoutManager ->recyclerView.postDelayed({
                checkStaggeredPosition(
                    layoutManager
                )
            },50)
        }
    }

    private fun checkStaggeredPosition(layoutManager: RecyclerView.LayoutManager) {
        (layoutManager as StaggeredGridLayoutManager).run {
            val position = IntArray(spanCount)
            findLastCompletelyVisibleItemPositions(position)
            val pos = findMaxPosition(position)
            // If the highest fully visible position is 9 and itemCount is 10, every item fits and
            // loadReady stays false.
            if (pos + 1 != adapter.itemCount) {
                loadReady = true
            }
        }
    }

    private fun checkLinearPosition(layoutManager: RecyclerView.LayoutManager) {
        (layoutManager as LinearLayoutManager).run {
            // Ready when the last item is not fully visible or the first item has scrolled off.
            if (findLastCompletelyVisibleItemPosition() + 1 != adapter.itemCount || findFirstCompletelyVisibleItemPosition() != 0) {
                loadReady = true
            }
        }
    }

    private fun findMaxPosition(positions: IntArray?): Int {
        // Returns -1 for a null or empty array, so pos + 1 is 0, which differs from any nonzero
        // itemCount.
        var maxPosition = -1
        if (!positions.isNullOrEmpty()) {
            for (value in positions) {
                if (value > maxPosition) {
                    maxPosition = value
                }
            }
        }
        return maxPosition
    }

    fun resetLoadMore() {
        // Without a listener nothing changes; otherwise enabling may insert the footer, and the
        // status is reset to Complete.
        if (loadMoreListener != null) {
            enableLoadMore = true
            loadMoreStatus = LoadMoreStatus.Complete
        }
    }
}
