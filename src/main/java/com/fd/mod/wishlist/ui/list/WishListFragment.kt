/*
 * Shows the wish list as a grid of product cards followed by one full-width trailing row, loads
 * further pages as the user scrolls, and lets the user select and delete cards in an edit mode.
 * All list state lives in the activity-scoped WishListViewModel and is shared with the adapter,
 * which also receives this fragment: the rows (adapterItems), the selected cards
 * (singleColumnItems), the expanded card (selectedPosition) and the paging counters. Pages are
 * requested through getWishList, and results arrive through two flow collectors that are given
 * this fragment, with handleListResult as the entry point for page data. Setup order matters: the
 * model is bound in onCreate, and onViewCreated then builds the views, registers the broadcast
 * receiver, starts collecting and finally requests the first page.
 */
package com.fd.mod.wishlist.ui.list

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
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.wishlist.ui.WishlistItemsResult.WishlistItemsSuccess
import com.fd.mod.wishlist.ui.WishListViewModel
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CtmTracker2
import unnamed.DensityUtils2
import unnamed.FragmentWishListBinding
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.ShareApi
import unnamed.WindowSizeHelper
import unnamed.isRtl
import unnamed.lifecycleScope
import unnamed.parseLongOr
import unnamed.setOnThrottledClickListener

class WishListFragment : BaseFragment() {

