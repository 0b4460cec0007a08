/*
 * Connects a paged list to a RecyclerView. Header adapters, a paging header, the item adapter and
 * a load-more footer are chained into one ConcatAdapter. LiveData from the paging data then drives
 * the items, the footer state and one-shot page results. Scrolling to the last row and the footer
 * callback both pass false to the repository load, while refresh passes true.
 */
package com.fd.lib.paging

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.lib.wall.adapter.LoadMoreAdapter
import loading.LoadState

class PagingHelper<Item>(val lifecycleOwner: LifecycleOwner, val pagingData:PagingData<Item>, val pagingRepository:PagingRepository<Item>,val onGotPageResult:(PageResult<Item>)->Unit ) {
    /**
     * The footer starts idle, and its callback asks the repository for a non-refresh load.
     */
    private val loadMoreAdapter =
        LoadMoreAdapter(LoadState.Idle()) {
            pagingRepository.load(false)
        }

    /**
     * Reused across scroll callbacks; resized to the span count, since findLastVisibleItemPositions
     * rejects an array shorter than the span count.
     */
    private var lastVisiblePositions = IntArray(2)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutMgr = recyclerView.layoutManager ?: return
            if (layoutMgr.itemCount <=0) return
            val index: Int=findLastVisiblePosition(layoutMgr)
            // An unsupported layout manager gives -1, so scrolling never triggers a load for it.
            if (index<0 )
                return
            // When onScrolled runs after a layout pass, dy is 0, so loads come only from real
            // scrolling, and never while a load is running or when no pages remain.
            if (dy!=0 && !pagingData.isLoading() && pagingData.hasMore()) {
                // The count covers every concatenated adapter. With 30 positions, the load fires
                // once position 29, the final row, is visible.
                if (index>=layoutMgr.itemCount-1) {
                    // 如果此页最后一个可见就监听加载
                    pagingRepository.load(false)
                }
            }
        }
    }

    private fun findLastVisiblePosition(layoutMgr: RecyclerView.LayoutManager): Int =
        when (layoutMgr) {
            is LinearLayoutManager -> {
                layoutMgr.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // 需要该已存在的 Positions 保存数组，具体是拿最后的还是最大的，需要视情况而定
                if (lastVisiblePositions.size != layoutMgr.spanCount) {
                    lastVisiblePositions = IntArray(layoutMgr.spanCount)
                }
                layoutMgr.findLastVisibleItemPositions(lastVisiblePositions)
                lastVisiblePositions.let {
                    // Takes the largest of the span positions, e.g. [17, 18] gives 18.
                    return it.maxOrNull() ?: -1
                }
            }

            else -> -1
        }

    @Suppress("UNCHECKED")
    fun initRecyclerView(recyclerView: RecyclerView, headAdapters:List<RecyclerView.Adapter<*>>?=null, pagingAdapter:ListAdapter<Item,*>) {
        // Meant to be called once, since every call registers the listener and all three observers
        // again.
        recyclerView.addOnScrollListener(scrollListener)
        val mergeAdapter =ConcatAdapter()
        headAdapters?.forEach {
            mergeAdapter.addAdapter(it)
        }
        // The adapter order sets the on-screen order: caller headers, then the paging header, the
        // items and the footer.
        mergeAdapter.addAdapter(PagingHeaderAdapter())
        mergeAdapter.addAdapter(pagingAdapter)
        mergeAdapter.addAdapter(loadMoreAdapter)
        recyclerView.adapter = mergeAdapter

        pagingData.loadState().observe(lifecycleOwner) {
            loadMoreAdapter.setLoadState(it)
            loadMoreAdapter.notifyDataSetChanged()
        }

        pagingData.items().observe(lifecycleOwner) {
            pagingAdapter.submitList(it)
        }

        @Suppress("UNCHECKED")
        pagingData.pageResult().observe(lifecycleOwner) {
                pageResult ->
            if (pageResult.consumed) return@observe
            // Marking the result consumed before the callback means a value that LiveData delivers
            // again to a new observer is ignored.
            pageResult.consumed = true
            onGotPageResult(pageResult)
        }
    }

    fun refresh(){
        pagingRepository.load(true)
    }
}
