package com.brimeto.android.ui.home

import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.models.coment.Tag
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.model.comment.UICommentPhoto
import com.brimeto.android.model.item.Coupon
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.ui.comment.ShopCommentActivity
import com.brimeto.android.ui.reviews.AllReviewsSheetFragment
import com.brimeto.android.ui.reviews.AllReviewsSheetViewModel
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import unnamed.ActivityAware
import unnamed.BaseFragment
import unnamed.BaseItemDetailBinding
import unnamed.BindingViewHolder4
import unnamed.BlockingDialog
import unnamed.BridgeRegistry
import unnamed.CartRequestFactory
import unnamed.CellDetailTopTabBinding
import unnamed.DensityUtils2
import unnamed.DetailPicBinding
import unnamed.DeviceIdProvider
import unnamed.HeaderBinding
import unnamed.ImagePreloader
import unnamed.ItemDetailTextUtils
import unnamed.PreferenceStore
import com.google.firebase.annotations.PublicApi
import unnamed.ScreenUtils2
import unnamed.ViewUtils3
import unnamed.WallEvent
import unnamed.WindowSizeHelper

class ItemDetailFragment2 : BaseFragment() {

    companion object Factory {
        @PublicApi
        fun newInstance(): ItemDetailFragment2 {
            val args = Bundle()
            val fragment = ItemDetailFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    private val visibleItemHelper by lazy { createHeaderAdapter(this) }

    val imagePreloader: ImagePreloader by lazy { createActivityHelper(this) }

    internal lateinit var binding: BaseItemDetailBinding

    private var paused = false
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetExpanded = false

    private var buyerShowVisible = false

    // Positions of description pictures whose exposure has already been reported
    private val pendingIds = mutableSetOf<Int>()

    private var flagged = false

    val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    val screenLongSide: Int by lazy {
        // Longer display side, the same in either orientation.
        Resources.getSystem().displayMetrics.heightPixels.coerceAtLeast(Resources.getSystem().displayMetrics.widthPixels)
    }

    private var indexOfType7 = -1
    private var indexOfType2 = -1

    private val activityViewModelLazy2 by lazy {
        createFooterViewModel(this)
    }

    val viewModel: ItemDetailActivityViewModel by activityViewModels()

    private val titleFlow by lazy {
        createTitleSource(this)
    }

    private val lazyTracker by lazy {
        createSkuDialogCallback(this)
    }

    private fun loadSkuDetail(data: ItemDetailSkuInfo, skuInfo: SkuInfo?) {
        val buyDialog = BlockingDialog(mActivity)
        buyDialog.show()
        binding.addCartText.setTextColor(resources.getColor(R.color.base_theme_main))
        ViewUtils3.show(binding.addCartLoading)
        // An empty id is sent when no SKU is selected.
        val skuId = skuInfo?.id ?: ""
        val skuCallback = ItemDetailSkuDialogs.createCallback(viewModel)
        val customerTrace = mActivity?.mCustomerTrace ?: ""
        // Quantity is fixed at one. The same values are handed to the callback together with the
        // dialog shown above.
        val buyRequest = CartRequestFactory.create(data, skuId, "1", customerTrace, null, data.newCatId ?: "")
        startTask(buyRequest.withCallback(AddCartCallback(
            skuCallback,
            this,
            data,
            skuId,
            "1",
            customerTrace,
            skuInfo, buyDialog
        )))
    }

    private fun showLogin() {
        val event = BridgeRegistry.getInstance(WallEvent::class.java)
        event.open(mActivity)
    }

    private fun hideReviewsSheet() {
        // While the buyer-show flag is set, a call only clears the flag and leaves the sheet
        // alone; the next call does the actual hiding.
        if (buyerShowVisible) {
            buyerShowVisible = false
            return
        }
        val state = bottomSheetBehavior?.state
        // With a SKU request pending, a sheet that is still open stays open and no state is
        // touched.
        if (viewModel.isSkuPending && state != null && state != BottomSheetBehavior.STATE_HIDDEN) {
            return
        }
        bottomSheetExpanded = false
        val fragment = childFragmentManager.findFragmentByTag("AllReviewsSheetFragment") as? AllReviewsSheetFragment
        fragment?.onSheetClosed()
        // Taken before the hide transaction, so the host is notified only when the sheet was on
        // screen before this call.
        val wasShowing = fragment != null && fragment.isAdded && !fragment.isHidden
        if (fragment != null && fragment.isAdded && !fragment.isHidden) {
            childFragmentManager.u().u(fragment).p()
        }
        val sheetItemId = fragment?.getItemId()
        // The sheet still holds tags for another item, so they are reloaded for the current one.
        if (!sheetItemId.isNullOrEmpty() && sheetItemId != viewModel.itemId) {
            fragment?.reloadTags()
        }
        if (wasShowing) {
            (activity as? ActivityAware)?.let { EventCenter.getInstance().notifyHost(it) }
        }
        binding.reviewsSheetContainer.visibility = View.GONE
        viewModel.setReviewSheetShowing(false)
    }

    private fun syncReviewsSheet() {
        val fragment = childFragmentManager.findFragmentByTag("AllReviewsSheetFragment") as? AllReviewsSheetFragment
        val sheetItemId = (fragment as? AllReviewsSheetFragment)?.getItemId()
        // No sheet, or a sheet already showing the current item, needs no sync.
        if (sheetItemId.isNullOrEmpty() || sheetItemId == viewModel.itemId) {
            return
        }
        val sheetVisible = binding.reviewsSheetContainer.visibility == View.VISIBLE
        val sheetState = bottomSheetBehavior
        // A sheet still on screen for a stale item is closed; one that is already hidden just
        // reloads its tags.
        if (sheetVisible || (sheetState != null && sheetState.state != BottomSheetBehavior.STATE_HIDDEN)) {
            hideReviewSheet()
        } else {
            fragment?.reloadTags()
        }
    }

    private fun openPhotoReviews(item: UICommentPhoto?) {
        addTraceEvent("ProductDetail_Picture_click", GsonHolder.getGson().toJson(mapOf("itemId" to viewModel.currentItemInfo?.id)))
        val detail = viewModel.itemDetailResult.f()?.data
        // Videos and pictures keep separate selected tags.
        val tagId = if (item?.isVideo == true) {
            detail?.buyerShowImgs?.selectVideoTag
        } else {
            detail?.buyerShowImgs?.selectTag
        }
        val activeTagsId = if (item?.isVideo == true) {
            detail?.buyerShowImgs?.selectVideoTagId
        } else {
            detail?.buyerShowImgs?.selectTagId
        }
        AllReviewsSheetFragment.LAUNCHER.show(
            this,
            viewModel.itemId,
            ArrayList(detail?.stat?.commentTagList ?: emptyList()),
            tagId,
            activeTagsId
        )
    }

    private fun openShopComments(tag: Tag?) {
        ShopCommentActivity.start(
            requireActivity(),
            viewModel.currentItemDetail?.itemDetail?.shop_id ?: "",
            viewModel.currentItemInfo?.id ?: "",
            tag?.commentTagId
        )
    }

    private fun setupTabs(data: ItemDetailInfo) {
        val tabShowHelper = mutableListOf<TitleInterval>()
        // Three sections when there is description media or a type-7 row, otherwise two. Each pair
        // is the list position range of one tab, and the last one is open-ended through
        // Int.MAX_VALUE.
        if (ItemDetailTextUtils.hasDescriptionMedia(data) || indexOfType7 >= 0) {
            tabShowHelper.add(TitleInterval(getTabTitles()[0], Pair(0, indexOfType2)))
            tabShowHelper.add(TitleInterval(getTabTitles()[1], Pair(indexOfType2, indexOfType7)))
            tabShowHelper.add(TitleInterval(getTabTitles()[2], Pair(indexOfType7, Int.MAX_VALUE)))
        } else {
            tabShowHelper.add(TitleInterval(getTabTitles()[0], Pair(0, indexOfType2)))
            tabShowHelper.add(TitleInterval(getTabTitles()[1], Pair(indexOfType2, Int.MAX_VALUE)))
        }
        val touchListener: (View, MotionEvent) -> Boolean = { view, event ->
            onUserTouch(this@ItemDetailFragment2, view, event)
        }
        binding.tabLayout.run {
            removeAllTabs()
            val views = tabShowHelper.mapIndexed { index, interval ->
                val tab = newTab()
                tab.setCustomView(R.layout.cell_detail_top_tab)
                // The custom view was set on the line above, so it is non-null here.
                val binding = CellDetailTopTabBinding.inflate(tab.customView!!)
                binding.tabText.text = interval.getTitle()
                binding.selected = index == 0
                binding.listener = interval
                binding.root.setOnTouchListener { view, event ->
                    dispatchTouch(touchListener, view, event)
                }
                addTab(tab)
                return@mapIndexed binding
            }
            // There are always two or three intervals, so index 0 and max() never see an empty
            // list.
            val first = views[0]
            textPaint.textSize = first.tabText.textSize
            val padding = first.root.paddingStart + first.root.paddingEnd
            // Example: titles measuring 80 and 120 px with 24 px padding give 144; with three tabs
            // that is 432, which fits a 1080 px screen, so the tabs are fixed.
            val maxWidth = tabShowHelper.map { textPaint.measureText(it.getTitle()) + padding }.max()
            val screenWidth = this@ItemDetailFragment2.resources.displayMetrics.widthPixels
            // Fixed tabs only when every tab fits the screen at the widest title's width
            tabMode = if (maxWidth * tabShowHelper.size <= screenWidth) {
                TabLayout.MODE_FIXED
            } else {
                TabLayout.MODE_SCROLLABLE
            }
        }

    }

    private fun refreshReviews(detail: ItemDetail) {
        val itemId = viewModel.itemId
        // The reviews model still points at another item: close the sheet if it exists and is
        // visible, opening or waiting on a SKU request, otherwise reset the model.
        if (!reviewsViewModel.itemId.isNullOrEmpty() && reviewsViewModel.itemId != itemId) {
            val fragment =
                childFragmentManager.findFragmentByTag("AllReviewsSheetFragment") as? AllReviewsSheetFragment
            val sheetVisible = binding.reviewsSheetContainer.visibility == View.VISIBLE
            val sheetState = bottomSheetBehavior
            if (fragment != null && (viewModel.isSkuPending || sheetVisible || (sheetState != null && sheetState.state != BottomSheetBehavior.STATE_HIDDEN))) {
                hideReviewSheet()
            } else {
                reviewsViewModel.resetState()
            }
        }
        // Items without review content keep the model unbound rather than pointing it at the new
        // id.
        if (!hasReviewContent(detail)) {
            return
        }
        reviewsViewModel.onItemIdChanged(itemId)
    }

    var isTabScrolling: Boolean
        get() = paused
        set(value) {
            paused = value
        }

    private fun applyHeaderPadding(recyclerView: RecyclerView) {
        // Header padding is adjusted only on tablets.
        if (!WindowSizeHelper.isTablet(recyclerView.context)) {
            return
        }
        val headerHolder = recyclerView.findViewHolderForAdapterPosition(0) as? BindingViewHolder4
        val headerBinding = headerHolder?.binding as? HeaderBinding ?: return
        val recycler = headerBinding.headerView
        val designWidth = DensityUtils2.dpToPx(390f)
        // A single header image is centred within the design width
        val horizontal = if (recycler.dataSize() > 1) {
            0
        } else {
            ((ScreenUtils2.getScreenWidth() - designWidth) / 2).coerceAtLeast(0)
        }
        recycler.setPadding(horizontal, 0, horizontal, 0)
        // Lets header content scroll through the padding instead of being cut off at it.
        recycler.clipToPadding = false
    }

    private fun applyCoupon(coupon: Coupon?) {
        coupon?.let { viewModel.receiveCoupon(it) }
    }

    private fun traceBrandExposure(data: DetailPicBinding) {
        val originPage = data.item ?: return
        // Each picture position is reported once per fragment. Positions that did not yet qualify
        // are not recorded, so they can still be reported later.
        if (pendingIds.contains(data.position)) {
            return
        }
        if (originPage.shouldReport()) {
            if (originPage.isBrandPic()) {
                addTraceEvent(
                    "Detail_BrandPic_exposure",
                    GsonHolder.getGson().toJson(
                        mapOf(
                            "itemId" to viewModel.currentItemInfo?.id,
                            "shopId" to viewModel.currentItemInfo?.shop_id
                        )
                    )
                )
            } else {
                addTraceEvent(
                    "detail_pic_show",
                    GsonHolder.getGson().toJson(
                        mapOf(
                            "pic_num" to viewModel.currentItemInfo?.detailDescPics?.size,
                            "view_num" to originPage.viewCount()
                        )
                    )
                )
            }
            pendingIds.add(data.position)
        }
    }

    private fun clearShopLevelFlag() {
        // The stored flag is cleared only while the shop level is being shown.
        if (detailViewModel.getShopLevelShow().f() != true) {
            return
        }
        PreferenceStore.put(DeviceIdProvider.getRawDeviceId(), "key_shoplevel_show_flag", false)
    }

    private fun scrollToPosition(position: Int) {
        viewModel.currentItemDetail?.setHeaderDirtyFlag(true)
        viewModel.getCartCount().r(position)
        // The header refresh is posted so it runs after the dirty flag and cart count update, not
        // during the current layout pass.
        binding.recyclerView.post {
            notifyFirstItemChanged2(this)
        }
    }

    private val reviewsViewModel: AllReviewsSheetViewModel by viewModels()

    private fun setHeaderLoaded(loaded: Boolean) {
        flagged = loaded
    }

    private val metaDataAdapter by lazy { createMetaDataAdapter(this) }

    /**
     * Tab title paired with the list position range its section covers.
     */
    class TitleInterval(private val title: String, private val interval: Pair<Int, Int>) {

        fun getTitle() = title

        fun getInterval() = interval
    }
}