    companion object {

        const val TAG = "WishListFragment"
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_FOOTER = 2

        /**
         * Creates the fragment with an empty arguments bundle, so nothing is read back from
         * arguments.
         */
        fun newInstance(): WishListFragment {
            val args = Bundle()
            val fragment = WishListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Taken from the activity's ViewModelProvider, so it outlives view recreation and is shared
     * with anything else in the same activity that asks for WishListViewModel.
     */
    lateinit var model: WishListViewModel

    lateinit var binding: FragmentWishListBinding
    /**
     * Set in initView and null before it, so onConfigurationChanged does nothing until the grid
     * exists.
     */
    var layoutManager: GridLayoutManager? = null
    val actionHelper: CtmTracker2 = CtmTracker2(this)
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds the flow-collection jobs launched by handleResult so onDestroyView can cancel them;
     * without this, every view recreation would add another pair of collectors touching a dead
     * binding.
     */
    private val resultJobs = mutableListOf<Job>()

    /**
     * Despite its name, this item is kept as the last row after each refresh, and new pages are
     * inserted in front of it.
     */
    val headerItem = AdapterItem(VIEW_TYPE_FOOTER)

    /**
     * An add or remove made anywhere that is broadcast with either action triggers a full reload
     * from the first page.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_wish_list_remove", "action_wish_list_add" -> model.getWishList(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity())[WishListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentWishListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Balances the registration in onViewCreated, so each view registers the receiver exactly
        // once.
        LocalBroadcaster.getInstance().unregisterReceiver(receiver)
        resultJobs.forEach { it.cancel() }
        resultJobs.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        LocalBroadcaster.getInstance().registerReceiver(
            receiver,
            "action_wish_list_remove",
            "action_wish_list_add"
        )

        handleResult()

        // The refresh flag asks for the first page, which handleListResult treats as a reset of
        // rows and selection.
        model.getWishList(true)
    }

    /**
     * Falls back to 3 columns when the fragment is not attached to a context.
     */
    private fun getSpanCount(): Int {
        // 平板横屏时用 4 列，其余 3 列
        val context = context ?: return 3
        return if (WindowSizeHelper.isTablet(context) && WindowSizeHelper.isLandscape(context)) {
            4
        } else {
            3
        }
    }

    // 屏幕方向变化时重新设置 span count，例如平板从竖屏切到横屏
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutManager?.let { lm ->
            val context = requireContext()
            // Reads the orientation from newConfig instead of calling getSpanCount, because the
            // new configuration is the one that is about to apply.
            val newSpanCount = if (WindowSizeHelper.isTablet(context) &&
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                4
            } else {
                3
            }
            // The span index cache and item decorations both depend on spanCount, so both are
            // invalidated before the full rebind; otherwise cards would keep their old column and
            // spacing.
            if (lm.spanCount != newSpanCount) {
                lm.spanCount = newSpanCount
                // 清理旧的 SpanSizeLookup 缓存
                lm.spanSizeLookup.invalidateSpanIndexCache()
                binding.recyclerView.invalidateItemDecorations()
                adapter.notifyDataSetChanged()
            }
        }
    }

    val adapter: WishListAdapter = WishListAdapter(this)

    private fun initView() {

        binding.selectAllButton.setOnClickListener {
            toggleSelectAll()
        }

        binding.deleteButton.setOnThrottledClickListener(300L) {
            batchDelete()
        }

        // 使用 Grid, 支持平板横屏时 4 列显示
        val gridLayoutManager = GridLayoutManager(activity, getSpanCount())
        // Only card rows take one column; any other view type, such as the trailing row, spans the
        // whole width, so it always sits alone on its own row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 非商品条目占满整行, 商品卡片占 1 列
                return when (adapter.getItemViewType(position)) {
                    VIEW_TYPE_ITEM -> 1
                    else -> gridLayoutManager.spanCount
                }
            }
        }
        layoutManager = gridLayoutManager

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Without an item animator, the many notifyItemChanged calls for selection and the footer
        // rebind in place without a flash.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.apply {
            // Pull-to-refresh starts out disabled, yet the listener is still wired to reload the
            // first page if refreshing is enabled later.
            setRefreshEnabled(false)
            setOnRefreshListener { model.getWishList(true) }
        }

        binding.loadingView.apply {
            // The waiting state stays visible until handleListResult hides it; retry asks for the
            // first page again.
            showWaiting()
            setOnRetryListener { model.getWishList(true) }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // 获取最后一个可见卡片的 position, Grid 模式下 findLastVisibleItemPosition 通过 layoutManager
                val layoutManager = layoutManager
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: -1
                if (dy != 0) {
                    // Loads the next page once the last visible position reaches model.offset,
                    // which after a page holds the index where that page's first card was
                    // inserted. The refreshing and hasMore checks stop duplicate or endless
                    // requests.
                    if (!model.refreshing && model.hasMore && lastVisibleItem >= model.offset) {
                        model.getWishList(false)
                    }
                }

                // On the first downward scroll while loadFailed is false, the flag is set to true
                // and the last row, the trailing one, is rebound.
                if (dy > 0 && !model.loadFailed) {
                    model.loadFailed = true
                    adapter.notifyItemChanged(adapter.itemCount - 1)
                }

                // Any scroll collapses an expanded card.
                if (dy != 0) {
                    clearSelectedPosition()
                }
            }
        })

        // Returning false lets the touch continue to the RecyclerView, so the list still scrolls
        // after the expanded card is cleared on ACTION_DOWN.
        binding.recyclerView.setOnTouchListener { v, event ->
            if (v is RecyclerView && event.action == MotionEvent.ACTION_DOWN) {
                clearSelectedPosition()
            }
            false
        }
    }

    internal fun showAddToCartDialog(wishListItem: ItemCommonSingleColumnInfo) {
        val shareApi = BridgeRegistry.getInstance(ShareApi::class.java)
        val supportFragmentManager = requireActivity().supportFragmentManager
        // The lambda is the callback that records the add-to-cart success trace with this card's
        // id; the meaning of the other positional arguments is defined by ShareApi.
        shareApi.showSkuDialog(
            supportFragmentManager,
            wishListItem.itemId,
            "",
            null,
            "1",
            "",
            wishListItem.ctm,
            null,
            { _, _ ->
                val jsonObject = JsonObject()
                jsonObject.addProperty("goodId", wishListItem.itemId)
                addTraceEvent("event_wishlist_addToCartSuccess", jsonObject.toString())
            },
            null,
            null,
            true
        )
    }

    private fun handleResult() {
        // Both entering and leaving edit mode drop the current selection and the expanded card and
        // rebind every row, so checkboxes always match the mode.
        model.editModeLiveData.observe(viewLifecycleOwner) { isEdit ->
            isEdit?.let {
                if (it) {
                    binding.editBar.visibility = View.VISIBLE
                } else {
                    binding.editBar.visibility = View.GONE
                }

                model.singleColumnItems.clear()
                onSelectedListOrItemListSizeChange()
                clearSelectedPosition()
                adapter.notifyDataSetChanged()
            }
        }

        // Both collectors run in lifecycleScope, and their jobs are tracked in resultJobs so they
        // stop with the view.
        resultJobs += lifecycleScope.launch {
            model.stateFlow.collect(WishListFragmentStateCollector(this@WishListFragment))
        }

        resultJobs += lifecycleScope.launch {
            model.actionFlow.collect(WishListFragmentItemsCollector(this@WishListFragment))
        }
    }

    /**
     * Removes rows through the iterator to avoid concurrent modification. Rows whose id does not
     * parse to a positive number are never removed. The adapter is not notified here.
     */
    fun removeItemsByIds(ids: List<Long>) {
        // 从适配器列表中移除已删除的商品
        val iterator = model.adapterItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.viewType == VIEW_TYPE_ITEM) {
                (item.viewData as ItemCommonSingleColumnInfo).itemId.parseLongOr(0).let { id ->
                    if (id > 0 && ids.contains(id)) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    internal fun toggleItemSelection(item: ItemCommonSingleColumnInfo, position: Int) {
        // Membership relies on the equality of ItemCommonSingleColumnInfo; a second tap on the
        // same card removes it, so the selection toggles.
        val isContain = model.singleColumnItems.contains(item)
        if (isContain) {
            model.singleColumnItems.remove(item)
        } else {
            model.singleColumnItems.add(item)
        }
        adapter.notifyItemChanged(position)
        onSelectedListOrItemListSizeChange()
    }

    internal fun updateSelectedPosition(oldPosition: Int, position: Int) {
        // Ignores negative positions and taps on the already expanded card; the previously
        // expanded row is not rebound here.
        if (position < 0 || position == oldPosition) return
        model.selectedPosition = position
        adapter.notifyItemChanged(position)

        // 记录商品展开更多操作的埋点
        val itemInfo = model.adapterItems[position].viewData as ItemCommonSingleColumnInfo
        val jsonObject = JsonObject()
        jsonObject.addProperty("goodId", itemInfo.itemId)
        addTraceEvent("event_list_show_more_status_clicked", jsonObject.toString())
    }

    /**
     * Returns the position that was collapsed, or NO_POSITION when no card was expanded, after
     * rebinding that row.
     */
    internal fun clearSelectedPosition(): Int {
        if (model.selectedPosition >= 0) {
            val oldPosition = model.selectedPosition
            model.selectedPosition = -1
            adapter.notifyItemChanged(oldPosition)
            return oldPosition
        }
        return RecyclerView.NO_POSITION
    }

    fun onSelectedListOrItemListSizeChange() {
        lifecycleScope.launch {
            // With an empty selection, select-all is always off and the check over the list is
            // skipped.
            if (model.singleColumnItems.isEmpty()) {
                binding.selectAllButton.isSelected = false
                updateBatchDeleteButton()
                return@launch
            }

            // Both lists are copied on the main thread before the check moves to
            // Dispatchers.Default, so the background work never reads lists that the UI thread may
            // mutate. For example, 3 cards with all 3 selected gives true, and 3 cards with 2
            // selected gives false.
            val cards = model.adapterItems.toList()
            val selected = model.singleColumnItems.toList()
            val allSelected = withContext(Dispatchers.Default) {
                cards
                    .filter { it.viewType == VIEW_TYPE_ITEM }
                    .all { selected.contains(it.viewData as ItemCommonSingleColumnInfo) }
            }
            if (allSelected) {
                binding.selectAllButton.isSelected = true
            } else {
                binding.selectAllButton.isSelected = false
            }
            updateBatchDeleteButton()
        }
    }

    private fun toggleSelectAll() {
        // The button is flipped first and its new state decides the action: selected means every
        // card row is selected, unselected leaves the selection empty after the clear.
        binding.selectAllButton.isSelected = !binding.selectAllButton.isSelected
        val allSelected = binding.selectAllButton.isSelected
        model.singleColumnItems.clear()
        if (allSelected) {
            // 仅收集商品条目
            val items = model.adapterItems.asSequence()
                .filter { it.viewType == VIEW_TYPE_ITEM }
                .map { it.viewData as ItemCommonSingleColumnInfo }
                .toList()
            model.singleColumnItems.addAll(items)

            val jsonObject = JsonObject()
            val array = JsonArray()
            model.singleColumnItems.forEach { array.add(it.itemId) }
            jsonObject.add("goodIds", array)

            addTraceEvent("event_wishlist_selectAll_clicked", jsonObject.toString())
        }
        adapter.notifyDataSetChanged()
        updateBatchDeleteButton()
    }

    private fun batchDelete() {
        // Ids that do not parse to a positive number are dropped; if none remain, no dialog is
        // shown and no request is made. The trace still lists every selected itemId.
        val ids = model.singleColumnItems
            .map { it.itemId.parseLongOr(0) }
            .filter { it > 0 }
        if (ids.isEmpty()) return

        showLoadingDialog()
        model.deleteWishList(ids)

        val jsonObject = JsonObject()
        val array = JsonArray()
        model.singleColumnItems.forEach { array.add(it.itemId) }
        jsonObject.add("goodIds", array)
        addTraceEvent("event_wishlist_batchDelete_clicked", jsonObject.toString())
    }

    internal fun swipeDelete(itemData: ItemCommonSingleColumnInfo) {
        val itemId = itemData.itemId.parseLongOr(0)
        // A single id that parses to 0 or less empties the list, so nothing is deleted or traced.
        val ids = listOf(itemId).filter { it > 0 }
        if (ids.isEmpty()) return

        showLoadingDialog()
        model.deleteWishList(ids)

        val jsonObject = JsonObject()
        jsonObject.addProperty("goodId", itemData.itemId)
        val jsonStr = jsonObject.toString()
        addTraceEvent("event_wishlist_swipeDelete_clicked", jsonStr)
        // The same payload is recorded under two event names.
        addTraceEvent("event_list_delete_clicked", jsonStr)
    }

    private fun updateBatchDeleteButton() {
        val hasSelection = model.singleColumnItems.isNotEmpty()
        binding.deleteButton.isEnabled = hasSelection
    }

    private fun showLoadingDialog() {
        // Created lazily once and then reused; a dialog that is already showing is not shown
        // again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        if (loadingDialog?.isShowing == true) return
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * 处理 wishlist 分页结果的相关 UI 更新
     */
    fun handleListResult(result: WishlistItemsSuccess) {
        binding.loadingView.hide()
        // The view model is told every card is selected only for a refresh that returned no cards.
        model.setAllSelected(result.refresh && result.list.isEmpty())
        if (result.refresh) {
            model.selectedPosition = -1
            model.singleColumnItems.clear()
            // 初始化尾部占位
            model.adapterItems.clear()
            model.adapterItems.add(headerItem)
            adapter.notifyDataSetChanged()
        }
        // The trailing item is always last, so size - 1 is its index and the insertion point. For
        // example, after a refresh size is 1 and offset 0; a 20-card page then fills indices 0 to
        // 19 and pushes the trailing item to 20, which becomes the next page's offset.
        model.offset = model.adapterItems.size - 1
        if (result.list.isEmpty()) {
            model.hasMore = false
            // pageSize is switched between 0 (empty page) and 1 (cards received), and the trailing
            // row is rebound only when the value actually changes.
            if (model.pageSize != 0) {
                model.pageSize = 0
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        } else {
            model.hasMore = true
            model.pageIndex += 1
            model.adapterItems.addAll(
                model.offset,
                result.list.map { AdapterItem(VIEW_TYPE_ITEM, it) }
            )
            adapter.notifyItemRangeInserted(model.offset, result.list.size)
            if (model.pageSize != 1) {
                model.pageSize = 1
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        }
        // Page changes can turn select-all on or off, since new cards start unselected.
        onSelectedListOrItemListSizeChange()
    }

    /**
     * Gives every card in a row the same total horizontal inset, so all columns are equally wide.
     * The outer edges get sideSpacing and each gap between cards gets gutter; non-card rows get no
     * offsets.
     */
    val itemDecoration = object : RecyclerView.ItemDecoration() {

        private val edgePadding = DensityUtils2.dp2px(12f)

        // 两侧至屏幕边缘的间距
        private val sideSpacing = DensityUtils2.dp2px(12f)

        // 卡片之间的固定间距
        private val gutter = DensityUtils2.dp2px(6f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            val position = params.viewAdapterPosition
            val span = params.spanIndex

            val context = parent.context

            val rtl = context.isRtl()

            when (adapter.getItemViewType(position)) {
                VIEW_TYPE_ITEM -> {
                    val layoutManager = parent.layoutManager as? GridLayoutManager
                    val spanCount = (layoutManager?.spanCount ?: 3).coerceAtLeast(1)
                    // Under RTL the span index is mirrored, so the first logical column is laid
                    // out from the right-hand edge.
                    val logicalIndex = if (rtl) spanCount - 1 - span else span
                    // extraPadding is each card's share of all horizontal spacing. With
                    // sideSpacing 36, gutter 18 and 3 spans it is (72 + 36) / 3 = 36, and
                    // dynamicGutter is 18 - 36 = -18. This gives left/right insets of 36/0, 18/18
                    // and 0/36, so both edges get 36 and each gap gets 0 + 18 = 18.
                    val extraPadding = (sideSpacing * 2f + gutter * (spanCount - 1)) / spanCount
                    val dynamicGutter = gutter - extraPadding
                    val leftOffset = sideSpacing + logicalIndex * dynamicGutter
                    val left = leftOffset.toInt()
                        .coerceAtLeast(0)
                    // The right inset is what remains of extraPadding after the left inset,
                    // clamped at zero, so each card's two insets add up to extraPadding.
                    val right = (extraPadding - leftOffset).toInt().coerceAtLeast(0)
                    outRect.set(left, edgePadding, right, 0)
                }
                else -> outRect.set(0, 0, 0, 0)
            }
        }
    }
}
