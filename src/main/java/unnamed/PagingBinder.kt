/*
 * Connects a RecyclerView to paged data. bind stacks any top adapters, a header, the item adapter
 * and a loading footer in a ConcatAdapter. It also adds a scroll listener and observes three
 * streams of pagingData under lifecycleOwner. Item lists go to the ListAdapter, load states go to
 * the footer, and each page result reaches onGotPageResult once. The footer's retry callback and
 * the scroll trigger call load(false), while loadNextPage calls load(true).
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PagingBinder<Item>(
    val lifecycleOwner: LifecycleHolder,
    val pagingData: PagingState2<Item>,
    val pagingRepository: PagingRepository<Item>,
    val onGotPageResult: (PageResult<Item>) -> Unit
) {

    /**
     * The footer starts in a Failure state. Its callback reloads through load(false).
     */
    val loadingAdapter =
        LoadingAdapter(SealedState.Failure()) { refreshData(pagingRepository) }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager ?: return
            // The variable holds the layout manager's total item count. An empty list returns
            // early.
            val visibleItemCount = layoutManager.itemCount.takeIf { it > 0 } ?: return

            val lastVisibleItemPosition = getLastVisibleItemPosition(layoutManager)
            if (lastVisibleItemPosition < 0) {
                return
            }

            // Any vertical movement, up or down, counts as scrolling.
            val scrollToEnd = dy != 0
            // Loads only when pagingData is not loading, isRefreshing is set, and the last item is
            // visible. For example, with 20 items and position 19 visible, the load is triggered.
            if (scrollToEnd && !pagingData.isLoading && pagingData.isRefreshing && lastVisibleItemPosition >= visibleItemCount - 1) {
                pagingRepository.load(false)
            }
        }
    }

    /**
     * One slot per span, reused on every scroll event; all of them are compared.
     */
    private var lastPositions = IntArray(2)

    // 仅支持 linear/staggered grid
    fun getLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findLastVisibleItemPosition()
        }
        if (layoutManager is StaggeredGridLayoutManager) {
            // The buffer is resized to the span count, e.g. 3 slots for 3 spans, so
            // findLastVisibleItemPositions can fill one slot per span.
            if (lastPositions.size != layoutManager.spanCount) {
                lastPositions = IntArray(layoutManager.spanCount)
            }
            layoutManager.findLastVisibleItemPositions(lastPositions)
            // The largest slot is taken as the last visible position.
            return lastPositions.maxOrNull() ?: -1
        }
        // Any other layout manager yields -1, which makes the scroll listener return without
        // loading.
        return -1
    }

    fun loadNextPage() {
        pagingRepository.load(true)
    }

    fun bind(
        recyclerView: RecyclerView,
        topAdapters: List<RecyclerView.Adapter<*>>? = null,
        pagingAdapter: ListAdapter<Item, *>
    ) {
        recyclerView.addOnScrollListener(scrollListener)

        // Adapter order is display order: top adapters, then header, then items, then the loading
        // footer last.
        val adapter = ConcatAdapter().apply {
            topAdapters?.let { topAdps ->
                topAdps.forEach {
                    addAdapter(it)
                }
            }
            addAdapter(HeaderAdapter())
            addAdapter(pagingAdapter)
            addAdapter(loadingAdapter)
        }
        recyclerView.adapter = adapter

        // Each observer passes this binder to the companion helpers, which keep no state of their
        // own.
        pagingData.commands.observe(lifecycleOwner) { updateLoadingState(this, it) }
        pagingData.items.observe(lifecycleOwner) { submitPagedList(pagingAdapter, it) }
        pagingData.pageResult.observe(lifecycleOwner) { dispatchPageResult(this, it) }
    }

    companion object {
        private fun <Item> refreshData(pagingRepository: PagingRepository<Item>) {
            pagingRepository.load(false)
        }

        private fun <Item> updateLoadingState(
            binder: PagingBinder<Item>,
            sealedState: SealedState,
        ) {
            binder.loadingAdapter.data = sealedState
            // The whole footer is refreshed because only its state object changed.
            binder.loadingAdapter.notifyDataSetChanged()
        }

        private fun <Item> dispatchPageResult(binder: PagingBinder<Item>, pageResult: PageResult<Item>) {
            // The consumed flag lives on the result, so a result delivered again is passed on only
            // once.
            if (pageResult.consumed) return
            pageResult.consumed = true
            binder.onGotPageResult(pageResult)
        }

        private fun <Item> submitPagedList(
            adapter: ListAdapter<Item, *>,
            newPagedList: List<Item>?
        ) {
            adapter.submitList(newPagedList)
        }

    }
}
