/*
 * Shows the user's recently viewed products in a grid, with an edit mode for selecting and
 * deleting them. All state lives in an activity-scoped RecentlyViewedViewModel: adapterItems feeds
 * the adapter, traceList holds the selected products, lastClickIndex marks the card whose
 * show-more state is open, and listOffset, pageNum and endReached drive paging. onViewCreated
 * builds the views, starts two collectors and requests the first page. listFlow results page
 * products into adapterItems through onResultLoaded, while idsFlow results from a delete remove
 * the matching products. Changes to items or selection end by recomputing the select-all button
 * and redrawing the affected cards.
 */
package com.fd.mod.recentlyviewed.ui.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fd.mod.recentlyviewed.ui.RecentlyViewedIdsResult
import com.fd.mod.recentlyviewed.ui.RecentlyViewedListResult
import com.fd.mod.recentlyviewed.ui.RecentlyViewedViewModel
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RecentlyViewedAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.hy.bean.AddCartParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import unnamed.AppContext
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CtmTracker
import unnamed.DensityUtils
import unnamed.FragmentRecentlyViewedBinding
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.ShareApi
import unnamed.WindowSizeHelper
import unnamed.parseLongOr
import unnamed.setOnThrottledClickListener

class RecentlyViewedFragment : BaseFragment() {

    private lateinit var binding: FragmentRecentlyViewedBinding

    private lateinit var model: RecentlyViewedViewModel

    /**
     * The adapter is created once per fragment instance, so it outlives a destroyed view and is
     * attached again in initView.
     */
    private val adapter by lazy { RecentlyViewedAdapter() }

