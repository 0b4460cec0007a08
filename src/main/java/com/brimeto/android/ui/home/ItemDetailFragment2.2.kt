package com.brimeto.android.ui.home

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.repository.Status
import com.fd.lib.wall.WallFacade
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.newshop.ShopCardHelper
import com.brimeto.android.model.item.ItemDetailOther
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import unnamed.AddCartResultBundle
import unnamed.AdapterFactory
import unnamed.BaseFragment
import unnamed.BaseItemDetailBinding
import unnamed.BindingViewHolder4
import unnamed.BottomBackBinding
import unnamed.BridgeRegistry
import unnamed.CartNavigator
import unnamed.ClickActionHolder
import unnamed.CtmTracker2
import unnamed.DataBindingFactory
import unnamed.DetailHeaderBinding
import unnamed.GridSpacingDecoration3
import unnamed.ImageLoader2
import unnamed.ItemBinder
import unnamed.MetaDataAdapter
import unnamed.OnLayoutRunner
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.ScrollEvent
import unnamed.SealedState
import unnamed.isRtlLayout
import unnamed.isViewVisible
import unnamed.lifecycleScope
import unnamed.makeHidden
import unnamed.makeVisible

class ItemDetailFragment2 : BaseFragment() {

    class TitleInterval(private val title: String, private val interval: Pair<Int, Int>) {
        fun getInterval(): Pair<Int, Int> {
            return interval
        }

        fun getTitle(): String {
            return title
        }
    }

