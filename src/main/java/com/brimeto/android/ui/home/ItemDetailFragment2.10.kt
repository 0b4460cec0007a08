package com.brimeto.android.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.common.gallery.ImageGalleryActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.models.KeyValue
import com.brimeto.android.dialog.PrimePriceDialog
import com.brimeto.android.ui.reviews.AllReviewsSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import kotlin.Pair
import unnamed.BackPressHelper
import unnamed.BaseFragment
import unnamed.BaseItemDetailBinding
import unnamed.BindingUtils
import unnamed.BindingViewHolder4
import unnamed.CellDetailTopTabBinding
import unnamed.DetailImage
import unnamed.DisplayUtil
import unnamed.ItemCommentBinding
import unnamed.ItemDetailDataBinding
import unnamed.LocalBroadcaster
import unnamed.MetaDataAdapter
import unnamed.SaleInfoDialog
import unnamed.SelfShopDialog
import unnamed.ShipDetailDialog
import unnamed.ShopDetailState
import unnamed.SpecsDialogFragment
import unnamed.SystemBarsHelper
import unnamed.viewSequence

class ItemDetailFragment2: BaseFragment() {
    class TitleInterval(val title: String, val interval: Pair<Int, Int>)
    companion object {
        const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"

        @JvmStatic
        fun newInstance(): ItemDetailFragment2 {
            return ItemDetailFragment2().apply { arguments = Bundle() }
        }
    }
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetExpanded = true
    private var buyerShowVisible = false
    private var paused = false
    private var cachedFlag: Boolean? = null
    private lateinit var adapter: MetaDataAdapter
    private lateinit var binding: BaseItemDetailBinding
    private val detailViewModelLazy by lazy { createHeaderAdapter() }
    private var indexSet: MutableSet<Int> = LinkedHashSet()
    /**
     * Uses the platform status_bar_height dimen. If that resource cannot be found, it falls back
     * to 20dp.
     */
    private val statusBarHeight by lazy {
        val resId = mActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
        when {
            resId > 0 -> mActivity.resources.getDimensionPixelSize(resId)
            else ->
                DisplayUtil.dp2px(20f).toInt()
        }
    }
    private var scrollUpCount = 0
    /**
     * For example, with a 63 px status bar and dp2px(51f) = 153 px, the header is 216 px.
     */
    private val headerHeight by lazy { statusBarHeight + DisplayUtil.dp2px(51f) }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not restart the video check. The paused flag stays set until a
        // visible resume.
        if (isHidden) return
        if (paused) {
            paused = false
            // Posted so the check runs after the RecyclerView's pending layout pass.
            binding.recyclerView.post { startVideoCheck() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarsHelper.applyBottomInsets(view)
        // The receiver is registered for both actions on every view creation.
        LocalBroadcaster.getInstance().register(mReceiver, "UPDATE_CART_NUM", "FOLLOW_UNFOLLOW_SHOP")
        initView()
        loadItemDetail()
        setupBottomSheet()
        BackPressHelper.register(this) { true }
    }

    fun setupListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val value = cachedFlag
                if (value != null) {
                    if (value)
                        scrollDownCount++
                    else scrollUpCount++
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // True when scrolling down. It stays null until the first onScrolled, so state
                // changes before any scroll are not counted.
                cachedFlag = dy > 0
                val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager
                if (layoutManager != null) {
                    // The tab follows the scroll position only while isIgnoreTouch is false.
                    if (!isIgnoreTouch) {
                        // Picks the first on-screen child whose bottom lies below the pinned
                        // header, meaning the item the header does not cover. A layout position of
                        // -1 is dropped.
                        val selectIndex =
                            recyclerView.viewSequence().firstOrNull { it.bottom > headerHeight }
                                ?.run { recyclerView.findContainingViewHolder(this)?.layoutPosition }
                                ?.takeIf { it > -1 }
                        if (selectIndex != null) {
                            // The target is capped by tabIndex. The tab whose interval contains it
                            // is selected, and a tab that is already selected is skipped.
                            val target = tabIndex.coerceAtMost(selectIndex)
                            val tabCount = binding.tabLayout.tabCount
                            (0..tabCount).forEach { index ->
                                val tab = binding.tabLayout.getTabAt(index)
                                if (tab != null) {
                                    val tabView = tab.customView
                                    if (tabView != null) {
                                        val xz = BindingUtils.getBinding<CellDetailTopTabBinding>(tabView)
                                        val interval = xz?.listener?.interval
                                        if (interval != null && target in interval.first..interval.second && !tab.isSelected) {
                                            binding.tabLayout.selectTab(tab)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Scroll Y is the negated top of position 0. It is null once that item is no
                    // longer laid out.
                    onScrollYChanged(layoutManager.findViewByPosition(0)?.let { -it.top })
                    // Exposure events fire on every onScrolled for each visible child of view
                    // types 1, 5 and 2.
                    recyclerView.viewSequence().forEach { v ->
                        val holder = recyclerView.findContainingViewHolder(v)
                        when (holder?.itemViewType) {
                            1 -> {
                                val dataBinding = (holder as? BindingViewHolder4)?.binding
                                (dataBinding as? ItemDetailDataBinding)?.apply { trackExposure() }
                            }
                            5 -> {
                                holder!!.itemView.trackEvent("shop_show")
                                val sb = adapter.currentList?.firstOrNull {
                                    it.value is ShopDetailState
                                }?.run {
                                    value as? ShopDetailState
                                }
                                // A null shop state counts as an empty list, so the billboard
                                // event needs three or more recommend items.
                                if (sb?.recommendItems.orEmpty().size > 2) {
                                    holder.itemView.trackEvent("shop_billboard_show")
                                }
                            }
                            2 -> {
                                val dataBinding = (holder as? BindingViewHolder4)?.binding
                                val commentBinding = dataBinding as? ItemCommentBinding
                                commentBinding?.commentBundle?.comment?.run {
                                    commentBinding.root.trackEvent(
                                        "review_show",
                                        mapOf(
                                            "review_num" to totalCount,
                                            "review_info" to if (!details.isNullOrEmpty()) 0 else 1
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
        binding.recyclerView.setOnTouchListener { v, ev ->
            intervalResetCommand(v, ev)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.f {
            override fun a(p0: TabLayout.Tab?) {
                p0 ?: return
                p0.customView?.findViewById<View>(com.fd.mod.itemdetail.R.id.v_indicator)?.visibility = View.GONE
            }

            // b gets the same handling as d.
            override fun b(p0: TabLayout.Tab?) = d(p0)

            override fun d(p0: TabLayout.Tab?) {
                // Stops any running fling so the jump below sees an idle scroll state.
                if (isIgnoreTouch) binding.recyclerView.stopScroll()
                p0?.customView?.findViewById<View>(com.fd.mod.itemdetail.R.id.v_indicator)?.visibility = View.VISIBLE
                // The list jumps only when it is idle and isIgnoreTouch is set. The offset of
                // headerHeight puts the section's first position just below the pinned header.
                if (binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && isIgnoreTouch) {
                    val tabView = p0?.customView
                    if (tabView != null) {
                        val interval = BindingUtils.getBinding<CellDetailTopTabBinding>(tabView)
                            ?.listener?.interval
                        if (interval != null) {
                            (binding.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(
                                interval.first, headerHeight
                            )
                        }
                    }
                    addTraceEvent("top_tab_click",
                        GsonHolder.getGson().toJson(
                            mapOf("click_tab" to p0?.k())
                        ))
                }
            }
        })
    }

    /**
     * Fires the four exposure events for coupon, promotion, SKU and shipping views on each call.
     */
    fun ItemDetailDataBinding.trackExposure() {
        val coupon = couponLayout.root
        val promotion = promotionLayout
        val sku = skuLayout.skuContainer
        val ship = shipLayout.tvShip
        coupon.trackEvent("detail_coupon_showed")
        promotion.trackEvent("detail_promotion_showed")
        sku.trackEvent("detail_sku_showed")
        ship.trackEvent("detail_ship_showed")
    }

    fun updateWishButton() {
        binding.ivWish.setImageResource(com.fd.mod.itemdetail.R.drawable.slt_detail_wish_2)
        binding.ivWish.isEnabled = true
    }

    fun hideReviewSheet() {
        val fragment = childFragmentManager.findFragmentByTag("AllReviewsSheetFragment")
        if (fragment is AllReviewsSheetFragment) {
            fragment.dismissBigImage()
        }
        // These flags are reset before hiding, whichever path follows.
        bottomSheetExpanded = true
        buyerShowVisible = false
        val behavior = bottomSheetBehavior
        // If the sheet is still showing, it is moved to STATE_HIDDEN and the method returns.
        // onReviewSheetHidden is called here only when there is no behavior or the sheet is
        // already hidden.
        if (behavior != null && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.g(BottomSheetBehavior.STATE_HIDDEN)
            return
        }
        onReviewSheetHidden()
    }

    /**
     * Opens the image gallery with the brand picture and the detail description pictures,
     * starting at the clicked image.
     */
    fun openDetailGallery(image: DetailImage) {
        // The brand picture comes first, then the description pictures. Null and blank URLs are
        // removed before indexing.
        val photoUrlList = getDetailViewModel().getDetailData()?.itemDetail?.let { info ->
            val pics = mutableListOf(info.brandPic)
            info.detailDescPics?.let { pics.addAll(it) }
            pics
        }?.filter { !it.isNullOrBlank() }
        // No detail data, or only blank URLs, means no gallery is opened.
        if (photoUrlList.isNullOrEmpty()) return

        // indexOf is -1 for a URL not in the filtered list, so the gallery then starts at the
        // first image.
        ImageGalleryActivity.launch(requireContext(), photoUrlList, photoUrlList.indexOf(image.url).coerceAtLeast(0))
    }

    fun showSpecificationDialog() {
        activity?.supportFragmentManager?.let { fm ->
            val id = getDetailViewModel().getDetailInfo()?.id.orEmpty()
            val list = mutableListOf<KeyValue>().apply {
                // The ID row is always listed before the item's detail pairs.
                add(KeyValue("ID", id))
                addAll(getDetailViewModel().getDetailInfo()?.detail.orEmpty())
            }
            SpecsDialogFragment.newInstance(list).showSafely(fm, null)


            val data =  GsonHolder.getGson().toJson(mapOf("id" to getDetailViewModel().getItemId()))
            addTraceEvent(
                "product_detail_sepecification_exposure",
                data
            )
        }
    }

    fun showPrimePriceDialog() {
        activity?.supportFragmentManager?.let { fm ->
            PrimePriceDialog().showSafely(fm, null)
        }
    }
    fun showShopLevelDialog() {
        activity?.supportFragmentManager?.let { fm ->
            SelfShopDialog.newInstance(getDetailViewModel().getDetailInfo()?.selfShop)
                .showSafely(fm, null)
        }
    }
    fun showCouponDialog2() {
        val dialog = SaleInfoDialog()
        dialog.show(mActivity.supportFragmentManager)
    }
    fun showShipTimeTipDialog() {
        val dialog = ShipDetailDialog()
        dialog.showSafely(mActivity.supportFragmentManager, "ShipTimeTipDialog")
    }
}
