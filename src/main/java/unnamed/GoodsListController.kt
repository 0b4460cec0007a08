/*
 * Drives a paged goods list in a RecyclerView. loadPage asks GoodsListRepository for one page at a
 * time, appends it to the ListAdapter's current list and reports the result to listener. A scroll
 * listener triggers the next page, and a footer adapter shows loading, end or retry state. At most
 * one row is highlighted through highlightedPosition, which the adapter reads on bind and which
 * deleteItem resets. attach must run before the list shows anything, and destroy detaches the page
 * request and unhooks the RecyclerView.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brimeto.android.similar.SimilarType

import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.PageData
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject

/**
 * 商品列表控制器
 *
 * @param type 列表类型
 * @param fragment 宿主 Fragment
 * @param rv 列表 View
 * @param onItemClick 列表项点击回调
 */
class GoodsListController(
        val type: Int,
        val fragment: BaseFragment,
        val rv: RecyclerView,
        val onItemClick: ((ItemCommonSingleColumnInfo, Int) -> Unit)? = null)
{
    /**
     * Next page number to request: starts at 1, goes back to 1 on refresh and grows by one only
     * after a non-empty page arrives.
     */
    private var page = 1
    /**
     * Stays false until a page returns data, so scrolling cannot load ahead of the first
     * successful response.
     */
    private var hasMore = false
    /**
     * Set when a request starts and cleared in onFinish, so the scroll listener never starts a
     * second page request while one is running.
     */
    private var loading = false

    val layoutManager = LinearLayoutManager(rv.context)
    var listener: WallCallback? = null

    private var pageRequest: LifecycleAwareTask<PageData<ItemCommonSingleColumnInfo>>? = null
    private var deleteRequest: LifecycleAwareTask<Boolean>? = null
    val listAdapter: ListAdapter<ItemCommonSingleColumnInfo, SingleColumnItemViewHolder> =
        ItemListAdapter(ItemDiffCallbacks.itemDiffCallback)
    /**
     * Tapping retry in the footer loads the next page without refreshing, so the items already
     * shown are kept.
     */
    private val footerAdapter = RetryAdapter { loadPage(false) }
    private val concatAdapter = ConcatAdapter()

    //点击高亮的位置，消费后赋值-1
    private var highlightedPosition = -1
    /**
     * Server-side item count, updated only by refresh loads.
     */
    val total = LiveValue(0)

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // loadedCount is the list size before the latest page was appended, so the threshold
            // is that page's first row. After a refresh and a second page of 20, loadedCount is
            // 20, and the third page is requested once position 20 is visible during a scroll.
            val reachLoadThreshold = lastVisibleItem >= loadedCount
            // dy != 0 ignores the onScrolled call RecyclerView makes after a layout with no real
            // scroll.
            if (dy != 0 && !loading && hasMore && reachLoadThreshold) {
                loadPage(refresh = false)
            }
        }
    }

    init {
        // The items adapter is added first so the footer row always sits after the goods.
        concatAdapter.addAdapter(listAdapter)
        concatAdapter.addAdapter(footerAdapter)
    }

    //控制器添加到页面
    fun attach() {
        rv.addOnScrollListener(scrollListener)
        rv.layoutManager = layoutManager
        rv.adapter = concatAdapter
    }

    private var loadedCount = 0

    /**
     * 从列表中移除 itemId 满足条件的项
     * @param itemIds 要移除的 id 列表
     */
    @Suppress("SameParameterValue")
    private fun removeByIds(itemIds: List<Long>) {
        // Works on a copy because ListAdapter's currentList is read-only; submitting the copy lets
        // DiffUtil work out the removed rows.
        val currentList = listAdapter.currentList.toMutableList()
        val iterator = currentList.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            // Only positive ids are matched, so an item whose id yields 0 or less is never
            // removed.
            val id = item.itemId.parseLongOr(0)

            if (id > 0 && itemIds.contains(id)) {
                iterator.remove()
            }
        }

        listAdapter.submitList(currentList) {
            // Checked in the commit callback, after the diff is applied, so a list emptied by
            // deletion reports EmptyState as a non-refresh change.
            if (listAdapter.currentList.isEmpty()) {
                listener?.onDataStateChanged(false, DataState.EmptyState())
            }
        }
    }

    //控制器从页面销毁
    fun destroy() {
        footerAdapter.submitState(SealedState.Failure())

        // Detaching the page request and clearing loading leaves no load marked as running.
        pageRequest?.detach()
        loading = false
        rv.removeOnScrollListener(scrollListener)
        rv.layoutManager = null
        rv.adapter = null
        listener = null
    }

    fun setFooterState(state: SealedState) {
        footerAdapter.submitState(state)
    }

    /**
     * @param position 要高亮的项索引
     * @param lastHighlighted 上一个高亮项索引
     */
    fun moveHighlight(lastHighlighted: Int, position: Int) {
        // Negative positions and the position just cleared are ignored. Paired with
        // consumeHighlight in onActionClick this toggles: with 3 highlighted, tapping 3 clears it
        // and returns 3, so nothing new is set; tapping 5 clears 3 and highlights 5.
        if (position < 0 || position == lastHighlighted) {
            return
        }

        highlightedPosition = position

        // Only the new row is redrawn here; consumeHighlight has already redrawn the old one.
        listAdapter.notifyItemChanged(position)
        fragment.addTraceEvent("event_list_show_more_status_clicked", JsonObject().apply {
            addProperty("goodId", listAdapter.currentList[position].itemId)
        }.toString())
    }

    /**
     * @param item 删除的item
     */
    fun deleteItem(item: ItemCommonSingleColumnInfo) {
        // An id that yields 0 or less is filtered out, and the method returns before any dialog is
        // shown.
        val fixedItemIds = listOf(item.itemId.parseLongOr(0)).filter { it > 0 }

        //有效值为空，不发送请求
        if (fixedItemIds.isEmpty()) return

        showWaitingDialog(fragment.requireActivity().supportFragmentManager)
        // The previous delete request is detached so only the latest one's callbacks stay
        // attached.
        deleteRequest?.detach()
        deleteRequest = GoodsListRepository.deleteItems(type, fixedItemIds)?.apply {
            attach(fragment.lifecycle, callback = RequestCallbacks(
                onSuccess = {
                    //删除后直接将高亮位置赋值-1
                    highlightedPosition = -1

                    removeByIds(fixedItemIds)
                },
                onError = { Toaster.showError(it) },
                onFinish = {
                    dismissWaitingDialog(fragment.requireActivity().supportFragmentManager)
                }
            ))
        }

        // Deletes run on the action executor, apart from page loads on loadExecutor.
        TaskExecutor.actionExecutor().execute(deleteRequest)

        //统计删除事件
        val traceParams = JsonObject().apply {
            addProperty("goodId", item.itemId)
        }.toString()
        // Both trace events are sent as soon as the request is dispatched, whatever its outcome.
        fragment.addTraceEvent("event_wishlist_swipeDelete_clicked", traceParams)
        fragment.addTraceEvent("event_list_delete_clicked", traceParams)
    }

    /**
     * @return 被消费的高亮位置，没有高亮项时返回 -1
     * */
    fun consumeHighlight(): Int {
        val lastHighlighted = highlightedPosition
        // With nothing highlighted this returns -1 and redraws nothing; otherwise it clears the
        // field, redraws the old row and returns its index.
        if (highlightedPosition >= 0) {
            highlightedPosition = -1
            listAdapter.notifyItemChanged(lastHighlighted)
            return lastHighlighted
        }

        return -1
    }

    /**
     * 请求并加载商品列表数据
     *
     * @param refresh 是否刷新
     */
    fun loadPage(refresh: Boolean) {
        // A refresh also sets loadedCount to 0 and hasMore to false, so the scroll listener stays
        // idle until the first page answers.
        loading = true
        if (refresh) {
            page = 1
            hasMore = false
            loadedCount = 0
        }

        // A request still in flight is detached so only the newest response can change the list.
        pageRequest?.detach()
        footerAdapter.submitState(SealedState.Loading())

        pageRequest = GoodsListRepository.loadPage(type, page)
        pageRequest?.attach(fragment.lifecycle, callback = RequestCallbacks(
            onSuccess = { pageData ->
                val updatedList = listAdapter.currentList.toMutableList().apply {
                    // On refresh the copy is emptied, so the new page replaces the list instead of
                    // being appended; total changes only here.
                    if (refresh) {
                        clear()
                        total.value = pageData.total
                    }
                }
                val data = pageData.data
                loadedCount = updatedList.size

                if (data.isEmpty()) {
                    // An empty page ends paging and sets the footer to Success; a non-empty one
                    // advances page and sets it to Failure.
                    hasMore = false
                    setFooterState(SealedState.Success())
                } else {
                    hasMore = true
                    page++
                    updatedList.addAll(data)
                    setFooterState(SealedState.Failure())
                }

                listAdapter.submitList(updatedList) {
                    // The listener is told after the diff commits; SuccessState carries this
                    // page's size, not the whole list's.
                    if (data.isEmpty()) {
                        listener?.onDataStateChanged(refresh, DataState.EmptyState())
                    } else {
                        listener?.onDataStateChanged(refresh, DataState.SuccessState(data.size))
                    }
                }
            },
            onError = { msg ->
                Toaster.showError(msg)
                listener?.onDataStateChanged(
                    refresh, DataState.ErrorState(
                        errorMsg = msg as? String,
                        exception = msg as? Exception
                    )
                )
                setFooterState(SealedState.Idle())
            },
            onFinish = {
                loading = false
            }
        ))
        // On error the listener gets ErrorState with msg cast to String or Exception (whichever
        // fails is null), and the footer goes to Idle. page and hasMore are left unchanged, so a
        // retry asks for the same page again.
        TaskExecutor.loadExecutor().execute(pageRequest)
    }

    /**
     * 商品列表适配器
     * 负责展示商品项并处理点击事件
     */
    private inner class ItemListAdapter(diffCallback: DiffUtil.ItemCallback<ItemCommonSingleColumnInfo>
    ) : ListAdapter<ItemCommonSingleColumnInfo, SingleColumnItemViewHolder>(
        diffCallback
    ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): SingleColumnItemViewHolder {
            // Holder callbacks route back into the controller: the action button moves the
            // highlight, close clears it, delete calls deleteItem, and more-like opens the
            // similar_goods route with the item id and WISH_LIST type.
            return SingleColumnItemViewHolder(
                parent = parent,
                onActionClick = { position -> moveHighlight(consumeHighlight(), position) },
                onMoreLikeClick = { info ->
                    RouteRegistry.resolvePath("similar_goods")
                        .withExtras(bundleOf(PairFactory.of("ITEM", info.itemId), PairFactory.of("similar_type", SimilarType.WISH_LIST)))
                        .open(rv.context)
                },
                onDeleteClick = ::deleteItem,
                onCloseAction = { consumeHighlight() },
                onItemClick = onItemClick
            )
        }

        override fun onBindViewHolder(
            holder: SingleColumnItemViewHolder,
            position: Int,
        ) {
            //手动刷新 viewHolder 的状态
            val item = getItem(position)
            // highlightedPosition is read at bind time, which is why moveHighlight and
            // consumeHighlight call notifyItemChanged after changing it.
            holder.bind(item, highlightedPosition)
        }
    }
}