    companion object {

        const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"

        @PublicApi
        fun newInstance(): ItemDetailFragment2 {
            return ItemDetailFragment2().apply {
                // An empty Bundle is set so arguments is never null for this fragment.
                arguments = Bundle()
            }
        }

        fun toggleBottomSheet(behavior: BottomSheetBehavior<*>, view: View?) {
            // Collapsed opens to half-expanded, and expanded or half-expanded collapses; any other
            // state, such as dragging or settling, is left alone.
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.g(BottomSheetBehavior.STATE_HALF_EXPANDED)
            } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED || behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                behavior.g(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        fun onListTouched(fragment: ItemDetailFragment2, view: View, event: MotionEvent): Boolean {
            // Returns false so the list still gets the touch; the flag only records that the user
            // touched it.
            fragment.ignoreTouch = true
            return false
        }

        private fun updateQuestionAlert(fragment: ItemDetailFragment2, showAlert: Boolean?) {
            if (showAlert == true) {
                // A boolean resource picks which of the two alert texts is shown.
                when (fragment.resources.getBoolean(ItemDetailResources.bool.contact_seller_tip_change)) {
                    true ->
                        fragment.binding.questionAlert.setText(ItemDetailResources.string.detail_question_alert1)
                    else ->
                        fragment.binding.questionAlert.setText(ItemDetailResources.string.detail_question_alert)
                }

                fragment.binding.questionAlert.visibility = View.VISIBLE
                fragment.binding.questionAlertIndicator.visibility = View.VISIBLE
            } else {
                // Shrinks the alert to zero width, then the listener hides it
                ObjectAnimator.ofInt(
                    fragment.binding.questionAlert,
                    WidthProperty(Int::class.java),
                    fragment.binding.questionAlert.width,
                    0
                ).apply {
                    duration = 300
                    addListener(HideViewsAnimatorListener(fragment))
                    start()
                }
            }
        }

        fun onDetailStateChanged(fragment: ItemDetailFragment2, result: Resource<ItemDetailOther>?) {
            // A null or still-loading result is ignored, so the load notice and every trace below
            // fire only for finished results.
            if (result == null || result.status == Status.LOADING) {
                return
            }

            fragment.getWallFacade().notifyDetailLoaded()

            val errorEvent = "product_detail_other_error"
            val errorShopId = JSONObject()
            errorShopId["shopId"] = fragment.getDetailViewModel().getCurrentItemInfo()?.shop_id
            errorShopId["itemId"] = fragment.getDetailViewModel().getCurrentItemInfo()?.id
            // Serialized once and reused by every event here, including the click listener, so a
            // later click reports the ids from the time this result arrived.
            val errorShopIdStr = errorShopId.toString()
            when {
                result.isStatusSuccess() -> {
                    // A missing sub-response counts as success; only one present and unsuccessful
                    // turns a success into the error event, and the error is traced once even if
                    // both failed.
                    if (result.data?.shopInfoResponse != null && result.data?.shopInfoResponse?.isSuccess() == false) {
                        fragment.addTraceEvent(errorEvent, errorShopIdStr)
                    } else if (result.data?.itemRankResponse != null && result.data?.itemRankResponse?.isSuccess() == false) {
                        fragment.addTraceEvent(errorEvent, errorShopIdStr)
                    } else {
                        fragment.addTraceEvent(
                            "product_detail_other_success",
                            errorShopIdStr
                        )
                    }
                }
                result.status == Status.ERROR -> {
                    fragment.addTraceEvent(errorEvent, errorShopIdStr)
                }
                else -> {
                    fragment.addTraceEvent(errorEvent, errorShopIdStr)
                }
            }

            when {
                // An error result is traced here but leaves the contact views as they were; the
                // branches below only run when the status is not ERROR.
                result.status == Status.ERROR -> {
                    fragment.addTraceEvent(
                        "im_detail_entry_resp_fail",
                        errorShopIdStr
                    )
                }

                // An instant-message contact wins over the other contact channels.
                fragment.getDetailViewModel().hasInstantMsgContact() -> {
                    fragment.binding.dragLayout.makeVisible()
                    fragment.binding.contactContainer.makeVisible()
                    fragment.binding.contactIcon.setImageResource(ItemDetailResources.drawable.icon_flow_contact_seller)
                    fragment.binding.contactContainer.setOnClickListener {
                        fragment.addTraceEvent(
                            "im_detail_floating_icon_click",
                            errorShopIdStr
                        )
                        // Only the first "instant_msg" entry is used; a click does nothing if
                        // there is none or its URL is null or empty.
                        val contactInfo =
                            fragment.getDetailViewModel().getShopInfo()?.contactInfoList?.firstOrNull {
                                it.type == "instant_msg"
                            }
                        if (contactInfo != null && !contactInfo.contactUrl.isNullOrEmpty()) {
                            val itemChatRoomUrl = ShopCardHelper.buildItemChatUrl(contactInfo.contactUrl, fragment.getDetailViewModel().getCurrentItemInfo())
                            RouteRegistry.resolvePath(itemChatRoomUrl).open(
                                fragment.mActivity
                            )
                        }
                    }
                    fragment.addTraceEvent(
                        "im_detail_floating_icon_show",
                        errorShopIdStr
                    )
                }

                fragment.getDetailViewModel().hasAnyContactChannel() -> {
                    fragment.binding.dragLayout.makeVisible()
                    fragment.binding.contactContainer.makeVisible()
                    ImageLoader2.loadImageSimple(
                        fragment.mActivity,
                        fragment.getDetailViewModel().getContactIconUrl(),
                        fragment.binding.contactIcon
                    )
                    fragment.binding.contactIcon.setOnClickListener {
                        onContactSellerClicked(fragment, it)
                    }
                }
                else -> {
                    fragment.binding.contactContainer.makeHidden()
                    fragment.binding.dragLayout.makeHidden()
                }

            }

        }

        private fun onAddCartResult(fragment: ItemDetailFragment2, bundle: AddCartResultBundle?) {
            // A null bundle is ignored, so no loading timer, coroutine or cart navigation starts.
            bundle ?: return

            // The loading view is hidden 4000 ms later regardless of how the cart call ends.
            fragment.binding.root.postDelayed({ hideLoadingView(fragment) }, 4000)
            fragment.lifecycleScope.d(onAddCartCoroutine(fragment, bundle))

            val cartInfo = bundle.getCartInfo()
            // Only an explicit true opens the cart; a null cart info or null flag does not.
            if (cartInfo?.gotoCart == true) {
                BridgeRegistry.getInstance(CartNavigator::class.java).openCart(fragment.mActivity)
            }
        }

        private fun hideLoadingView(fragment: ItemDetailFragment2) {
            // The delayed hide can run after the activity has gone, so it stops here instead of
            // touching the binding.
            if (fragment.activity == null || fragment.activity!!.isDestroyed) {
                return
            }

            fragment.binding.loadingView.visibility = View.GONE
        }


        private fun bindBackGifView(
            fragment: ItemDetailFragment2,
            holder: BottomBackBinding
        ) {
            val backIcon = if (fragment.context?.isRtlLayout() == true) {
                ItemDetailResources.drawable.back_gif_rtl
            } else {
                ItemDetailResources.drawable.back_gif
            }
            Glide.with(holder.backImage).w()
                .p(backIcon).into(holder.backImage)
            if (holder.state is SealedState.Success) {
                // The set's add returns true only the first time, so this exposure is traced at
                // most once per fragment instance.
                if (fragment.exposedEvents.add("product_detail_back_icon_view")) {
                    fragment.addTraceEvent("product_detail_back_icon_view", null)
                }
            }
            val maxWidth = TextMaxWidthRunnable(holder.backLabel)
            OnLayoutRunner.add(holder.backLabel, maxWidth)
        }

        fun isBottomPanelShowing(fragment: ItemDetailFragment2): Boolean {
            // Short-circuits: when handleBackPress returns true, the bottom layout's visibility is
            // not checked.
            return fragment.handleBackPress() || fragment.binding.bottomLayout.container.isViewVisible()
        }

        fun getScrollOffset(fragment: ItemDetailFragment2, count: Int): Int {
            // Zero when there is nothing to count; otherwise the tab count, whatever the value of
            // count.
            return if (count > 0) fragment.getTabCount() else 0
        }

        fun bindBrandHolder(fragment: ItemDetailFragment2, value: DetailHeaderBinding) {
            with(fragment) {
                value.traceBrandExposure()
            }
        }

        fun requestDetail(fragment: ItemDetailFragment2) {
            fragment.getDetailViewModel().loadDetail()
        }

        fun createGalleryHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            tp: BindingViewHolder4
        ): ItemBinder {
            return ClickActionHolder { holder, view -> onGalleryClicked(fragment, holder, view) }
        }

        fun onGalleryClicked(fragment: ItemDetailFragment2, holder: ItemBinder, view: View) {
            // The holder must carry a DetailHeaderBinding; any other binding makes this cast
            // throw.
            val image = (holder.viewHolder.binding as DetailHeaderBinding).image
            if (image != null) {
                fragment.openDetailGallery(image)
            }
        }

        fun createDismissHolder(adapter: RecyclerView.Adapter<*>, tp: BindingViewHolder4): ItemBinder {
            return ClickActionHolder { holder, view -> onDismissClicked(holder, view) }
        }

        fun getNextPosition(fragment: ItemDetailFragment2): Int {
            // Always one past currentPosition.
            return fragment.currentPosition + 1
        }

        fun onScrollRequested(fragment: ItemDetailFragment2, event: ScrollEvent?) {
            // A null event is ignored, so clearing the event below does not trigger a second
            // scroll.
            if (event != null) {
                // The flag is cleared before the programmatic scroll so that scroll is not treated
                // as a user touch.
                fragment.ignoreTouch = false
                val manager = fragment.binding.recyclerView.layoutManager as? StaggeredGridLayoutManager
                // The offset equals the tab count, so the target row is placed that far from the
                // top.
                manager?.scrollToPositionWithOffset(fragment.indexOfType7, fragment.getTabCount())
                fragment.getDetailViewModel().getScrollEvent().r(null)
            }
        }

        private fun onContactSellerClicked(fragment: ItemDetailFragment2, it: View) {
            com.brimeto.android.ui.home.ClickHandler().onContactClick(it)
        }

        private fun onSavedListsClick(
            fragment: ItemDetailFragment2,
            view: View
        ) {
            //收藏列表
            RouteRegistry.resolvePath("wishlist").open(fragment.requireContext())
            val wishDialogJsonObject = JsonObject()
            wishDialogJsonObject.addProperty("goodId", fragment.getDetailViewModel().getItemId())
            fragment.addTraceEvent("event_goods_detail_savedLists_clicked", wishDialogJsonObject.toString())
        }

        fun createWallFacade(fragment: ItemDetailFragment2): WallFacade {
            return WallFacade(
                fragment,
                WallDataSource(fragment),
                CtmTracker2(fragment),
                DataBindingFactory.newFragmentBinding(
                    fragment,
                    ItemDetailResources.layout.item_item_detail_bottom_back,
                    holderFactory = AdapterFactory.holderFactory { _, _ ->
                        ClickActionHolder { _, _ ->
                            fragment.addTraceEvent("product_detail_back_icon_click", null)
                            // If the fragment is detached, activity is null and the click is only
                            // traced.
                            fragment.activity?.onBackPressed()
                        }
                    },
                    bindBinding = { holder: BottomBackBinding -> bindBackGifView(fragment, holder) }
                )
            )
        }

        fun createCtmTracker(fragment: ItemDetailFragment2): CtmTracker2 {
            return CtmTracker2(fragment)
        }
    }

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var ignoreTouch = false
    var cachedFlag: Boolean? = null
    var headerState = 0
    lateinit var adapter: MetaDataAdapter
    lateinit var binding: BaseItemDetailBinding

