package com.brimeto.android.ui.home

import android.animation.Animator
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareItem
import com.brimeto.android.model.ShareInfo
import com.brimeto.android.note.model.PostWithProductData
import com.brimeto.android.postnote.ui.NotePostActivity
import com.brimeto.android.view.CropTransformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseFragment
import unnamed.BaseItemDetailBinding
import unnamed.BindingViewHolder4
import unnamed.BridgeRegistry
import unnamed.ClickActionHolder
import unnamed.DataBoundListAdapter
import unnamed.DensityUtils2
import unnamed.DetailTracker
import unnamed.GlobalFlag
import unnamed.ImageLoadOptions
import unnamed.ItemBinder
import unnamed.ItemCommentPhotoBinding
import unnamed.ItemDetailCouponBinding
import unnamed.ItemDetailTextUtils
import unnamed.ItemHeaderImageBinding
import unnamed.ItemOverviewBinding
import unnamed.LifecycleScopes
import unnamed.ListItem
import unnamed.ListItemBinding
import unnamed.LoadingDialog
import unnamed.MetaDataAdapter
import unnamed.PreferenceStore
import unnamed.ProductTipsDialog
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.ShareService
import unnamed.ValueObserver
import unnamed.ViewInsetsHelper

class ItemDetailFragment2 : BaseFragment() {

    companion object {
        const val TAG = "ItemDetailFragment2"

        const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"
        const val KEY_SHOPLEVEL_GUIDE_SHOW_FLAG = "key_shoplevel_guide_show_flag"

        @PublicApi
        fun newInstance(): ItemDetailFragment2 {
            return ItemDetailFragment2().apply {
                // An empty Bundle is attached so arguments are never null for this fragment.
                arguments = Bundle()
            }
        }
    }

    /**
     * A titled section of the detail list, covering the given position interval.
     */
    class TabSection(val title: String, val interval: Pair<Int, Int>)

    private lateinit var binding: BaseItemDetailBinding

    private lateinit var adapter: MetaDataAdapter

    /**
     * Names of events already sent; insertion order is kept.
     */
    private val exposedEvents = LinkedHashSet<String>()

    val viewModel: ItemDetailViewModel2 by viewModels {
        detailViewModel.createViewModelFactory()
    }

    private val tabTitles: Array<String> by lazy { createTabTitles() }

    private val tracker: DetailTracker by lazy { createTracker() }

    private val listAdapter: DataBoundListAdapter<ListItem, ListItemBinding> by lazy { createListAdapter() }

    private val loadingDialog by lazy { LoadingDialog(mActivity) }

    private val scrollPaint by lazy { Paint() }

    /**
     * One fifth of the screen height, truncated; e.g. 2340 px gives 468.
     */
    private val quarterHeight by lazy {
        (resources.displayMetrics.heightPixels / 5.0f).toInt()
    }

    private val skuAttrsObserver by lazy {
        ValueObserver<Array<String>> { attrs -> onSkuAttrsReady(attrs) }
    }

    private var flagged = false

    private var ignoreTouch = false

    private var cachedFlag: Boolean? = null

    private var headerState = 0

    private var indexOfType7 = 0

    private var scrollOffset = 0

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetExpanded = false

    private var couponHolder: ItemDetailCouponBinding? = null

