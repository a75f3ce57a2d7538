package unnamed

interface LoadMoreListener {
    /**
     * Called when the next page is wanted.
     */
    fun onLoadMore()
}