    private fun setupRecyclerView() = with(binding.recyclerView) {
        setHasFixedSize(true)
        val isRtl = mActivity.isRtlLayout()
        setAdapter(this@ItemDetailFragment2.adapter)
        // Each decoration applies only to the positions its predicate accepts; the layout
        // direction is read once here, at setup.
        addItemDecoration(
            GridSpacingDecoration3(
                isRtl,
                { adapter, position -> isItemInfoRow(this@ItemDetailFragment2, adapter, position) },
                4f,
                Rect(8, 0, 8, 0),
                { getNextPosition(this@ItemDetailFragment2) }
            )
        )
        addItemDecoration(
            GridSpacingDecoration3(
                isRtl,
                { adapter, position -> isPromotionItem(this@ItemDetailFragment2, adapter, position) },
                floatArrayOf(0f, 8f, 0f, 0f)
            )
        )
        addItemDecoration(
            GridSpacingDecoration3(
                isRtl,
                { adapter, position -> isType13(this@ItemDetailFragment2, adapter, position) },
                floatArrayOf(10f, 12f, 10f, 0f)
            )
        )
        addItemDecoration(
            GridSpacingDecoration3(
                isRtl,
                { adapter, position -> isTagPercentAt(this@ItemDetailFragment2, adapter, position) },
                floatArrayOf(0f, 14f, 0f, 2f)
            )
        )
    }

    private fun observeItemList() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // bindDetailItems never sees a stale binding.
        getViewModel().getItemList().observe(viewLifecycleOwner) {
            bindDetailItems(this, it)
        }
    }

    var flagged = false
    /**
     * Names of exposure events already traced, used to send each one only once.
     */
    val exposedEvents = mutableSetOf<String>()

    /**
     * Built on first access, not when the fragment is created.
     */
    val visibleItemHelper by lazy { createHeaderAdapter(this) }

    var indexOfType7 = 0
    var currentPosition = 0
}