    /**
     * Both collectors run in the view's lifecycleScope, so they stop when the view is destroyed.
     */
    private fun handleResult() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listFlow.collect { result ->
                when (result) {
                    is RecentlyViewedListResult.Error -> {
                        // Retry is offered only while the full-screen loading view is still up, as
                        // on a failed first load; otherwise the error is only toasted.
                        if (binding.loadingView.isShow) {
                            binding.loadingView.showRetry()
                        }
                        Toaster.showError(result.err)
                    }
                    is RecentlyViewedListResult.Success -> onResultLoaded(result)
                    is RecentlyViewedListResult.Idle -> {
                        // Idle arrives after Success or Error, so the refresh indicator stops
                        // on either outcome.
                        viewModel.hasRequested = false
                        binding.refreshLayout.completeRefresh()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.idsFlow.collect { result ->
                when (result) {
                    is RecentlyViewedIdsResult.Error -> Toaster.showError(result.err)
                    is RecentlyViewedIdsResult.Success -> {
                        // A delete can remove the card whose show-more was open, so the index is
                        // reset rather than left pointing at a shifted position.
                        viewModel.lastClickIndex = -1
                        removeItemsByIds(result.ids)
                        // Deleted products must not stay selected, so the whole selection is
                        // dropped before the select-all state is recomputed.
                        viewModel.traceList.clear()
                        onSelectedListOrItemListSizeChange()
                        adapter.notifyDataSetChanged()
                        // nothing left of view type 1 means no products remain
                        if (viewModel.adapterItems.none { it.viewType == 1 }) {
                            viewModel.updateDialogPop(true)
                        }
                    }
                    // Idle closes each delete: the list shows again.
                    is RecentlyViewedIdsResult.Idle -> binding.loadingView.hide()
                }
            }
        }
    }

    private fun onListLoaded(result: RecentlyViewedListResult.Success) {
        adapter.notifyDataSetChanged()
        onSelectedListOrItemListSizeChange()
    }

    private fun onSelectedListOrItemListSizeChange() {
        // all() over zero products is true, so with no products left the select-all button shows
        // as selected.
        lifecycleScope.launch {
            val allSelected = run {
                // items of view type 1 carry an ItemCommonSingleColumnInfo
                viewModel.adapterItems.filter { it.viewType == 1 }
                    .map { it.viewData as ItemCommonSingleColumnInfo }
                    .all { viewModel.traceList.contains(it) }
            }
            binding.selectAllButton.isSelected = allSelected
        }
    }

    private fun removeDeletedItems(deletedItems: List<ItemCommonSingleColumnInfo>) {
        viewModel.adapterItems.removeAll { it.viewData in deletedItems }
    }

    private fun showLoading() {
        binding.loadingView.showWaiting()
    }

    private lateinit var viewModel: RecentlyViewedViewModel

    private val tracker = CtmTracker(this)

    /**
     * Non-product item that onResultLoaded puts back after each refresh and inserts every page in
     * front of, so it stays the last item.
     */
    private val emptyItem = AdapterItem(VIEW_TYPE_EMPTY)

    private var layoutManager: GridLayoutManager? = null

    /**
     * Spaces product cards so the outer edges get sideSpacing, neighbouring cards sit
     * gutterSpacing apart, and every card in a row gives up the same total width.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        private val topSpacing = DensityUtils.dpToPx(12F)
        private val sideSpacing = DensityUtils.dpToPx(12F)
        private val gutterSpacing = DensityUtils.dpToPx(6F)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val position = lp.viewAdapterPosition
            val spanIndex = lp.spanIndex
            val isRtl = AppContext.isRtl(parent.context)
            if (adapter.getItemViewType(position) == VIEW_TYPE_ITEM) {
                // Falls back to 3 columns if the manager is not a grid; the floor of 1 keeps the
                // division below from using zero.
                val spanCount = (parent.layoutManager as? GridLayoutManager)
                    ?.spanCount
                    ?.coerceAtLeast(1)
                    ?: 3

                // In right-to-left layouts span 0 is the rightmost column, so the column is
                // mirrored to keep the offsets matching the visual position.
                val column = if (isRtl) spanCount - 1 - spanIndex else spanIndex

                val gutterTotal = (spanCount - 1).toFloat() * gutterSpacing
                val horizontalPadding = sideSpacing * 2F
                // Each card's share of all horizontal spacing. Example with 3 columns, side 12 and
                // gutter 6 pixels: (2 * 6 + 24) / 3 = 12, giving left/right of 12/0, 6/6 and 0/12
                // for columns 0, 1 and 2, so every inner gap is 6 and every card loses 12.
                val itemWidth = (gutterTotal + horizontalPadding) / spanCount
                val left = sideSpacing + column * (gutterSpacing - itemWidth)
                val right = itemWidth - left

                // Negative values from rounding are clamped to zero; rows that are not products
                // get no spacing at all.
                outRect.set(
                    left.toInt().coerceAtLeast(0),
                    topSpacing,
                    right.toInt().coerceAtLeast(0),
                    0
                )
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val lm = layoutManager ?: return
        // Same 3-or-4 rule as getSpanCount, but the orientation is read from the configuration
        // being switched to.
        val newSpanCount =
            if (WindowSizeHelper.isTablet(requireContext()) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 3
        if (lm.spanCount != newSpanCount) {
            lm.spanCount = newSpanCount
            // Cached span indexes and item offsets were computed for the old span count, so both
            // are invalidated before the full rebind.
            lm.spanSizeLookup.invalidateSpanIndexCache()
            binding.recyclerView.invalidateItemDecorations()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so items, selection and paging state outlive this fragment's
        // view and are shared with the activity that drives primaryPopState.
        viewModel = ViewModelProvider(requireActivity())[RecentlyViewedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentlyViewedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so refresh broadcasts stop once the view
        // is gone.
        LocalBroadcaster.getInstance().unregisterReceiver(receiver)
        super.onDestroyView()
    }

    private fun initView() {
        // The activity's edit button switches the cards' selection and the edit bar.
        viewModel.primaryPopState.observe(viewLifecycleOwner) { isEdit ->
            binding.editBar.visibility = if (isEdit == true) View.VISIBLE else View.GONE
            // Entering or leaving edit mode drops any selection and any open show-more card.
            viewModel.traceList.clear()
            viewModel.lastClickIndex = -1
            adapter.notifyDataSetChanged()
            onSelectedListOrItemListSizeChange()
        }

        binding.selectAllButton.setOnClickListener {
            toggleSelectAll()
        }

        // Throttled to 300 ms so a quick double tap does not send two deletes.
        binding.deleteButton.setOnThrottledClickListener(300L) {
            deleteSelected()
        }

        layoutManager = GridLayoutManager(activity, getSpanCount()).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Product cards fill one column; every other item type spans the whole row.
                    return if (adapter.getItemViewType(position) == VIEW_TYPE_ITEM) 1 else spanCount
                }
            }
        }

        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = this@RecentlyViewedFragment.layoutManager
            addItemDecoration(itemDecoration)
            // With no item animator, the range inserts and single-item changes below are applied
            // without animation.
            itemAnimator = null
            adapter = this@RecentlyViewedFragment.adapter
        }

        binding.refreshLayout.apply {
            // Pull-to-refresh is switched off here; completeRefresh on Idle still ends any refresh
            // that is running.
            setRefreshEnabled(false)
            setOnRefreshListener {
                viewModel.getUserTraceList(true)
            }
        }

        binding.loadingView.apply {
            showWaiting()
            // Retry reloads from the first page.
            setOnRetryListener {
                viewModel.getUserTraceList(true)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager, so this cast succeeds once the
                // grid is set; -1 only if no manager exists.
                val lastVisibleItemPosition =
                    (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
                if (dy != 0) {
                    // The next page is requested only when no request is pending and the last page
                    // was not empty, once the last visible position reaches listOffset, the index
                    // where the latest page was inserted.
                    if (!viewModel.hasRequested && !viewModel.endReached) {
                        if (lastVisibleItemPosition >= viewModel.listOffset) {
                            viewModel.getUserTraceList(false)
                        }

                    }
                }
                // The first downward scroll marks the footer visible and redraws the last item;
                // nothing here sets it back.
                if (dy > 0) {
                    if (!viewModel.footerVisible) {
                        viewModel.footerVisible = true
                        adapter.notifyItemChanged(adapter.itemCount - 1)
                    }
                }
                // Any scroll, like any touch-down below, closes the open show-more card.
                if (dy != 0) {
                    clearFocusedPosition()
                }
            }
        })

        binding.recyclerView.setOnTouchListener { v, event ->
            if (v is RecyclerView && event.action == MotionEvent.ACTION_DOWN) {
                clearFocusedPosition()
            }
            // Returning false leaves the touch to the RecyclerView's own handling.
            false
        }
    }

    private fun toggleSelectAll() {
        // The button state is flipped and the selection rebuilt from scratch: every product when
        // selecting, none when deselecting.
        val isSelected = !binding.selectAllButton.isSelected
        binding.selectAllButton.isSelected = isSelected
        viewModel.traceList.clear()
        if (isSelected) {
            viewModel.traceList.addAll(viewModel.adapterItems.filter { it.viewType == VIEW_TYPE_ITEM }
                .map { it.viewData as ItemCommonSingleColumnInfo })
            val jsonGoodIds = JsonObject()
            val goodIds = JsonArray()
            viewModel.traceList
                .forEach { goodIds.add(it.itemId) }
            jsonGoodIds.add("goodIds", goodIds)
            // The payload is built but not reported.
            jsonGoodIds.toString()
        }
        adapter.notifyDataSetChanged()
        updateSelectAllEnabled()
    }

    fun deleteSelected() {
        // Ids that parse to 0 or below, including the 0 fallback, are dropped, so an empty result
        // sends no request and shows no loading.
        val selectedIds =
            viewModel.traceList.map { it.itemId.parseLongOr(0L) }.filter { it > 0 }
        if (selectedIds.isNullOrEmpty()) {
            return
        }
        // The waiting view stays up until idsFlow emits Idle for this delete.
        showLoading()
        viewModel.editUserTrace(selectedIds)

        val jsonGoodIds = JsonObject()
        val goodIds = JsonArray()
        viewModel.traceList
            .forEach { goodIds.add(it.itemId) }
        jsonGoodIds.add("goodIds", goodIds)
        // The payload is built but not reported.
        jsonGoodIds.toString()
    }

    private fun dismissLoading() {
        loadingDialog?.takeIf {
            it.isShowing
        }?.apply {
            dismiss()
        }
    }

    private var loadingDialog: LoadingDialog? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "item_detail_action_view_item" -> viewModel.getUserTraceList(true)
            }
        }
    }

    /**
     * Removes products whose parsed id is positive and listed in ids; other item types, such as
     * the trailing emptyItem, are kept. The iterator allows removal while walking the list.
     */
    fun removeItemsByIds(ids: List<Long>) {
        val iterator = viewModel.adapterItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.viewType == VIEW_TYPE_ITEM) {
                val itemData = item.viewData as ItemCommonSingleColumnInfo
                val itemId = itemData.itemId.parseLongOr(0L)
                if (itemId > 0 && ids.contains(itemId)) {
                    iterator.remove()
                }
            }
        }
    }

    fun getSpanCount(): Int {
        // Without an attached context the grid defaults to 3 columns; a tablet in landscape gets
        // 4.
        val context = context ?: return 3
        return if (WindowSizeHelper.isTablet(context) && WindowSizeHelper.isLandscape(context)) {
            4
        } else {
            3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before the collectors start, so incoming results meet
        // an attached adapter; the last call loads the first page.
        initView()
        LocalBroadcaster.getInstance().registerReceiver(receiver, "item_detail_action_view_item")
        handleResult()
        viewModel.getUserTraceList(true)
    }

    fun onShowMoreStatusChanged(oldPosition: Int, newPosition: Int) {
        // Negative or unchanged positions are ignored, so tapping the open card again leaves it
        // open.
        if (newPosition < 0 || newPosition == oldPosition) {
            return
        }
        viewModel.lastClickIndex = newPosition

        // Redraws the previously open card, if there was one, and the newly opened card.
        if (oldPosition >= 0) adapter.notifyItemChanged(oldPosition)
        adapter.notifyItemChanged(newPosition)
        val json = JsonObject()
        // newPosition must be a product item; any other type would fail this cast.
        val viewData =
            (viewModel.adapterItems[newPosition].viewData as ItemCommonSingleColumnInfo)
        json.addProperty(
            "goodId",
            viewData.itemId
        )
        addTraceEvent(
            "event_list_show_more_status_clicked",
            json.toString()
        )
    }

    fun addToWishList(wishListItem: ItemCommonSingleColumnInfo) {
        // Opens the SKU dialog through the ShareApi bridge for this product, passing its itemId
        // and ctm.
        BridgeRegistry.getInstance(ShareApi::class.java).showSkuDialog(
            requireActivity().supportFragmentManager,
            wishListItem.itemId,
            "",
            null,
            "1",
            "",
            wishListItem.ctm,
            null,
            { hyCartReq: AddCartParams, addCartInfo: AddCartInfo? ->
                val json = JsonObject()
                json.addProperty("goodId", wishListItem.itemId)
                // The payload is built but not reported.
                json.toString()
            },
            null,
            null,
            true
        )
    }

    /**
     * Whatever the name says, this enables the delete button exactly when at least one product is
     * selected.
     */
    fun updateSelectAllEnabled() {
        binding.deleteButton.isEnabled = !viewModel.traceList.isEmpty()
    }

    fun deleteItem(it: ItemCommonSingleColumnInfo) {
        // Inside filter, it is the parsed Long rather than the parameter; an id that parses to 0
        // or below ends the call without a request.
        val goodId = listOf(it.itemId.parseLongOr(0L)).filter { it > 0 }

        if (goodId.isEmpty()) {
            return
        }

        showLoading()
        viewModel.editUserTrace(goodId)
        val json = JsonObject()
        json.addProperty("goodId", it.itemId)
        addTraceEvent(
            "event_list_delete_clicked",
            json.toString()
        )
    }

    fun onItemSelectionChanged(info: ItemCommonSingleColumnInfo, position: Int) {
        // Membership is toggled by equality, then only this card is redrawn.
        val selected = info in viewModel.traceList
        if (selected) {
            viewModel.traceList.remove(info)
        } else {
            viewModel.traceList.add(info)
        }
        adapter.notifyItemChanged(position)
        onSelectedListOrItemListSizeChange()
        updateSelectAllEnabled()
    }

    fun clearFocusedPosition(): Int {
        // Returns the index that was open, or -1 when none was, after redrawing that card closed.
        if (viewModel.lastClickIndex >= 0) {
            val focusedPosition = viewModel.lastClickIndex
            viewModel.lastClickIndex = -1
            adapter.notifyItemChanged(focusedPosition)
            return focusedPosition
        }
        return -1
    }

    fun onResultLoaded(result: RecentlyViewedListResult.Success) {
        binding.loadingView.hide()
        // updateDialogPop gets true only for a refresh that came back empty.
        viewModel.updateDialogPop(result.refresh && result.list.isEmpty())
        if (result.refresh) {
            // A refresh clears the selection, the open card and all items, leaving only emptyItem
            // before the new page goes in.
            viewModel.lastClickIndex = -1
            viewModel.traceList.clear()
            viewModel.adapterItems.clear()
            viewModel.adapterItems.add(emptyItem)
            adapter.notifyDataSetChanged()
        }
        // New items are inserted before the trailing footer item.
        viewModel.listOffset = viewModel.adapterItems.size - 1
        // An empty page ends paging; loadMoreState 0 or 1 is written, and the last item redrawn,
        // only when the state actually changes.
        if (result.list.isEmpty()) {
            viewModel.endReached = true
            if (viewModel.loadMoreState != 0) {
                viewModel.loadMoreState = 0
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        } else {
            viewModel.endReached = false
            viewModel.pageNum = viewModel.pageNum + 1
            // Example: a refresh with 20 products sets listOffset to 0, inserts them at 0 to 19
            // with emptyItem at 20 and advances pageNum; the next page then goes in at 20.
            viewModel.adapterItems.addAll(
                viewModel.listOffset,
                result.list.map {
                    AdapterItem(
                        viewType = VIEW_TYPE_ITEM,
                        viewData = it
                    )
                })
            adapter.notifyItemRangeInserted(
                viewModel.listOffset,
                result.list.size
            )
            if (viewModel.loadMoreState != 1) {
                viewModel.loadMoreState = 1
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        }
        onSelectedListOrItemListSizeChange()
    }

    companion object {
        const val TAG = "RecentlyViewedFragment"
        /**
         * Product cards; grid sizing, spacing, selection and deletion all test for this type.
         */
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_EMPTY = 2

        fun newInstance(): RecentlyViewedFragment {
            return RecentlyViewedFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