    private fun initView() {
        ViewInsetsHelper.applyTopInset(binding.layoutTop)
        // The cart count starts from the stored value, or 0 when nothing is stored.
        detailViewModel.getCartNum().r(PreferenceStore.get("CART_NUM", 0) as Int)
        binding.refreshLayout.setOnRefreshListener { refreshDetail() }
        binding.btnBuy.isEnabled = false
        val view = binding.btnBuy
        view.setOnClickListener(DebouncedClickListener(view, 1000L, this))
        binding.layoutSave.setOnClickListener { onSavedListsClick(it) }
        binding.animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                LifecycleScopes.of(this@ItemDetailFragment2).e {
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                //do nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                //do nothing
            }

            override fun onAnimationStart(animation: Animator) {
                //do nothing
            }
        })
        initBottomSheet()
    }

    private fun showShareSheet(shareItem: ShareInfo?) {
        // Without share info no sheet is shown at all.
        if (shareItem != null) {
            val title = resources.getString(R.string.more)
            val data = mutableListOf<ShareItem>()
            data += ShareItem(
                "custom",
                url = shareItem.url,
                title = getString(R.string.post_with_product),
                icon = R.drawable.ic_share_edit
            ).apply {
                onShareItemClick = ::postWithProduct
            }
            data += ShareItem(
                "refresh",
                url = shareItem.reportUrl
            ).apply { onShareItemClick = ::refreshOnShare }
            data += ShareItem(
                "report",
                url = shareItem.reportUrl,
                title = getString(R.string.report)
            )
            BridgeRegistry.getInstance(ShareService::class.java)
                .showShareDialog(childFragmentManager, ShareData(
                    title = title,
                    otherShareItems = data
                ), true)
        }
    }

    private fun postWithProduct(item: ShareItem) {
        val info = detailViewModel.getCurrentItemInfo()
        if (info != null) {
            val id = info.id
            var displayImage = info.display_image
            // Falls back to the first head picture, which is null when there are none.
            if (displayImage == null) {
                displayImage = info.headPics.firstOrNull()
            }
            // At most the first 8 head pictures are passed; fewer if the item has fewer.
            val pics = info.headPics.take(8)
            val price = ItemDetailTextUtils.formatPrice(info)
            val sellNum = ItemDetailTextUtils.formatSellNum(info.sellNum).toString()
            val url = info.share_info.url
            val data = PostWithProductData(id, displayImage, pics, price, sellNum, "", url = url)
            // the tips dialog is shown only the first time, afterwards the post page opens directly
            if (!GlobalFlag.postGuideShown) {
                // The flag is set before the dialog opens, so any later call opens the post page
                // directly.
                GlobalFlag.postGuideShown = true
                ProductTipsDialog.show(requireActivity(), data)
            } else {
                NotePostActivity.start(requireActivity(), data)
            }
        }
    }

    private fun refreshOnShare(item: ShareItem) {
        reloadDetail()
    }

    private fun reloadDetail() {
        detailViewModel.refresh(true)
    }

    private fun openShareDialog(data: ShareData) {
        BridgeRegistry.getInstance(ShareService::class.java)
            .showShareDialog(childFragmentManager, data)
    }

    private fun scrollToTop() {
        // The scroll alpha is reset together with the jump so the top bar matches the new
        // position.
        binding.rvDetail.scrollToPosition(0)
        updateScrollAlpha(0)
    }

    private fun traceAddToCart(flag: Boolean?) {
        addTraceEvent(
            "product_detail_add_to_cart", GsonHolder.getGson().toJson(
                mapOf(
                    "add_source" to if (flag == true) 0 else 1,
                    "id" to detailViewModel.itemId
                )
            )
        )
    }

    private fun traceExposure(showed: Boolean?) {
        addTraceEvent(
            "product_detail_exposure", GsonHolder.getGson().toJson(
                mapOf(
                    "out_showed" to if (showed == true) 1 else 0,
                    "id" to detailViewModel.itemId
                )
            )
        )
    }

    private fun traceProductPicture(picture: ItemCommentPhotoBinding) {
        // add() returns false once the name is already in the set, so this event is sent at most
        // once per fragment instance.
        if (exposedEvents.add("ProductDetail_Picture_exposure")) {
            val gson = GsonHolder.getGson()
            val info = detailViewModel.getCurrentItemInfo()
            addTraceEvent(
                "ProductDetail_Picture_exposure", gson.toJson(
                    mapOf(
                        "itemId" to info?.id
                    )
                )
            )
        }
    }

    private fun expandSheetIfNeeded() {
        // Nothing is requested while the sheet is already expanded.
        if (detailViewModel.shouldExpandSheet() && !bottomSheetExpanded) {
            bottomSheetBehavior?.g(3)
        }
    }

    private fun hideEmptyOverview(overviewBinding: ItemOverviewBinding) {
        val overView: CharSequence? = overviewBinding.detail?.itemDetail?.overView
        // A null or empty overview hides the section; a non-empty one leaves the visibility as it
        // was and never resets it to visible.
        if (overView == null || overView.length == 0) {
            overviewBinding.layoutOverview.root.visibility = View.GONE
        }
    }

    private fun onBottomActionClick(view: View) {
        detailViewModel.performAction(requireContext())
    }

    private fun onCouponUpdated(resource: Resource<*>?) {
        // Loading updates and results tagged for a coupon other than the one bound to the holder
        // are ignored.
        if (resource != null &&
            resource.status != Status.LOADING &&
            resource.tag == couponHolder?.coupon?.couponId
        ) {
            val holder = couponHolder
            // A failed result leaves the holder untouched.
            if (holder != null && resource.isSuccess()) {
                holder.d0()
            }
        }
    }

    private fun onItemDetailStatus(resource: Resource<*>?) {
        if (resource != null) {
            when (resource.status) {
                // A null resource changes nothing; each status maps to exactly one loading view
                // state.
                Status.LOADING -> binding.loadingView.showWaiting()
                Status.ERROR -> binding.loadingView.showRetry()
                Status.SUCCESS -> binding.loadingView.hide()
            }
        }
    }

    private fun onSaveStateChanged(state: Int?) {
        // Any other value, null included, leaves the label unchanged.
        when (state) {
            0 -> binding.tvSave.setText(R.string.Save)
            1 -> binding.tvSave.setText(R.string.saved)
        }
    }

    private fun onSkuImageChanged(newSkuImg: String) {
        if (detailViewModel.getCombine().f() == true) {
            updateSkuImage(newSkuImg)
        }
    }

    private fun matchesHeaderTypes(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        val type = viewModel.getDataList().f()?.getOrNull(position)?.viewType
        // Kotlin binds && tighter than ||, so this is true only for view types 5, 3 or 12; a null
        // list or an out-of-range position gives a null type and so false.
        return type != null && type == 5 || type != null && type == 3 || type != null && type == 12
    }

    private fun matchesFooterType(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        val type = viewModel.getDataList().f()?.getOrNull(position)?.viewType
        // Same lookup as the header check, matching view type 13 only; an out-of-range position
        // yields false instead of throwing.
        return type != null && type == 13
    }

    private fun createCommentItemHolder(adapter: RecyclerView.Adapter<*>, tp: BindingViewHolder4): ItemBinder {
        return ClickActionHolder { binder, view -> onCommentItemClick(binder, view) }
    }

    private fun createReviewItemHolder(adapter: RecyclerView.Adapter<*>, tp: BindingViewHolder4): ItemBinder {
        return ClickActionHolder { binder, view -> onReviewItemClick(binder, view) }
    }

    private fun createCommentPhotoHolder(adapter: RecyclerView.Adapter<*>, tp: BindingViewHolder4): ItemBinder {
        return ClickActionHolder { binder, view -> onCommentPhotoClick(binder, view) }
    }

    private fun createAllPhotosHolder(adapter: RecyclerView.Adapter<*>, tp: BindingViewHolder4): ItemBinder {
        return ClickActionHolder { binder, view -> onAllPhotosClick(binder, view) }
    }

    private fun onCommentPhotoClick(binder: ItemBinder, view: View) {
        openCommentPhotos((binder.holder.binding as ItemCommentPhotoBinding).photo)
    }

    private fun onAllPhotosClick(binder: ItemBinder, view: View) {
        openCommentPhotos(null)
    }

    private fun bindHeaderImage(headerBinding: ItemHeaderImageBinding) {
        val banner = viewModel.getHeaderBanner()
        if (banner != null) {
            val imageUrl = banner.getImageUrl()
            if (imageUrl != null) {
                val width = DensityUtils2.getScreenWidth()
                // keep the top of the image at a 375:125 width to height ratio
                Glide.with(headerBinding.ivHeader).load(imageUrl)
                    .apply(
                        ImageLoadOptions.bitmapTransform(
                            CropTransformation(
                                width, (width * 125.0f / 375.0f).toInt(),
                                CropTransformation.CropType.TOP
                            )
                        )
                    ).into(headerBinding.ivHeader)
            }
        }
    }

    private fun startVideoCheck() {
        videoHelper.startCheck()
    }

    private fun restartVideoCheck() {
        videoHelper.clear()
        videoHelper.startCheck()
    }

    private fun notifyHeaderChanged() {
        // RecyclerView throws IllegalStateException if notified while computing a layout, so the
        // change is dropped in that case.
        if (!binding.rvDetail.isComputingLayout) {
            adapter.notifyItemChanged(0)
        }
    }

    private fun onTouchReset(v: View, e: MotionEvent?): Boolean {
        ignoreTouch = false
        // Returning false leaves the event unconsumed, so the normal touch handling still runs
        // after the flag is cleared.
        return false
    }
}
