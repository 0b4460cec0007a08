/*
 * Shows one product's detail page as a two-span staggered list, with a pinned top bar holding
 * section tabs, a bottom action bar, a reviews bottom sheet and an out-of-stock sheet. The item
 * comes from the activity-scoped detailViewModel. onCreateView wires its LiveData to companion
 * handlers that take the fragment as first argument, builds the adapter from type-coded renderers
 * and attaches the recycler view. onViewCreated then shows a cached or placeholder item before
 * requesting the real one. bindDetailItems records where codes 2, 6 and 7 first appear, which the
 * tabs, scroll handling and cart animation all read, while exposedEvents and pendingIds stop
 * exposure events from repeating.
 */
package com.brimeto.android.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.newshop.bindShopCard
import com.fd.mod.newshop.bindShopContacts
import com.fd.mod.newshop.buildItemChatUrl
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.CompareItemsInfo
import com.brimeto.android.model.ShareInfo
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.reviews.AllReviewsSheetFragment
import com.brimeto.android.ui.reviews.AllReviewsSheetViewModel
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.player.ItemDetailVideoHelper
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.android.viewmodel.ItemDetailViewModel2
import com.brimeto.hy.bean.AddCartParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.LazyThreadSafetyMode
import unnamed.QuadFunction
import unnamed.AdapterFactory
import unnamed.ApiResponse
import unnamed.BaseFragment
import unnamed.BindingHelpers
import unnamed.ItemDetailCouponBinding
import unnamed.ItemDetailProductQualityBinding
import unnamed.LocalBroadcastHelper
import unnamed.PreferenceStore
import unnamed.ShopDetailState
import unnamed.ItemDetailShopHeader2Binding
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.lib.wall.WallFacade
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.item.ItemDetailOther
import com.google.gson.JsonObject
import unnamed.AddCartResultBundle
import unnamed.BaseItemDetailBinding
import unnamed.BindingViewHolder4
import unnamed.BridgeRegistry
import unnamed.CartNavigator
import unnamed.ClickActionHolder
import unnamed.CtmTracker2
import unnamed.GridSpacingDecoration3
import unnamed.ImageLoader2
import unnamed.ItemBinder
import androidx.databinding.ViewDataBinding
import unnamed.MetaDataAdapter
import unnamed.OnLayoutRunner
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.ScrollEvent
import unnamed.SealedState
import unnamed.isRtlLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import unnamed.hide
import unnamed.show
import android.animation.Animator
import android.graphics.Paint
import com.fd.mod.itemdetail.R
import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareItem
import com.brimeto.android.note.model.PostWithProductData
import com.brimeto.android.postnote.ui.NotePostActivity
import com.brimeto.android.view.CropTransformation
import unnamed.DataBoundListAdapter
import unnamed.DensityUtils2
import unnamed.GlobalFlag
import unnamed.CommentPhotoBinding
import unnamed.ItemDetailTextUtils
import unnamed.LifecycleScopes
import unnamed.LoadingDialog
import unnamed.ProductTipsDialog
import unnamed.ShareDialogService
import unnamed.ValueObserver
import unnamed.ResourceObserver
import unnamed.success
import androidx.activity.OnBackPressedCallback
import unnamed.ItemDetailBannerBinding
import unnamed.ItemItemDetailHeaderBinding
import unnamed.ViewInsetsHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.brimeto.android.model.comment.UICommentPhoto
import com.brimeto.android.model.item.ItemCommentBundle
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemRankDTO
import com.brimeto.android.model.item.LevelBrandGoodsData
import com.brimeto.android.util.ViewUtils
import unnamed.BaseRenderAdapter
import unnamed.ItemItemDetailDetailHeaderBinding
import unnamed.ItemDetailInfoBinding
import unnamed.ItemDetailCommentBinding
import unnamed.ItemDetailDataBinding
import unnamed.LevelBrandViewHolder
import unnamed.RenderedItemBuilder
import unnamed.disableClickFor
import android.graphics.Color
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.model.item.ShopCommentBundle
import kotlin.random.Random
import unnamed.AnalyticsService
import unnamed.AnalyticsService2
import unnamed.DataItem
import unnamed.DescImage
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import unnamed.DeviceIdProvider
import unnamed.ItemDetailFoldBindingBase
import unnamed.ImagePreloader
import unnamed.ItemDetailUtils
import unnamed.LazyValue
import unnamed.StatusMsg
import unnamed.AnalyticsEvent2
import unnamed.traceIdFrom
import unnamed.setTextWeight
import androidx.constraintlayout.widget.ConstraintSet
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.ui.reviews.ReviewsSheetBehavior
import kotlinx.coroutines.launch
import unnamed.ScrollPositionTracker
import unnamed.clipToRoundRectWithBottomExtension
import android.content.res.Resources
import com.fd.lib.eventcenter.EventCenter
import com.fd.models.coment.Tag
import com.brimeto.android.model.item.Coupon
import com.brimeto.android.ui.comment.ShopCommentActivity
import com.google.android.material.tabs.TabLayout
import unnamed.ActivityAware
import unnamed.CellDetailTopTabBinding
import unnamed.ScreenUtils2
import unnamed.SignService
import com.fd.models.sign.SignCheckType
import unnamed.WindowSizeHelper
import android.animation.AnimatorSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import androidx.core.view.children
import com.brimeto.android.dialog.CouponDialog
import com.brimeto.android.model.item.DetailActInfoTag
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.PromotionDialogFragment
import unnamed.SimilarRecommendDialog
import android.content.res.Configuration
import com.fd.lib.wall.model.WallParam
import com.brimeto.android.model.ItemDetailData
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.item.ActReceiveResult
import com.brimeto.android.model.item.ActStatus
import okhttp3.Headers
import unnamed.BlankFragment
import unnamed.DetailCache
import unnamed.BaseResponse
import unnamed.LogUtil
import unnamed.SecKillResultDialog
import unnamed.WallDataSource
import com.fd.common.gallery.ImageGalleryActivity
import com.fd.models.KeyValue
import com.brimeto.android.dialog.PrimePriceDialog
import kotlin.Pair
import unnamed.BindingUtils
import unnamed.LocalBroadcaster
import unnamed.SaleInfoDialog
import unnamed.SelfShopDialog
import unnamed.ShipDetailDialog
import unnamed.SpecsDialogFragment
import unnamed.SystemBarsHelper
import androidx.appcompat.app.AppCompatActivity
import com.fd.api.search.SearchEntry
import com.brimeto.android.model.item.BizType
import com.brimeto.android.ui.item.ArrivalReminderActivity
import com.brimeto.android.ui.item.DetailWhatAppConfirmDialog
import unnamed.DiscoverTabFeature
import unnamed.LoginInterceptor
import unnamed.ShareTargetChecker
import unnamed.matchesCoordinate
import unnamed.addTraceEventFromTag
import androidx.databinding.DataBindingComponent
import com.brimeto.android.ui.home.ItemDetailSkuDialogs.showSkuDialog
import unnamed.ItemItemDetailBottomBackBinding
import unnamed.ItemItemDetailDetailImgBinding
import unnamed.ItemFragment
import unnamed.ViewHolderCreator

/**
 * Most behaviour sits in companion functions that take the fragment as their first argument. As
 * members of the companion they can read and write the fragment's private fields, which is how the
 * observers, renderers and click holders created there share state with the instance methods
 * further down.
 */
class ItemDetailFragment2 : BaseFragment(), ItemFragment {

    /**
     * One top tab: its title and the inclusive range of list positions it covers. setupTabs builds
     * these and stores each one in its tab's binding as listener. The scroll listener selects
     * every tab whose range holds the target position, and onTabSelected scrolls to
     * interval.first. Neighbouring ranges share an end, e.g. (0,2) and (2,5), so position 2
     * matches both; the later tab is selected last and stays selected.
     */
    class TitleInterval(val title: String, val interval: Pair<Int, Int>)

    companion object {
        @JvmStatic
        fun newInstance(): ItemDetailFragment2 {
            // No arguments are put in the bundle; the item id is read from the activity-scoped
            // detailViewModel instead.
            val bundle = Bundle()
            val fragment = ItemDetailFragment2()
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "ItemDetailFragment2"
        const val TAG_DETAIL_NEW_VIEW = "TAG_DETAIL_NEW_VIEW"
        /**
         * Preference key for whether the shop-level dialog may appear. onItemDetailLoaded reads it
         * with a default of true, and clearShopLevelFlag writes false under the same text spelled
         * out as a literal, so both spellings must stay equal.
         */
        private const val KEY_SHOPLEVEL_SHOW_FLAG = "key_shoplevel_show_flag"
        private const val KEY_SHOPLEVEL_GUIDE_SHOW_FLAG = "key_shoplevel_guide_show_flag"

        /**
         * Each list element is one row of up to three recommended items; bindShopInfo cuts the
         * shop's recommendations into these rows.
         */
        fun createShopRecommendAdapter(fragment: ItemDetailFragment2) =
            DataBoundListAdapter<List<ItemInfo>, ViewDataBinding>(
                ItemDetailResources.layout.item_detail_shop_recommend,
                lifecycleOwner = fragment
            )

        /**
         * Looks the model up in the activity's ViewModelStore under the default key, so it yields
         * the same instance as the detailViewModel property declared with activityViewModels, and
         * the same one any other fragment of that activity gets for this class.
         */
        fun createActivityViewModel(fragment: ItemDetailFragment2): ItemDetailActivityViewModel {
            val activity = fragment.requireActivity()
            return ViewModelProvider(activity).get(ItemDetailActivityViewModel::class.java)
        }

        /**
         * headerState is only reported, as the up value of the detail_page_slide event sent from
         * onDestroyView.
         */
        fun updateHeaderState(fragment: ItemDetailFragment2, headerState: Int) {
            fragment.headerState = headerState
        }

        /**
         * Showing sets VISIBLE before fading alpha to 1, so the fade is seen. Hiding sets GONE at
         * once, so the fade to 0 runs on a view that is no longer drawn and only leaves alpha at 0
         * for the next show.
         */
        fun showFloatLayout(fragment: ItemDetailFragment2, visible: Boolean) {
            if (visible) {
                fragment.binding.dlSeller.visibility = View.VISIBLE
                fragment.binding.dlSeller.animate().alpha(1.0f)
                return
            }
            fragment.binding.dlSeller.visibility = View.GONE
            fragment.binding.dlSeller.animate().alpha(0.0f)
        }

        /**
         * Every click on a holder built here opens the full reviews sheet, whichever child view
         * was hit.
         */
        fun <B : ViewDataBinding> createReviewsClickHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            viewHolder: BindingViewHolder4<B>
        ): ItemBinder<B> {
            return ClickActionHolder { itemBinder, view -> openAllReviews(fragment, itemBinder, view) }
        }

        fun bindCompareItems(viewHolder: BindingViewHolder4<*>, metaDataAdapter: MetaDataAdapter, position: Int, info: CompareItemsInfo) {
            (viewHolder.binding as ItemDetailProductQualityBinding).setCompareInfo(info)
            // Posted so the three subtitle views have been measured before alignTextHeights reads
            // their measuredHeight; run synchronously during binding, the values could still come
            // from an earlier layout.
            viewHolder.itemView.post { alignTextHeights(viewHolder) }
        }

        fun onTotalScrollYChanged(fragment: ItemDetailFragment2, totalScrollY: Int?) {
            fragment.updateTitleBarAlpha(totalScrollY)
        }

        /**
         * Logs the review entry with source "3", then opens AllReviewsSheetFragment for the
         * activity's item, passing no tags and empty strings in place of a selected tag.
         * itemBinder and view are taken only to match the ClickActionHolder signature.
         */
        fun openAllReviews(fragment: ItemDetailFragment2, itemBinder: ItemBinder<*>, view: View) {
            val mActivity = fragment.mActivity
            ItemDetailSkuDialogs.logReviewEntry(mActivity, "3", "")
            AllReviewsSheetFragment.show(
                fragment,
                fragment.activityViewModel.itemId,
                ArrayList(),
                "",
                ""
            )
        }

        /**
         * Reads binding.contentView, so it must not run before onCreateView has inflated the
         * binding. videoHelperDelegate is a lazy that onDestroyView replaces, so each new view
         * gets a helper bound to its own recycler view and visibleItemHelper.
         */
        fun createVideoHelper(fragment: ItemDetailFragment2): ItemDetailVideoHelper {
            val view = fragment.binding.contentView
            return ItemDetailVideoHelper(fragment, view, fragment.visibleItemHelper)
        }

        fun onShareInfo(fragment: ItemDetailFragment2, info: ShareInfo) {
            fragment.showShareSheet(info)
        }

        /**
         * Builds the adapter of the reviews row's photo strip with two renderers. Type 0 serves
         * each photo or video cover, and its clicks go to onBuyerShowClick; type 1 is the trailing
         * view-more cell, whose clicks open all reviews. bindCommentBundle emits DataItems with
         * exactly these two codes.
         */
        fun createBuyerShowAdapter(fragment: ItemDetailFragment2): MetaDataAdapter {
            val buyerShowFactory = AdapterFactory.createBinder<ViewDataBinding> { adapter, viewHolder -> createClickableHolder(fragment, adapter, viewHolder) }
            val buyerShowBinder = ViewHolderCreator(ItemDetailResources.layout.item_item_detail_item_buyer_show, buyerShowFactory)
            val buyerShowListener = BindingHelpers.itemBinder<ViewDataBinding>()
            val buyerShowType = RenderedItemBuilder(0, buyerShowBinder, buyerShowListener)

            val viewMoreFactory = AdapterFactory.createBinder<ViewDataBinding> { adapter, viewHolder -> createReviewsClickHolder(fragment, adapter, viewHolder) }
            val viewMoreBinder = ViewHolderCreator(ItemDetailResources.layout.item_item_detail_item_buyer_show_view_more, viewMoreFactory)

            return AdapterFactory.createFragmentAdapterFromArray(fragment, buyerShowType, RenderedItemBuilder<ViewDataBinding, Any?>(1, viewMoreBinder))
        }

        fun onAddCart(fragment: ItemDetailFragment2, params: AddCartParams) {
            fragment.showAddCartAnimation(params)
        }

        /**
         * Drives the loading dialog from the wish toggle request: LOADING shows it and any other
         * status hides it. On success, a response status of 1 shows the saved toast. The broadcast
         * then follows the wish flag of the activity's current item info rather than the response:
         * wish 0 sends the remove action with the item id, wish 1 sends the add action, and a null
         * item sends neither. On failure the response message is toasted.
         */
        fun handleWishResult(fragment: ItemDetailFragment2, result: ApiResponse<ItemCommonSingleColumnInfo?>?) {

            val response = result ?: return
            when (response.status) {
                Status.LOADING -> fragment.loadingDialog.show()
                else -> {
                    fragment.loadingDialog.hide()
                    if (response.isSuccess) {
                        val wishInfo = response.data
                        if (wishInfo?.status == 1)
                            fragment.showWishTip()

                        val info = fragment.activityViewModel.getCurrentItemInfo()
                        if (info != null && info.wish == 0) {
                            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("action_wish_list_remove").apply {
                                putExtra("wish_list_remove", info.id)
                            })
                        } else if (info?.wish == 1) {
                            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("action_wish_list_add"))
                        }
                    } else {
                        Toaster.show(response.message)
                    }
                }
            }
        }

        fun bindShopInfo(
            fragment: ItemDetailFragment2,
            viewHolder: BindingViewHolder4<*>,
            metaDataAdapter: MetaDataAdapter,
            position: Int,
            shopState: ShopDetailState
        ) {
            // Marked full span before the equality check, so a reused holder keeps spanning both
            // columns even when rebinding is skipped. The check uses ==, so an equal but new
            // ShopDetailState counts as already bound and sends no trace event again.
            ViewUtils.markFullSpan(viewHolder.itemView)
            if ((viewHolder.binding as ItemDetailShopHeader2Binding).shopState == shopState) return

            (viewHolder.binding as ItemDetailShopHeader2Binding).setShopState(shopState)
            (viewHolder.binding as ItemDetailShopHeader2Binding).reviewLayout.setUi(shopState.shopCommentBundle?.ui)
            (viewHolder.binding as ItemDetailShopHeader2Binding).reviewLayout.setData(shopState.shopCommentBundle?.data)

            fragment.addTraceEvent(
                "detail_view_shop_btn_show",
                GsonHolder.getGson().toJson(mapOf("itemId" to fragment.activityViewModel.itemId))
            )

            // Show at most 9 recommended items, grouped into rows of 3
            shopState.recommendItems?.let {
                // Recommendations need at least three items. Worked example: with 7 items the
                // starts are 0, 3 and 6, giving rows of 3, 3 and 1. With 12 items the bound is
                // minOf(9, 12) = 9, so starts 0, 3 and 6 give three full rows and items 9 to 11
                // are left out.
                val item = it.takeIf { it1 -> it1.size > 2 }
                if (item != null) {
                    val adapter = fragment.shopRecommendAdapter
                    (0 until minOf(9, item.size) step 3).map { start ->
                        item.subList(start, minOf(item.size, start + 3))
                    }.let {
                        adapter.submitList(it)
                    }
                }
            }

            // A count that is missing or not a whole number parses to 0, and then no click
            // listener is set on the review block.
            val commentCount = shopState.shopCommentBundle?.data?.shopCommentCount?.toIntOrNull() ?: 0
            if (commentCount > 0)
                (viewHolder.binding as ItemDetailShopHeader2Binding).reviewLayout.root.setOnClickListener { v -> onShopCommentClick(fragment, v) }

            (viewHolder.binding as ItemDetailShopHeader2Binding).contactLayout.bindShopContacts(
                fragment.getPageName(),
                shopState.shopInfo,
                fragment.activityViewModel.getCurrentItemInfo(),
                false
            )
            (viewHolder.binding as ItemDetailShopHeader2Binding).reviewLayout.setShowMore(true)
            (viewHolder.binding as ItemDetailShopHeader2Binding).shopCardLayout.bindShopCard(
                fragment.mActivity,
                shopState.shopInfo?.extInfo,
                shopState.shopInfo?.id,
                null
            )
        }

        fun onTrackClick(fragment: ItemDetailFragment2, view: View, aid: String, param: Map<String, Any>) {
            fragment.addTraceEvent(aid, GsonHolder.getGson().toJson(param))
        }

        /**
         * The order is part of the contract: setupTabs reads index 0 for the first tab, 1 for the
         * reviews tab and 2 for the details tab, by position.
         */
        fun createTabTitles(fragment: ItemDetailFragment2): Array<String> {
            return arrayOf(
                fragment.getString(ItemDetailResources.string.item_top_goods),
                fragment.getString(ItemDetailResources.string.reviews),
                fragment.getString(ItemDetailResources.string.item_top_details),
                fragment.getString(ItemDetailResources.string.shop_recommend)
            )
        }

        /**
         * Behaves like createReviewsClickHolder; buildTagPercentAdapter uses it, so a tap on any
         * tag share bar opens the full reviews sheet.
         */
        fun <B : ViewDataBinding> createReviewsHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            viewHolder: BindingViewHolder4<B>
        ): ItemBinder<B> {
            return ClickActionHolder { itemBinder, view -> openAllReviews(fragment, itemBinder, view) }
        }

        /**
         * RecyclerView throws when an adapter is notified while it is computing a layout, so the
         * change to row 0, the media header, is skipped in that case. scrollToPosition posts this
         * call so it runs outside the current pass.
         */
        fun refreshHeader(fragment: ItemDetailFragment2) {
            if (!fragment.binding.contentView.isComputingLayout)
                fragment.adapter.notifyItemChanged(0)
        }

        /**
         * Title taps toggle the out-of-stock sheet. Collapsed goes to half expanded, expanded or
         * half expanded goes to collapsed, and any other state, such as dragging or settling, is
         * left alone.
         */
        fun toggleBottomSheet(behavior: BottomSheetBehavior<*>, view: View?) {
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED || behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        /**
         * Installed on every top tab view by setupTabs. Setting ignoreTouch marks the coming
         * selection as user-driven: onScrolled stops choosing tabs from the scroll position, and
         * onTabSelected scrolls the list to the tab's range. Returning false lets the tab still
         * handle the touch; onTouchReset clears the flag when the list itself is touched.
         */
        fun onListTouched(fragment: ItemDetailFragment2, view: View, event: MotionEvent): Boolean {
            fragment.ignoreTouch = true
            return false
        }

        private fun updateQuestionAlert(fragment: ItemDetailFragment2, showAlert: Boolean?) {
            if (showAlert == true) {
                when (fragment.resources.getBoolean(ItemDetailResources.bool.contact_seller_tip_change)) {
                    true ->
                        fragment.binding.tvSellerTip.setText(ItemDetailResources.string.detail_question_alert1)
                    else ->
                        fragment.binding.tvSellerTip.setText(ItemDetailResources.string.detail_question_alert)
                }

                fragment.binding.tvSellerTip.visibility = View.VISIBLE
                fragment.binding.questionAlertIndicator.visibility = View.VISIBLE
            } else {
                // Shrinks the alert to zero width, then the listener hides it
                ObjectAnimator.ofInt(
                    fragment.binding.tvSellerTip,
                    WidthProperty(Int::class.java),
                    fragment.binding.tvSellerTip.width,
                    0
                ).apply {
                    duration = 300
                    addListener(HideViewsAnimatorListener(fragment))
                    start()
                }
            }
        }

        /**
         * Reacts to the item's additional data request, which carries the shop and rank responses.
         * A null or LOADING result is ignored. Any other result starts the recommendation wall
         * load and sends one outcome trace event, then decides how the floating contact button
         * looks.
         */
        fun onDetailStateChanged(fragment: ItemDetailFragment2, result: Resource<ItemDetailOther>?) {
            if (result == null || result.status == Status.LOADING) {
                return
            }

            // Runs on every non-loading delivery, including errors and the re-delivery a new view
            // observer receives, so the wall's load can be called more than once per page.
            fragment.wallFacade.load()

            val errorEvent = "product_detail_other_error"
            val errorShopId = JSONObject()
            errorShopId["shopId"] = fragment.detailViewModel.getCurrentItemInfo()?.shop_id
            errorShopId["itemId"] = fragment.detailViewModel.getCurrentItemInfo()?.id
            // Despite its name, errorShopIdStr holds both shopId and itemId, and it is the payload
            // of every event below, success events included.
            val errorShopIdStr = errorShopId.toString()
            when {
                // Success is reported only when neither the shop info nor the rank sub-response is
                // present and failed; an absent sub-response counts as fine. Any other status,
                // including one that is neither SUCCESS nor ERROR, logs the error event.
                result.isStatusSuccess -> {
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
                // The contact branches are tried in order. An ERROR result only logs and leaves
                // the floating button as it was. An instant-message contact wins over other
                // channels: it uses a fixed icon and puts the click on clSeller. Other channels
                // load their icon from a URL and put the click on ivContactUs. With no channel at
                // all, both layers are hidden.
                result.status == Status.ERROR -> {
                    fragment.addTraceEvent(
                        "im_detail_entry_resp_fail",
                        errorShopIdStr
                    )
                }

                fragment.detailViewModel.hasInstantMsgContact() -> {
                    fragment.binding.dlSeller.show()
                    fragment.binding.clSeller.show()
                    fragment.binding.ivContactUs.setImageResource(ItemDetailResources.drawable.icon_flow_contact_seller)
                    fragment.binding.clSeller.setOnClickListener {
                        fragment.addTraceEvent(
                            "im_detail_floating_icon_click",
                            errorShopIdStr
                        )
                        // The chat opens only when the shop has an instant_msg contact with a
                        // non-empty URL; otherwise the tap is only logged.
                        val contactInfo =
                            fragment.detailViewModel.getShopInfo()?.contactInfoList?.firstOrNull {
                                it.type == "instant_msg"
                            }
                        if (contactInfo != null && !contactInfo.contactUrl.isNullOrEmpty()) {
                            val itemChatRoomUrl = buildItemChatUrl(contactInfo.contactUrl, fragment.detailViewModel.getCurrentItemInfo())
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

                fragment.detailViewModel.hasAnyContactChannel() -> {
                    fragment.binding.dlSeller.show()
                    fragment.binding.clSeller.show()
                    ImageLoader2.loadImageSimple(
                        fragment.mActivity,
                        fragment.detailViewModel.getContactIconUrl(),
                        fragment.binding.ivContactUs
                    )
                    fragment.binding.ivContactUs.setOnClickListener {
                        onContactSellerClicked(fragment, it)
                    }
                }
                else -> {
                    fragment.binding.clSeller.hide()
                    fragment.binding.dlSeller.hide()
                }

            }

        }

        /**
         * Handles the sku popup result. The empty view is hidden 4 s later, launchWhenResumed
         * holds the cart animation until the fragment is resumed, and the cart opens when the
         * result's gotoCart is true. A null bundle is ignored.
         */
        private fun onAddCartResult(fragment: ItemDetailFragment2, bundle: AddCartResultBundle?) {
            bundle ?: return

            fragment.binding.root.postDelayed({ hideLoadingView(fragment) }, 4000)
            fragment.lifecycleScope.launchWhenResumed { fragment.showAddCartAnimation(bundle.cartParams) }

            val cartInfo = bundle.cartInfo
            if (cartInfo?.gotoCart == true) {
                BridgeRegistry.getInstance(CartNavigator::class.java).openCart(fragment.mActivity)
            }
        }

        private fun hideLoadingView(fragment: ItemDetailFragment2) {
            // Runs 4 s after the add-to-cart result, by which time the activity may be gone, so a
            // missing or destroyed activity skips the view update.
            if (fragment.activity == null || fragment.activity!!.isDestroyed) {
                return
            }

            fragment.binding.emptyView.visibility = View.GONE
        }

        /**
         * Renders the back row after the wall. The GIF is picked by layout direction. The
         * back-icon view event is sent once per fragment, and only for a Success state.
         */
        private fun bindBackGifView(
            fragment: ItemDetailFragment2,
            holder: ItemItemDetailBottomBackBinding
        ) {
            val backIcon = if (fragment.context?.isRtlLayout() == true) {
                ItemDetailResources.drawable.back_gif_rtl
            } else {
                ItemDetailResources.drawable.back_gif
            }
            Glide.with(holder.backImage).asGif()
                .load(backIcon).into(holder.backImage)
            if (holder.state is SealedState.Success) {
                if (fragment.exposedEvents.add("product_detail_back_icon_view")) {
                    fragment.addTraceEvent("product_detail_back_icon_view", null)
                }
            }
            val maxWidth = TextMaxWidthRunnable(holder.backLabel)
            OnLayoutRunner.add(holder.backLabel, maxWidth)
        }

        /**
         * This is not a pure query. handleBackPress runs first and, when the reviews sheet is up,
         * closes it or its enlarged image and returns true. Only when it returns false is the
         * out-of-stock sheet's visibility checked.
         */
        fun isBottomPanelShowing(fragment: ItemDetailFragment2): Boolean {
            return fragment.handleBackPress() || fragment.binding.includeBottomSheet.root.isVisible
        }

        /**
         * Supplied to OffsetStaggeredGridLayoutManager. Any positive count yields the number of
         * tabs currently in tl, whatever the count was; zero or a negative count yields 0.
         */
        fun getScrollOffset(fragment: ItemDetailFragment2, count: Int): Int {
            return if (count > 0) fragment.binding.tl.tabCount else 0
        }

        fun bindBrandHolder(fragment: ItemDetailFragment2, value: ItemItemDetailDetailImgBinding) {
            fragment.traceBrandExposure(value)
        }

        fun requestDetail(fragment: ItemDetailFragment2) {
            fragment.detailViewModel.fetchCurrentItemDetail()
        }

        fun <B : ViewDataBinding> createGalleryHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            viewHolder: BindingViewHolder4<B>
        ): ItemBinder<B> {
            return ClickActionHolder { holder, view -> onGalleryClicked(fragment, holder, view) }
        }

        fun onGalleryClicked(fragment: ItemDetailFragment2, holder: ItemBinder<*>, view: View) {
            // The holder must carry an ItemItemDetailDetailImgBinding; any other binding makes
            // this cast throw.
            val image = (holder.holder.binding as ItemItemDetailDetailImgBinding).image
            // A null image leaves the click without effect.
            if (image != null) {
                fragment.openDetailGallery(image)
            }
        }

        fun <B : ViewDataBinding> createDismissHolder(adapter: RecyclerView.Adapter<*>, viewHolder: BindingViewHolder4<B>): ItemBinder<B> {
            return ClickActionHolder { holder, view -> onDismissClicked(holder, view) }
        }

        /**
         * currentPosition is the first index of type code 6, so the spacing decoration receives
         * the position just after that row. When no row has code 6 the index is -1 and this
         * returns 0; before the first list arrives the default 8 gives 9.
         */
        fun getNextPosition(fragment: ItemDetailFragment2): Int {
            return fragment.currentPosition + 1
        }

        /**
         * Scrolls so the first type 7 row, the details heading, is at the top, using the tab count
         * of tl as the offset. It clears ignoreTouch so scrolling drives tab selection again. The
         * event is reset to null so it is not replayed when the LiveData is observed again.
         */
        fun onScrollRequested(fragment: ItemDetailFragment2, event: ScrollEvent?) {
            if (event != null) {
                fragment.ignoreTouch = false
                val manager = fragment.binding.contentView.layoutManager as? StaggeredGridLayoutManager
                manager?.scrollToPositionWithOffset(fragment.indexOfType7, fragment.binding.tl.tabCount)
                fragment.detailViewModel.scrollEvent.value = null

            }
        }

        private fun onContactSellerClicked(fragment: ItemDetailFragment2, it: View) {
            fragment.ClickHandler().onContactClick(it)
        }

        /**
         * The wishlist route opens first; the click event then records the current item id under
         * goodId.
         */
        private fun onSavedListsClick(
            fragment: ItemDetailFragment2,
            view: View
        ) {
            //收藏列表
            RouteRegistry.resolvePath("wishlist").open(fragment.requireContext())
            val wishDialogJsonObject = JsonObject()
            wishDialogJsonObject.addProperty("goodId", fragment.detailViewModel.itemId)
            fragment.addTraceEvent("event_goods_detail_savedLists_clicked", wishDialogJsonObject.toString())
        }

        /**
         * The fully qualified name picks the WallDataSource class of this package over the
         * imported unnamed.WallDataSource, which showNoStockTip implements as an interface. The
         * wall gets its own CtmTracker2 for this fragment.
         */
        fun createWallFacade(fragment: ItemDetailFragment2): WallFacade {
            return WallFacade(
                fragment,
                com.brimeto.android.ui.home.WallDataSource(fragment),

                CtmTracker2(fragment)
            )
        }

        /** The row after the wall that takes the user back; the wall's recycler view shows it last. */
        fun createBottomBackAdapter(fragment: ItemDetailFragment2): DataBoundListAdapter<SealedState, ItemItemDetailBottomBackBinding> =
                DataBoundListAdapter(
                    ItemDetailResources.layout.item_item_detail_bottom_back,
                    handlersFactory = AdapterFactory.createBinder { _, _ ->
                        ClickActionHolder { _, _ ->
                            fragment.addTraceEvent("product_detail_back_icon_click", null)
                            // On androidx activities onBackPressed goes through the
                            // OnBackPressedDispatcher, so the callback from onViewCreated runs
                            // first and closes an open reviews sheet before the page is left.
                            fragment.activity?.onBackPressed()
                        }
                    },
                    lifecycleOwner = fragment,
                    renderExtraFunc = { holder: ItemItemDetailBottomBackBinding -> bindBackGifView(fragment, holder) }
                )

        fun createCtmTracker(fragment: ItemDetailFragment2): CtmTracker2 {
            return CtmTracker2(fragment)
        }

        // Whether the list item at the position is the recommend header (view type 6).
        @JvmStatic
        fun isTagPercentAt(fragment: ItemDetailFragment2, adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
            // getOrNull and the safe casts make a null list, an out-of-range position or a
            // non-DataItem entry return false instead of throwing.
            return ((fragment.viewModel.getDisplayList().value as List<*>?)?.getOrNull(position) as DataItem<*>?)?.typeCode == 6

        }

        /**
         * Used as the comparison of the placeholder row built in loadItemDetail; it reports any
         * two details as different.
         */
        @JvmStatic
        fun isSameDetail(detail: ItemDetail, other: ItemDetail): Boolean = false

        @JvmStatic
        fun expandSheetToMeasured(fragment: ItemDetailFragment2, view: TextView) {
            // The peek height becomes the title's measured height, so the collapsed sheet shows
            // just the title. showNoStockTip posts this call so the title is measured with its new
            // text first. The sheet then opens to its half-expanded state.
            val bottomSheetBehavior = BottomSheetBehavior.from(fragment.binding.includeBottomSheet.contentLayout)
            bottomSheetBehavior.peekHeight = view.measuredHeight
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        @JvmStatic
        fun collapseSheet(behavior: BottomSheetBehavior<*>, view: View) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        @JvmStatic
        fun buildTagPercentAdapter(
            fragment: ItemDetailFragment2
        ): DataBoundListAdapter<Any?, ViewDataBinding> {
            return DataBoundListAdapter<Any?, ViewDataBinding>(
                R.layout.item_tag_percent,
                lifecycleOwner = fragment,
                handlersFactory = AdapterFactory.createBinder { adapter, holder ->
                    createReviewsHolder(
                        fragment,
                        adapter,
                        holder
                    )
                }
            )
        }

        /**
         * Holds the size rows of the selected sku; updateSkuSizeChart fills it through
         * getTagsResource when a row has more than two entries.
         */
        @JvmStatic
        fun buildSizeChartAdapter(fragment: ItemDetailFragment2): DataBoundListAdapter<Any?, ViewDataBinding> {
            return DataBoundListAdapter<Any?, ViewDataBinding>(
                R.layout.item_item_detail_overview_size_chart,
                lifecycleOwner = fragment
            )
        }

        /**
         * Used for the buyer-show cells and the reviews row. onBuyerShowClick acts only when the
         * clicked view is cl_buyer_show, so other children of those rows do nothing here.
         */
        @JvmStatic
        fun <B : ViewDataBinding> createClickableHolder(
            fragment: ItemDetailFragment2,
            adapter: RecyclerView.Adapter<*>,
            holder: BindingViewHolder4<B>
        ): ItemBinder<B> {
            return ClickActionHolder { clickedHolder: ItemBinder<*>, view: View ->
                onBuyerShowClick(fragment, clickedHolder, view)
            }
        }

        @JvmStatic
        fun createBrandGoodsHolder(
            fragment: ItemDetailFragment2,
            adapter: MetaDataAdapter,
            parent: ViewGroup,
            inflater: LayoutInflater,
            options: DataBindingComponent?
        ): LevelBrandViewHolder {
            return LevelBrandViewHolder(parent, createCtmTracker(fragment))
        }

        @JvmStatic
        fun bindBrandGoods(
            holder: LevelBrandViewHolder,
            adapter: MetaDataAdapter,
            position: Int,
            data: LevelBrandGoodsData?
        ) {
            holder.bind(data)
            ViewUtils.markFullSpan(holder.itemView)
        }

        /**
         * Dispatches clicks inside the overview row by view id, after disableClickFor is applied
         * to the tapped view. Branches read their data from the bound ItemDetailDataBinding, so
         * holders wired to this must use that binding. Ids not listed have no effect.
         */
        @JvmStatic
        fun onItemClick(fragment: ItemDetailFragment2, itemBinder: ItemBinder<*>, view: View) {
            view.disableClickFor()
            when (view.id) {
                R.id.box_festival_bar -> {
                    fragment.showLogin()
                }
                // The promotion link or dialog opens only when the item has act info tags;
                // showActInfoTags chooses between the two.
                R.id.front_promotion_container, R.id.tv_promotion -> {
                    val detail = (itemBinder.holder.binding as ItemDetailDataBinding).itemDetail
                    detail?.itemDetail?.itemDetailActTagInfo?.actInfoTagList?.let {
                        fragment.showActInfoTags((itemBinder.holder.binding as ItemDetailDataBinding).itemDetail?.itemDetail?.id.orEmpty(), it)
                    }
                }
                R.id.ship_from_layout, R.id.ship_from_layout_detail -> {
                    fragment.showShipTimeTipDialog()
                }
                R.id.iv_question_self_shop, R.id.by_fordeal, R.id.v_self_click -> {
                    fragment.showShopLevelDialog()
                }
                R.id.v_sku_click -> {
                    fragment.showSkuDialog(fragment.detailViewModel)
                }
                // The coupon dialog opens whenever the bound detail has a coupons value, even an
                // empty one.
                R.id.v_coupon -> {
                    val detail = (itemBinder.holder.binding as ItemDetailDataBinding).itemDetail
                    if (detail?.coupons != null) {
                        fragment.showCouponDialog()
                    }
                }
                R.id.tv_get -> {
                    fragment.applyCoupon((itemBinder.holder.binding as ItemDetailDataBinding).couponSection.coupon)
                }
                R.id.iv_banner -> {
                    val url = (itemBinder.holder.binding as ItemDetailDataBinding).itemDetail?.banner?.url
                    if (url != null) {
                        RouteRegistry.resolvePath(url)
                            .open(fragment.mActivity)
                    }
                }
                R.id.v_spec -> {
                    fragment.showSpecificationDialog()
                }
                // A loaded size chart opens directly. Without one, a non-blank item id opens the
                // page by id. With neither, nothing opens, yet the click event is still sent.
                R.id.v_size_chart -> {
                    val detail = (itemBinder.holder.binding as ItemDetailDataBinding).itemDetail
                    val itemDetailInfo = detail?.itemDetail
                    val sizeChart = itemDetailInfo?.sizeChart
                    val itemId = itemDetailInfo?.id
                    if (sizeChart != null) {
                        SizeChartActivity.launch(sizeChart, fragment.mActivity, itemId)
                    } else if (itemId != null && !itemId.isBlank()) {
                        SizeChartActivity.launchByItemId(itemId, fragment.mActivity)
                    }
                    fragment.addTraceEvent(
                        "product_detail_mysize_click",
                        GsonHolder.gson.toJson(
                            mapOf(
                                Pair(
                                    "id",
                                    fragment.detailViewModel.itemId
                                )
                            )
                        )
                    )
                }
                R.id.tv_review -> {
                    fragment.addTraceEvent(
                        "event_detail_head_review_clicked",
                        GsonHolder.gson.toJson(
                            mapOf(
                                Pair(
                                    "id",
                                    fragment.detailViewModel.itemId
                                )
                            )
                        )
                    )
                    AllReviewsSheetFragment.show(
                        fragment,
                        fragment.detailViewModel.itemId,
                        ArrayList(),
                        "",
                        ""
                    )
                }
                // The rank link comes from the rankInfo LiveData rather than from the binding; a
                // missing DTO passes a null URL to resolvePath.
                R.id.layout_rank -> {
                    val dtoData = fragment.detailViewModel.rankInfo.value as ItemRankDTO?
                    val clientUrl = dtoData?.client_url
                    RouteRegistry.resolvePath(clientUrl)
                        .open(fragment.mActivity)
                }
            }
        }

        @JvmStatic
        fun onViewShopClick(fragment: ItemDetailFragment2, itemBinder: ItemBinder<*>, view: View) {
            // Acts only when the holder's binding has the shop state set by bindShopInfo; the
            // click source is passed as module.
            val state = (itemBinder.holder.binding as ItemDetailShopHeader2Binding).shopState
            if (state != null) {
                fragment.addTraceEvent(
                    "detail_view_shop_btn_click",
                    GsonHolder.gson.toJson(
                        Pair(
                            "itemId",
                            fragment.detailViewModel.itemId
                        )
                    )
                )
                fragment.detailViewModel.onShopClick(fragment.mActivity, state.shopInfo, "module")
            }
        }

        @JvmStatic
        fun onValuesReceived(fragment: ItemDetailFragment2, values: Array<String>) {
            val detail = fragment.detailViewModel.getCurrentItemDetail()
            detail?.itemDetail
        }

        @JvmStatic
        fun onTraceSimilarListener(fragment: ItemDetailFragment2): ValueObserver<String?> {
            // The returned observer forwards each sku image to onSkuImageChanged. titleFlow keeps
            // a single instance of it, so repeated observe calls with the same owner do not add a
            // second observer.
            return ValueObserver { s: String? -> fragment.onSkuImageChanged(s) }

        }

        @JvmStatic
        fun traceSimilarClose(fragment: ItemDetailFragment2, traceCode: String) {
            fragment.addTraceEvent(
                "detail_similar_recommend_close",
                traceCode
            )
        }

        @JvmStatic
        fun traceSimilarShop(fragment: ItemDetailFragment2, traceCode: String) {
            fragment.addTraceEvent(
                "detail_similar_recommend_shop",
                traceCode
            )
        }

        @JvmStatic
        fun onStatusChanged(
            fragment: ItemDetailFragment2,
            status: Status,
        ) {
            // Drives the empty view from the load status. Any non-loading status resets the list
            // to the top and the header image to index 0; only SUCCESS also brings the reviews
            // sheet in line with the new item.
            if (status == Status.LOADING) {
                fragment.binding.emptyView.showWaiting()
            } else {
                fragment.binding.emptyView.hide()
                fragment.scrollToTop()
                fragment.scrollToPosition(0)
                if (status == Status.SUCCESS) {
                    fragment.syncReviewsSheet()
                }
            }
        }

        @JvmStatic
        fun bindCommentBundle(
            fragment: ItemDetailFragment2,
            holder: BindingViewHolder4<*>,
            adapter: MetaDataAdapter,
            position: Int,
            bundle: ItemCommentBundle
        ) {
            // Casts without a check, so renderer 2 must inflate a layout whose binding is
            // ItemDetailCommentBinding.
            val binding = holder.binding as ItemDetailCommentBinding
            ViewUtils.markFullSpan(holder.itemView)
            // The same bundle is already bound
            if (binding.info != null && bundle === binding.info) {
                return
            }
            with(ItemDetailBinder) { fragment.bindComments(fragment.mActivity, binding, bundle, CommentsCallback(fragment)) }
            // Videos come before images, all with code 0 and with videos flagged; a null URL
            // becomes an empty string. Worked example: 2 videos, 3 images and haveViewMore "1"
            // give six entries: two videos, three images and one code 1 view-more cell.
            val list = ArrayList<DataItem<*>>()
            bundle.buyerShow?.videos?.let { supportVideos ->
                list.addAll(supportVideos.map { video ->
                    DataItem(0, UICommentPhoto(video?.cover ?: "", true))
                })
            }
            bundle.buyerShow?.images?.let { images ->
                list.addAll(images.map { image ->
                    DataItem(0, UICommentPhoto(image ?: ""))
                })
            }
            if (bundle.buyerShow?.haveViewMore == "1") {
                list.add(DataItem(1, ""))
            }
            fragment.buyerShowAdapterLazy.value.submitList(list)
            fragment.tagPercentAdapter.submitList(bundle.uiTagPercents)
        }

        @JvmStatic
        fun onItemDetailLoaded(
            fragment: ItemDetailFragment2,
            resource: Resource<ItemDetail>?
        ) {
            // Main observer of itemDetailResult. A similar-item redirect finishes the activity.
            // Otherwise the handler sets error visuals for status code 6003, then rebinds and
            // traces on every non-loading result. It also hooks the sku model, sends the
            // size-chart and analytics events, and decides whether the shop-level dialog shows.
            if (fragment.showSimilarRecommend(resource)) {
                fragment.activity?.finish()
                return
            }
            var statusMsg: StatusMsg? = null
            if (resource?.data?.statusMsg != null) {
                statusMsg = resource.data?.statusMsg
            }
            // Only the empty view's text, picture and button label change here; whether the view
            // is shown is left to the load status observers.
            if (statusMsg != null && statusMsg.code == 6003) {
                fragment.binding.emptyView.setErrorText(statusMsg.msg)
                fragment.binding.emptyView.setErrorDrawable(
                    fragment.resources.getDrawable(ItemDetailResources.drawable.pic_detail_6003_error)
                )
                fragment.binding.emptyView.setBtnText(fragment.resources.getString(ItemDetailResources.string.back))
            }
            //数据加载触发器
            if (resource != null && resource.status !== Status.LOADING) {
                // invalidateAll makes every binding expression of the page re-evaluate against the
                // new detail.
                fragment.binding.invalidateAll()

                //联系客服展示埋点
                val data = resource.data
                if (!data?.itemDetail?.contactSeller?.contactUrl.isNullOrBlank()) {
                    fragment.mActivity?.let { activity ->
                        activity.addTraceEvent(
                            "bottombar_seller_show",
                            GsonHolder.getGson().toJson(mapOf("item_id" to fragment.detailViewModel.itemId))
                        )
                    }
                }

                // The checks below use != false, so a missing sub-response counts as success. Only
                // a present sub-response whose isSuccess() is false, or a resource that is not
                // successful, sends the main error event.
                val ctx = JSONObject()
                ctx.put("shopId", fragment.detailViewModel.getCurrentItemInfo()?.shop_id)
                ctx.put("itemId", fragment.detailViewModel.getCurrentItemInfo()?.id)
                val ctxStr: String = ctx.toString()
                //商详数据加载状态埋点
                if (!(resource.isStatusSuccess
                        && data?.itemDetailResponse?.isSuccess() != false
                        && data?.cheetahActResponse?.isSuccess() != false
                        && data?.shipResponse?.isSuccess() != false
                        && data?.shopRecommendResp?.isSuccess() != false
                        && data?.couponResponse?.isSuccess() != false
                        && data?.shopTagResp?.isSuccess() != false
                        && data?.isWishResponse?.isSuccess() != false
                        && data?.itemCommentBundleResp?.isSuccess() != false)
                ) {
                    fragment.addTraceEvent("product_detail_main_error", ctxStr)
                } else {
                    fragment.addTraceEvent("product_detail_main_success", ctxStr)
                }
                // Runs only for non-loading results that carry data, so the reviews model follows
                // the item once its detail is in.
                resource.data?.let { fragment.refreshReviews(it) }
            }
            // Everything in this block needs sku data, so a detail without skuInfo leaves the
            // bottom action layout's enabled state untouched.
            val skuInfo: ItemDetailSkuInfo? = fragment.detailViewModel.getCurrentItemDetail()?.skuInfo
            if (skuInfo != null) {
                fragment.binding.bottomActionLayout.isEnabled = true

                val itemId = resource?.data?.itemDetail?.id
                if (itemId != null && itemId.isNotEmpty()) {
                    // updateSkuInfo runs only when the activity-scoped sku model holds a different
                    // item, so a second delivery of the same item, such as after the view is
                    // recreated, keeps the model's current state.
                    if (fragment.skuDialogViewModel.itemId != itemId) {
                        fragment.skuDialogViewModel.updateSkuInfo(
                            fragment.detailViewModel.getCurrentItemDetail()?.skuInfo,
                            fragment.detailViewModel.getCurrentItemInfo()?.sizeChart,
                            itemId
                        )
                    }
                }
                fragment.binding.setSkuViewModel(fragment.skuDialogViewModel)
                // Observing again on each result adds nothing, because LiveData ignores an
                // observer already registered with the same owner, and titleFlow and
                // getSkuImagesResource return the same instances every time.
                fragment.skuDialogViewModel.skuInfoEvent
                    .observe(fragment.viewLifecycleOwner, fragment.titleFlow)
                fragment.skuDialogViewModel.coordinatesEvent
                    .observe(fragment.viewLifecycleOwner, fragment.getSkuImagesResource())
                //处理切换datainfo skuimg
                resource?.data?.itemDetail?.let {
                    it.mediaGroups?.firstOrNull { it.type == MediaType.IMG }?.skuImg = null
                }
            }
            // The size exposure is sent only when the chart has info, the item has more than one
            // sku attribute and show_size is true.
            if (ItemDetailTextUtils.hasSizeChartInfo(fragment.detailViewModel.getCurrentItemInfo()?.sizeChart)) {
                if ((fragment.detailViewModel.getCurrentItemInfo()?.sku_attrs?.size ?: 0) > 1) {
                    if(fragment.detailViewModel.getCurrentItemInfo()?.show_size == true) {
                        fragment.addTraceEvent(
                            "product_detail_mysize_exposure",
                            GsonHolder.getGson().toJson(
                                mapOf(
                                    Pair("id", fragment.detailViewModel.itemId)
                                )
                            )
                        )
                    }
                }
            }
            //商详数据通知埋点
            var sku: SkuInfo? = null
            if (resource != null) {
                val itemSns = resource.data?.itemDetail
                if (itemSns != null) {
                    // A random sku of the item, or null when it has none, is sent with the view
                    // analytics. Any exception from the analytics service is swallowed, so it
                    // cannot stop the rest of this handler.
                    var skuInfos: List<SkuInfo>? = ArrayList(itemSns.skus.values)
                    if (skuInfos.isNullOrEmpty()) {
                        skuInfos = null
                    }
                    sku = skuInfos?.let { it[Random.nextInt(it.size)] }
                    try {
                        BridgeRegistry.getInstance(AnalyticsService::class.java).trackItemDetail(
                            traceIdFrom(resource), itemSns.id,
                            itemSns.cur, itemSns.display_discount_price, itemSns.newCatId,
                            if (sku == null) null else sku.id
                        )
                    } catch (e: Exception) {
                        // do nothing
                    }
                    // A non-empty statusInfo opens the out-of-stock sheet with that text as its
                    // title.
                    if (itemSns.statusInfo != null && itemSns.statusInfo.isNotEmpty()) {
                        fragment.showNoStockTip(itemSns.statusInfo)
                    }
                }
            }

            // Every condition must hold: a successful resource, a non-blank shop level title, a
            // non-blank shop comment count other than "0", flagged false, and the stored
            // preference still true, which is its default. Worked example: a count of "0" gives
            // false whatever the rest. The shopLevelShow observer in onCreateView opens the dialog
            // on true.
            fragment.detailViewModel.shopLevelShow.value =
                resource != null
                        && resource.isSuccess
                        && resource.data?.shopLevel?.title?.isNotBlank() == true
                        && resource.data?.shopTag?.shopCommentCount
                    ?.isNotBlank() == true && "0" != resource.data?.shopTag?.shopCommentCount && !fragment.flagged && PreferenceStore.read(
                    DeviceIdProvider.getRawDeviceId(), KEY_SHOPLEVEL_SHOW_FLAG, true
                ) == true

            if (fragment.detailViewModel.hasImIcon()) {
                fragment.addTraceEvent("im_entrance_detail_showed", "")
            }
        }

        @JvmStatic
        fun onCompareItemClick(
            fragment: ItemDetailFragment2,
            itemBinder: ItemBinder<*>,
            view: View
        ) {
            val binding = itemBinder.holder.binding as ItemDetailProductQualityBinding
            // cl_single and item1 both open the first compared item, while item2 and item3 open
            // the second and third. getOrNull turns a missing item into a null URL, and mActivity
            // is asserted non-null.
            val isSingle =  view.id == ItemDetailResources.id.cl_single || view.id == ItemDetailResources.id.item1
            if(isSingle) {
                RouteRegistry.resolvePath(binding.compareInfo?.items?.getOrNull(0)?.client_url)
                    .navigate(fragment.mActivity!!)
            } else if(view.id == ItemDetailResources.id.item2) {
                RouteRegistry.resolvePath(binding.compareInfo?.items?.getOrNull(1)?.client_url)
                    .navigate(fragment.mActivity!!)
            } else if(view.id == ItemDetailResources.id.item3) {
                RouteRegistry.resolvePath(binding.compareInfo?.items?.getOrNull(2)?.client_url)
                    .navigate(fragment.mActivity!!)
            }

        }

        @JvmStatic
        fun alignTextHeights(viewHolder: BindingViewHolder4<*>) {
            val h1 = (viewHolder.binding as ItemDetailProductQualityBinding).itemOne.subtitleView.measuredHeight
            val h2 = (viewHolder.binding as ItemDetailProductQualityBinding).itemTwo.subtitleView.measuredHeight
            val h3 = (viewHolder.binding as ItemDetailProductQualityBinding).itemThree.subtitleView.measuredHeight
            // Gives the three subtitles the tallest measured height so the columns line up. Worked
            // example: heights of 40, 56 and 48 px give 56 for all three. The second and third
            // subtitles also get the accent colour and weight 500.
            val height = h1.coerceAtLeast(h2).coerceAtLeast(h3)
            (viewHolder.binding as ItemDetailProductQualityBinding).itemOne.subtitleView.setHeight(height)
            (viewHolder.binding as ItemDetailProductQualityBinding).itemTwo.subtitleView.setHeight(height)
            (viewHolder.binding as ItemDetailProductQualityBinding).itemThree.subtitleView.setHeight(height)
            (viewHolder.binding as ItemDetailProductQualityBinding).itemTwo.subtitleView.apply {
                setTextColor(Color.parseColor("#F0A01F"))
                setTextWeight(500, true)
            }
            (viewHolder.binding as ItemDetailProductQualityBinding).itemThree.subtitleView.apply {
                setTextColor(Color.parseColor("#F0A01F"))
                setTextWeight(500, true)
            }

        }

        @JvmStatic
        fun dispatchBrandExposure(fragment: ItemDetailFragment2, target: ItemItemDetailDetailImgBinding) {
            fragment.traceBrandExposure(target)
        }

        // true when the list entry at the given position carries an ItemInfo
        @JvmStatic
        fun isItemInfoAt(fragment: ItemDetailFragment2, adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
            val list = fragment.viewModel.getDisplayList().value as List<*>?
            return (list?.getOrNull(position) as DataItem<*>?)?.data is ItemInfo
        }

        @JvmStatic
        fun requestScrollToTop(fragment: ItemDetailFragment2) {
            fragment.scrollToTop()
        }

        @JvmStatic
        fun createActivityHelper(fragment: ItemDetailFragment2): ImagePreloader {
            return ImagePreloader(fragment.requireActivity())
        }

        @JvmStatic
        fun onCollapseClick(fragment: ItemDetailFragment2, view: View) {
            // A mask tap closes only an expanded sheet; taps during other states are ignored.
            if (fragment.bottomSheetBehavior != null && fragment.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.hideReviewSheet()
            }
        }

        @JvmStatic
        fun onShopCommentClick(fragment: ItemDetailFragment2, v: View?) {
            // Logs the shop review click built from the current item and shop ids, which are empty
            // when missing, and then opens the shop comments page with no tag.
            val eventData: AnalyticsEvent2 =
                ItemDetailUtils.shopReviewClickEvent(
                    ShopCommentBundle(
                        fragment.detailViewModel.getCurrentItemInfo()?.id ?: "",
                        fragment.detailViewModel.getShopInfo()?.id ?: "",
                        null,
                        null
                    )
                )
            fragment.addTraceEvent(eventData.aid, GsonHolder.getGson().toJson(eventData.apar))
            fragment.openShopComments(null)

        }

          @JvmStatic
          fun onDismissClicked(itemBinder: ItemBinder<*>, view: View) {

              (itemBinder.holder.binding as ItemDetailFoldBindingBase).run {
                  // Flips the fold row's expanded LiveData: true becomes false, false becomes
                  // true, and null becomes true. A binding without that LiveData is left alone.
                  expanded?.run {
                      value = value?.not() ?: true
                  }
              }
          }

         @JvmStatic
         fun trackRankClick(fragment: ItemDetailFragment2, dto: ItemRankDTO?) {
             // Despite its name, this runs from the rankInfo observer, so it fires whenever rank
             // data arrives rather than on a click. A missing DTO or an empty ctm returns early;
             // otherwise the ctm is sent as a one-element list with the page url, customer trace
             // and time.
             val extra = dto?.ctm ?: return
             val values = extra.takeIf { it.isNotEmpty() } ?: return
             BridgeRegistry.getInstance(AnalyticsService2::class.java)
                 .trackCtms(MutableList(1){
                     return@MutableList values
                 }, fragment.getPageUrl(), fragment.getCustomerTrace(), fragment.getCtime())
         }

        @JvmStatic
        fun setBuyerShowVisible(fragment: ItemDetailFragment2, visible: Boolean) {
            fragment.buyerShowVisible = visible
        }

        @JvmStatic
        fun setCommentsVisible(fragment: ItemDetailFragment2, visible: Boolean) {
            // Writes bottomSheetExpanded; the reviews sheet callback calls this with false on
            // STATE_HIDDEN.
            fragment.bottomSheetExpanded = visible
        }

        @JvmStatic
        fun onBuyerShowClick(fragment: ItemDetailFragment2, itemBinder: ItemBinder<*>, v: View) {
            // Opens the reviews sheet preselected from the first cell of the strip, or with no
            // photo when the first entry is not a UICommentPhoto.
            if (v.id == ItemDetailResources.id.cl_buyer_show) {
                fragment.openPhotoReviews(
                    fragment.buyerShowAdapterLazy.value.currentList.firstOrNull()?.data as? UICommentPhoto
                )
            }
        }

        private fun updateSkuSizeChart(fragment: ItemDetailFragment2, sizeValues: Array<String>) {
            // Stores the chosen coordinates and recomputes the price, then looks up the size row
            // for the second coordinate. Rows of more than two entries go to the tag list and
            // clear the label; shorter rows clear the tag list and become a one-line label. Worked
            // example: [["A","1"],["B","2"]] gives "A:1, B:2". A null row clears the list and sets
            // the label to null.
            fragment.detailViewModel.selectedSkuCoord.value =sizeValues
            fragment.detailViewModel.updatePriceState()

            val itemDetailInfo = fragment.detailViewModel.getCurrentItemInfo()
            val item_item_sku_tag_size_table = itemDetailInfo?.sizeChart?.findSkuSizeChartRow(sizeValues.getOrNull(1))
            fragment.getTagsResource().submitList(if ((item_item_sku_tag_size_table?.size ?: 0) > 2) item_item_sku_tag_size_table else null)
            fragment.detailViewModel.sizeChartLabel.value =if
 ((item_item_sku_tag_size_table?.size ?: 0) > 2) null else item_item_sku_tag_size_table?.joinToString(", ") { formatSizeChartLabel(it) }

        }

                /**
                 * Handles each new display list. Type codes the adapter lacks, when their first
                 * item is a DescImage, get a description-picture renderer, registered before
                 * submitList so the adapter can build their holders. It then records positions,
                 * rebuilds the tabs, submits the list, ends the pull-to-refresh and lays out the
                 * bottom shop button.
                 */
                private fun bindDetailItems(fragment: ItemDetailFragment2,list: List<DataItem<*>>?) {
             list?.apply{
                    fragment.adapter.run {
                        val detail_items = filter { containsType(it.typeCode).not() }
                        detail_items.groupBy { it.typeCode }.forEach {
                            if (it.value.firstOrNull()?.dataValue is DescImage) {
                                fragment.adapter.addMetaFunc(
                                    RenderedItemBuilder(
                                        it.key,
                                        ShareBindingFactoryWrapper(
                                            R.layout.item_item_detail_detail_img,
                                            AdapterFactory.createBinder { adapter, vh ->
                                                createGalleryHolder(fragment, adapter, vh)
                                            }, fragment
                                        ), BindingHelpers.itemBinder<ItemItemDetailDetailImgBinding> {
                                            bindBrandHolder(fragment, it)
                                        }
                                    )
                                )
                            }
                        }
                          // The indexes come from the incoming list and are -1 when a code is
                          // missing. Worked example: codes 0, 1, 2, 5, 7, 20, 6 give indexOfType7
                          // = 4, indexOfType2 = 2 and currentPosition = 6. They must be set before
                          // setupTabs, which builds the tab ranges from them.
                          fragment.indexOfType7 = indexOfFirst { it.typeCode == 7 }
                          fragment.indexOfType2 = indexOfFirst { it.typeCode == 2 }
                          fragment.currentPosition = indexOfFirst { it.typeCode == 6 }
                        fragment.detailViewModel.getCurrentItemInfo()?.let { fragment.setupTabs(it) }
                        submitList(list)
                        fragment.binding.refreshLayout.completeRefresh()
                        // The bottom bar is adjusted only once an item is loaded. A shop info that
                        // is present and not hidden picks the first vertical bias for the shop
                        // icon, and anything else picks the second. The shop button is tied to the
                        // anchor's end with no start margin.
                        if (null != fragment.detailViewModel.getCurrentItemInfo() ) {
                            val otherResource =
                                fragment.detailViewModel.itemDetailOtherResult
                            val shouLevel =
                                (otherResource?.value)?.data as? ItemDetailOther
                            val shouShow = shouLevel?.getShopInfo()?.hidden == false

                            //将左边的按钮居中
                            val height_center = ConstraintSet()
                            height_center.clone(fragment.binding.bottomActionLayout)
                            var biasValue = if (shouShow) {
                                0.482f
                            } else {
                                0.61f
                            }
                            height_center.connect(
                                fragment.binding.clShop.id,
                                ConstraintSet.END,
                                R.id.cl_shop_anchor,
                                ConstraintSet.END
                            )
                            //背景
                            fragment.binding.clShop.setBackgroundResource(R.drawable.pop_add_cart_bg)
                            //设置左边的左间距
                            height_center.setMargin(fragment.binding.clShop.id, ConstraintSet.START, 0)
                            //评论按钮的间距
                            height_center.setVerticalBias(fragment.binding.ivShop.id, biasValue)
                            height_center.applyTo(fragment.binding.bottomActionLayout)


                            //曝光
                            if (shouShow) {
                                // Sent once per fragment, because exposedEvents accepts a name
                                // only the first time.
                                if (fragment.exposedEvents.add( "detail_shopicon_showed")) {
                                    fragment.addTraceEvent( "detail_shopicon_showed", GsonHolder.getGson().toJson(
                                        mapOf("item_id" to fragment.detailViewModel.getCurrentItemInfo()?.id)
                                    ))
                                }
                            }
                        }
                    }
            }
        }

        fun createViewModelFactory(fragment: ItemDetailFragment2): ViewModelProvider.Factory {
            // activityViewModels asks this factory only when the activity has no
            // SkuDialogViewModel yet. The initial data therefore comes from the item current at
            // that moment, and later items go through updateSkuInfo in onItemDetailLoaded.
            return viewModelFactory { initializer { createSkuDialogViewModel(fragment) } }
        }

        private fun setScrollOffset2(fragment: ItemDetailFragment2, offset: Int) {
            fragment.height = offset
        }
         private fun formatSizeChartLabel(it: List<String>): CharSequence {
            // Joins the first two cells as "name:value"; missing cells become empty, so ["A"]
            // gives "A:".
            return "${it.getOrNull(0) ?: ""}:${it.getOrNull(1) ?: ""}"

        }

        /**
         * Tracks the visible positions of contentView, so it must run after the binding exists.
         * Three lazies use it, and onDestroyView replaces all of them.
         */
        private fun createHeaderAdapter(fragment: ItemDetailFragment2): ScrollPositionTracker =
            ScrollPositionTracker(fragment.binding.contentView)

        fun setShopLevelShown(fragment: ItemDetailFragment2,value: Boolean?) {
            // Writes cachedFlag, the same field the scroll listener overwrites with the direction
            // of each scroll.
            fragment.cachedFlag = value
        }

        private fun createSkuDialogViewModel(fragment: ItemDetailFragment2): SkuDialogViewModel {
            val skuInfo = fragment.detailViewModel.getCurrentItemDetail()?.skuInfo
            val sizeChart = fragment.detailViewModel.getCurrentItemInfo()?.sizeChart
            val shareTxt = fragment.detailViewModel.ctmParam.orEmpty()

            // The trace id falls back to an empty string when the host activity is not of the base
            // activity type.
            val traceId = (fragment.activity as? FordealBaseActivity)?.mCustomerTrace ?: ""
            return SkuDialogViewModel("1", "", skuInfo, sizeChart, shareTxt, traceId)
        }

    }

    private var shopBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set true by hideReviewSheet when it starts hiding the reviews sheet, and back to false by
     * the hidden callback and by hideReviewsSheet. showReviewsSheet reads it so a reopen goes
     * through while a hide is under way.
     */
    private var bottomSheetExpanded = false
    /**
     * Set by showReviewsSheet when it reopens during a hide. hideReviewsSheet then clears it and
     * returns early once, so the pending hide does not tear the reopened sheet down.
     */
    var buyerShowVisible: Boolean = false
    /**
     * Set in onPause and cleared in onResume, which restarts the video check only after a pause;
     * isTabScrolling reads and writes this same field.
     */
    var paused: Boolean = false
    var couponHolder: ItemDetailCouponBinding? = null
    /**
     * True after a tab is touched, and false after the list is touched or a scroll is requested.
     * While it is true, scrolling no longer picks the selected tab.
     */
    var ignoreTouch: Boolean = false
    /**
     * Direction of the last scroll, true when downward; null until the first scroll.
     */
    private var cachedFlag: Boolean? = null
    /**
     * Both values are only reported, as up and down in the detail_page_slide event sent when the
     * view is destroyed.
     */
    var headerState = 0
    var height: Int = 0

    /**
     * Created in setupAdapters during onCreateView and recreated with each new view.
     * loadItemDetail, bindDetailItems and the scroll listeners read it, so none of them may run
     * earlier.
     */
    private lateinit var adapter: MetaDataAdapter
    lateinit var binding: BaseItemDetailBinding

    /**
     * While true the shop-level dialog is not offered; isPendingState exposes it.
     */
    private var flagged = false
    /**
     * Event names already sent by this fragment. A name enters only once, so those events fire
     * once per fragment instance, across view recreation too.
     */
    private val exposedEvents = mutableSetOf<String>()

    private var videoHelperDelegate = lazy { createVideoHelper(this) }

    private val tabTitles = lazy { createTabTitles(this) }

    /**
     * Positions of description pictures whose exposure traceBrandExposure has already reported.
     */
    private var pendingIds: MutableSet<Int> = mutableSetOf()

    /**
     * Defaults used until bindDetailItems sets the first positions of codes 7, 2 and 6 from the
     * display list.
     */
    private var indexOfType7 = 4
    private var indexOfType2 = 2
    var currentPosition = 8
        private set

    private val wallFacadeLazy = lazy { createWallFacade(this) }

    private val activityViewModelLazy = lazy { createActivityViewModel(this) }

    /**
     * Scoped to the fragment, with its factory taken from detailViewModel, so the activity-scoped
     * model is created first.
     */
    val viewModel: ItemDetailViewModel2 by viewModels(factoryProducer = { detailViewModel.createFactory() })

    /**
     * Scoped to the activity, so the sku selection is shared within the activity and survives view
     * recreation; createViewModelFactory supplies the first instance.
     */
    val skuDialogViewModel: SkuDialogViewModel by activityViewModels(factoryProducer = { createViewModelFactory(this) })

    private val allReviewsSheetViewModel: AllReviewsSheetViewModel by activityViewModels()

    private val shopRecommendAdapterLazy = lazy { createShopRecommendAdapter(this) }

    private val buyerShowAdapterLazy = lazy { createBuyerShowAdapter(this) }

    val shopRecommendAdapter get() = shopRecommendAdapterLazy.value

    /** The review tags' share bars of the reviews row. */
    val tagPercentAdapter by lazy { buildTagPercentAdapter(this) }

    /** The buyers' photos of the reviews row. */
    val buyerShowAdapter get() = buyerShowAdapterLazy.value

    /**
     * Registered in onViewCreated for two actions, but only UPDATE_CART_NUM changes anything: it
     * copies the stored cart count into the activity model. FOLLOW_UNFOLLOW_SHOP reaches no
     * branch.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "UPDATE_CART_NUM" -> {
                    activityViewModel.cartCount.setValue(
                        PreferenceStore.get(
                            "CART_NUM",
                            0
                        ) as Int
                    )
                }
            }
        }
    }

    /**
     * Behaviour of the reviews sheet, set in setupBottomSheet. It is null before that, which the
     * safe calls in the sheet methods allow for.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private fun setupRecyclerView() = with(binding.contentView) {
        setHasFixedSize(true)
        val isRtl = mActivity.isRtlLayout()
        setAdapter(this@ItemDetailFragment2.adapter)
        addItemDecoration(
            GridSpacingDecoration3(
                isRtl,
                { adapter, position -> isItemInfoAt(this@ItemDetailFragment2, adapter, position) },
                4f,
                Rect(8, 0, 8, 0),
                { getNextPosition(this@ItemDetailFragment2) }
            )
        )
        addItemDecoration(
            GridSpacingDecoration3(
                isRtl,
                { adapter, position -> matchesHeaderTypes(adapter, position) },
                floatArrayOf(0f, 8f, 0f, 0f)
            )
        )
        addItemDecoration(
            GridSpacingDecoration3(
                isRtl,
                { adapter, position -> matchesFooterType(adapter, position) },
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
        // Every new display list goes through bindDetailItems. It is observed with the view's
        // lifecycle, so delivery starts once the view is started.
        getViewModel().getDisplayList().observe(viewLifecycleOwner) {
            bindDetailItems(this, it)
        }
    }

    private var visibleItemHelperDelegate = lazy { createHeaderAdapter(this) }
    val visibleItemHelper get() = visibleItemHelperDelegate.value

    /**
     * A titled section of the detail list, covering the given position interval.
     */
    class TabSection(val title: String, val interval: Pair<Int, Int>)

    /**
     * Created from mActivity on first use, so it must not be touched before the fragment is
     * attached.
     */
    private val loadingDialog by lazy { LoadingDialog(mActivity) }

    private val scrollPaint by lazy { Paint() }

    private val quarterHeight by lazy {
        (resources.displayMetrics.heightPixels / 5.0f).toInt()
    }

    private val skuAttrsObserver by lazy {
        ValueObserver<Array<String>> { attrs -> updateSkuSizeChart(this, attrs) }
    }

    private var scrollOffset = 0

    /**
     * Called from onViewCreated. The cart count starts from the stored value, pull-to-refresh
     * forces a reload, checkout starts disabled and the more button is debounced by 1000 ms. When
     * the wish animation ends, onAnimationEndAction runs in the fragment's lifecycle scope. It
     * ends by preparing the out-of-stock sheet, not the reviews sheet.
     */
    private fun initView() {
        ViewInsetsHelper.applyTopInset(binding.clTopbar)
        detailViewModel.cartCount.value = PreferenceStore.get("CART_NUM", 0) as Int
        binding.refreshLayout.setOnRefreshListener { reloadDetail() }
        binding.tvCheckout.isEnabled = false
        val view = binding.ivActionMore
        view.setOnClickListener(DebouncedClickListener(view, 1000L, this))
        binding.clWish.setOnClickListener { onSavedListsClick(this, it) }
        binding.ivWishLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                LifecycleScopes.of(this@ItemDetailFragment2).launch { onAnimationEndAction() }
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
        setupBottomSheet2()
    }

    /**
     * Builds three tools. Post with product runs postWithProduct, refresh reloads the detail, and
     * report carries the report URL with no click handler set here. A null share info shows
     * nothing.
     */
    fun showShareSheet(shareItem: ShareInfo?) {
        if (shareItem != null) {
            val title = resources.getString(R.string.more)
            val data = mutableListOf<ShareItem>()
            data += ShareItem(
                "custom",
                shareURL = shareItem.url,
                title = getString(R.string.post_with_product),
                iconRes = R.drawable.ic_share_edit
            ).apply {
                onShareItemClick = ::postWithProduct
            }
            data += ShareItem(
                "refresh",
                shareURL = shareItem.reportUrl
            ).apply { onShareItemClick = ::refreshOnShare }
            data += ShareItem(
                "report",
                shareURL = shareItem.reportUrl,
                title = getString(R.string.report)
            )
            BridgeRegistry.getInstance(ShareDialogService::class.java)
                .showShareDialog(childFragmentManager, ShareData(
                    title = title,
                    fullTools = data
                ), true)
        }
    }

    /**
     * Nothing happens without a loaded item. The cover falls back to the first head picture when
     * display_image is null, and at most eight head pictures are passed.
     */
    private fun postWithProduct(item: ShareItem) {
        val info = detailViewModel.getCurrentItemInfo()
        if (info != null) {
            val id = info.id
            var displayImage = info.display_image
            if (displayImage == null) {
                displayImage = info.head_pics?.firstOrNull()
            }
            val pics = info.head_pics?.take(8)
            val price = ItemDetailTextUtils.getDiscountPriceText(info)
            val sellNum = ItemDetailTextUtils.buildSalesText(info.sellNum).toString()
            val url = info.share_info?.url
            val data = PostWithProductData(id, displayImage, pics, info.title, sellNum, price, url = url)
            // the tips dialog is shown only the first time, afterwards the post page opens directly
            if (!GlobalFlag.isEnabled()) {
                GlobalFlag.setEnabled(true)
                ProductTipsDialog.show(requireActivity(), data)
            } else {
                NotePostActivity.startWithProduct(requireActivity(), data)
            }
        }
    }

    /** The item went into the wish list: say so. */
    private fun showWishTip() {
        Toaster.show(R.string.cart_wishlist_succeed_toast)
    }

    private fun refreshOnShare(item: ShareItem) {
        reloadDetail()
    }

    private fun reloadDetail() {
        // The true argument asks for a forced fetch; pull-to-refresh, the share refresh tool and
        // the retry button all come here.
        detailViewModel.fetchCurrentItemDetail(true)
    }

    private fun openShareDialog(data: ShareData) {
        BridgeRegistry.getInstance(ShareDialogService::class.java)
            .showShareDialog(childFragmentManager, data)
    }

    private fun scrollToTop() {
        // Resets the top bar to fully transparent along with the list; the header's image index is
        // reset separately in scrollToPosition.
        binding.contentView.scrollToPosition(0)
        updateTitleBarAlpha(0)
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

    private fun traceProductPicture(picture: CommentPhotoBinding) {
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
        if (detailViewModel.isSkuSheetVisible.value == true && !bottomSheetExpanded) {
            bottomSheetBehavior?.setState(3)
        }
    }

    private fun hideEmptyOverview(overviewBinding: ItemItemDetailDetailHeaderBinding) {
        // Binder of renderer 7. The detail header spans both columns, and an overview that is null
        // or empty hides the overview view.
        ViewUtils.markFullSpan(overviewBinding.root)
        val overView: CharSequence? = overviewBinding.detail?.itemDetail?.overView
        if (overView == null || overView.length == 0) {
            overviewBinding.overviewView.visibility = View.GONE
        }
    }

    private fun onBottomActionClick(view: View) {
        detailViewModel.onViewClick(view)
    }

    private fun onCouponUpdated(resource: Resource<*>?) {
        // Redraws the coupon row only for a finished, successful result whose tag is the coupon id
        // of couponHolder. Loading states and results for other coupons are ignored.
        if (resource != null &&
            resource.status != Status.LOADING &&
            resource.tag == couponHolder?.coupon?.couponId
        ) {
            val holder = couponHolder
            if (holder != null && resource.isSuccess) {
                holder.invalidateAll()
            }
        }
    }

    private fun onItemDetailStatus(resource: Resource<*>?) {
        // Maps the main load status onto the empty view as waiting, retry or hidden; a null
        // resource changes nothing.
        if (resource != null) {
            when (resource.status) {
                Status.LOADING -> binding.emptyView.showWaiting()
                Status.ERROR -> binding.emptyView.showRetry()
                Status.SUCCESS -> binding.emptyView.hide()
            }
        }
    }

    private fun onSaveStateChanged(state: Int?) {
        // Only states 0 and 1 change the label; other values keep the current one.
        when (state) {
            0 -> binding.tvWish.setText(R.string.Save)
            1 -> binding.tvWish.setText(R.string.saved)
        }
    }

    private fun onSkuImageChanged(newSkuImg: String?) {
        // Ignored until the current item's detail exists, since updateSkuImage edits its media
        // groups.
        if (detailViewModel.getCurrentItemDetail() != null) {
            updateSkuImage(newSkuImg)
        }
    }

    private fun matchesHeaderTypes(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        // View types 5, 3 and 12 (the shop, size chart and compare rows) get the header spacing; a
        // position outside the list gives false.
        val type = viewModel.getDisplayList().value?.getOrNull(position)?.viewType
        return type != null && type == 5 || type != null && type == 3 || type != null && type == 12
    }

    private fun matchesFooterType(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        // Only view type 13, the brand goods row, gets the footer spacing.
        val type = viewModel.getDisplayList().value?.getOrNull(position)?.viewType
        return type != null && type == 13
    }

    private fun <B : ViewDataBinding> createCommentItemHolder(adapter: RecyclerView.Adapter<*>, viewHolder: BindingViewHolder4<B>): ItemBinder<B> {
        return ClickActionHolder { binder, view -> openAllReviews(this, binder, view) }
    }

    private fun <B : ViewDataBinding> createReviewItemHolder(adapter: RecyclerView.Adapter<*>, viewHolder: BindingViewHolder4<B>): ItemBinder<B> {
        return ClickActionHolder { binder, view -> openAllReviews(this, binder, view) }
    }

    private fun <B : ViewDataBinding> createCommentPhotoHolder(adapter: RecyclerView.Adapter<*>, viewHolder: BindingViewHolder4<B>): ItemBinder<B> {
        return ClickActionHolder { binder, view -> onCommentPhotoClick(binder, view) }
    }

    private fun <B : ViewDataBinding> createAllPhotosHolder(adapter: RecyclerView.Adapter<*>, viewHolder: BindingViewHolder4<B>): ItemBinder<B> {
        return ClickActionHolder { binder, view -> onAllPhotosClick(binder, view) }
    }

    private fun onCommentPhotoClick(binder: ItemBinder<*>, view: View) {
        openPhotoReviews((binder.holder.binding as CommentPhotoBinding).photo)
    }

    private fun onAllPhotosClick(binder: ItemBinder<*>, view: View) {
        openPhotoReviews(null)
    }

    private fun startVideoCheck() {
        getVideoHelper().startCheck()
    }

    private fun restartVideoCheck() {
        getVideoHelper().clear()
        getVideoHelper().startCheck()
    }

    private fun notifyHeaderChanged() {
        // Uses the same guard as refreshHeader: notifying during layout computation would throw,
        // so the header update is skipped then.
        if (!binding.contentView.isComputingLayout) {
            adapter.notifyItemChanged(0)
        }
    }

    private fun onTouchReset(v: View, e: MotionEvent?): Boolean {
        // A touch on the list hands tab selection back to the scroll position, and returning false
        // keeps normal list touch handling.
        ignoreTouch = false
        return false
    }

    var toggleState: Boolean? = null

    var previousPosition: Int = 0

    private val wallFacade: WallFacade
        get() = wallFacadeLazy.value

    /**
     * The first argument of each renderer is its type code. A DataItem carries that code to pick
     * the renderer, so codes must stay unique. Code 6 is also tested in isTagPercentAt, so
     * changing it there alone breaks that check.
     */
    private fun setupAdapters() {
        // Renderer 0 is the media header at row 0 of the list, which notifyHeaderChanged and
        // refreshHeader redraw.
        val videoRender = RenderedItemBuilder(
            0,
            VideoHolderFactory(
                R.layout.item_item_detail_header,
                null,
                this
            ),
            with(ItemDetailBinder) { renderHeader() }
        )
        // Renderer 1 is the overview; every click in it goes through onItemClick.
        val overviewRender = RenderedItemBuilder(
            1,
            RecommendBindingFactoryWrapper(
                R.layout.item_item_detail_overview,
                AdapterFactory.createBinder { adapter, holder ->
                    ClickActionHolder { itemBinder, view -> onItemClick(this, itemBinder, view) }
                },
                this
            ), with(ItemDetailBinder) { renderOverview() }
        )
        // Renderer 2 is the reviews row; its binding must be ItemDetailCommentBinding, because
        // bindCommentBundle casts to it.
        val commentRender = RenderedItemBuilder(
            2,
            HeaderHolderFactory(R.layout.item_detail_review,
                AdapterFactory.createBinder { adapter, holder ->
                    createClickableHolder(
                        this,
                        adapter,
                        holder
                    )
                }, this),
            QuadFunction<BindingViewHolder4<*>, MetaDataAdapter, Int, ItemCommentBundle, Unit> { holder, adapter, position, comment ->
                bindCommentBundle(
                    this, holder,
                    adapter, position, comment
                )
            }
        )
        // Renderer 12 is the comparison row. Its clicks open the compared items, and binding it
        // aligns their subtitles.
        val compareRender = RenderedItemBuilder(
            12,
            PlainHolderFactory(R.layout.item_detail_product_quality,
                AdapterFactory.createBinder { adapter, holder ->
                    ClickActionHolder { itemBinder, view -> onCompareItemClick(this, itemBinder, view) }
                }),
            QuadFunction<BindingViewHolder4<*>, MetaDataAdapter, Int, CompareItemsInfo, Unit> { holder, adapter, position, info ->
                bindCompareItems(
                    holder, adapter, position,
                    info
                )
            }
        )

        // Renderer 13 builds a LevelBrandViewHolder directly rather than through a binding
        // factory, giving it its own tracker.
        val brandRender = BaseRenderAdapter(13,
            QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, LevelBrandViewHolder> { adapter, parent, inflater, options ->
                createBrandGoodsHolder(
                    this,
                    adapter,
                    parent,
                    inflater,
                    options
                )
            },
            QuadFunction<LevelBrandViewHolder, MetaDataAdapter, Int, LevelBrandGoodsData?, Unit> { holder, adapter, position, data ->
                bindBrandGoods(
                    holder, adapter, position,
                    data
                )
            }
        )
        // Renderer 5 is the shop block; any click in it runs onViewShopClick.
        val shopRender = RenderedItemBuilder(5,
            RecyclerHolderFactory(R.layout.item_detail_shop_header_2,
                AdapterFactory.createBinder { adapter, holder ->
                    ClickActionHolder { itemBinder, view -> onViewShopClick(this, itemBinder, view) }
                }, this),
            QuadFunction<BindingViewHolder4<*>, MetaDataAdapter, Int, ShopDetailState, Unit> { holder, adapter, position, state ->
                bindShopInfo(
                    this, holder, adapter, position,
                    state
                )
            }
        )

        val sizeChartRender = RenderedItemBuilder(
            3,
            GridHolderFactory(R.layout.item_detail_size_chart, null),
            with(ItemDetailBinder) { renderSizeChart() }
        )

        // Renderer 6 has no binder. Its position is currentPosition, which feeds the spacing, the
        // scroll target after the cart animation and the cap on tab selection.
        val localRec = RenderedItemBuilder<ItemDetailBannerBinding, Any?>(
            6,
            ItemDetailBannerFactory(
                R.layout.item_item_detail_recommend_header,
                null
            )
        )
        val detailHeaderRender = RenderedItemBuilder(7,
            ViewHolderCreator(R.layout.item_item_detail_detail_header, null),
            BindingHelpers.itemBinder<ViewDataBinding> {
                hideEmptyOverview(it as ItemItemDetailDetailHeaderBinding)

            })
        val faqRender = RenderedItemBuilder(9,
            ItemDetailPriceFactory(R.layout.item_item_detail_detail_faq, null),
            with(ItemDetailBinder) { renderFaq() })

        // The clicks of renderer 10 flip the fold's expanded state through onDismissClicked.
        val foldRender = RenderedItemBuilder(10,
            ItemDetailInfoFactory(
                R.layout.item_detail_imgs_fold, AdapterFactory.createBinder { adapter, holder ->
                    createDismissHolder(
                        adapter,
                        holder
                    )
                }),
            BindingHelpers.itemBinder<ItemDetailInfoBinding>())
        // Codes not listed here are added later by bindDetailItems for description pictures.
        adapter = AdapterFactory.createFragmentAdapterFromArray(this,
            videoRender,

            overviewRender,

            commentRender,

            compareRender,

            brandRender,

            shopRender,

            sizeChartRender,

            localRec,

            detailHeaderRender,

            faqRender,

            foldRender)
    }

    val activityViewModel: ItemDetailActivityViewModel by activityViewModelLazy

    @JvmField
    val itemDetailViewModel: LazyValue<*> = lazy { viewModel }

    @JvmField
    val skuViewModel: LazyValue<*> = lazy { skuDialogViewModel }

    fun bindViewModelObservers() {
        // Maps the main load status onto the empty view and makes its retry button force a reload.
        detailViewModel.itemDetailResult.observe(viewLifecycleOwner) { onItemDetailStatus(it) }

        // 详情加载失败后的重试按钮事件
        binding.emptyView.setOnRetryListener { reloadDetail() }

    }

    fun initHeaderViewCdnVideoPlayListener() {
        // When scrolling goes idle, a video check starts in the lifecycle scope. Every scroll step
        // refreshes the tracker's visible range and passes dy with the first and last visible
        // positions, so video checks follow what is on screen.
        binding.contentView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lifecycleScope.launch {
                        getVideoHelper().startCheck()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                detailViewModelLazy.updatePositions()
                val first = detailViewModelLazy.firstVisiblePosition
                val last = detailViewModelLazy.lastVisiblePosition
                getVideoHelper().startCheck(dy, first, last)
            }
        })
    }

    /**
     * 出现了至少10%才算出现了
     */
    fun traceViewExposure(view: View,aid: String,param: Map<String, Any?>) {
        val screenLocation = IntArray(2)
        view.getLocationOnScreen(screenLocation)

        // visibleHeight adds to the view's top the smaller of its height and 10% of the screen.
        // Worked example: a 2000 px screen gives 200. A 500 px view with top 1850 gives 2050 >
        // 2000 and is not exposed, while top 1700 gives 1900 and is exposed. A view scrolled above
        // the screen also passes.
        val visibleHeight =
            screenLocation[1] + view.height.coerceAtMost((DensityUtils2.screenHeight * 0.1f).toInt())
        val after10Exposed =
            view.visibility == View.VISIBLE && view.height > 0 && visibleHeight <= DensityUtils2.screenHeight

        if (after10Exposed.not()) {
            return
        }
        // The item id is added to the parameters, and each aid is sent once per fragment.
        if (exposedEvents.add(aid)) {
            addTraceEvent(aid, GsonHolder.getGson().toJson(param.toMutableMap().also {
                it["item_id"] = detailViewModel.getCurrentItemInfo()?.id
            }))
        }

    }

    fun setupBottomSheet() {
        // Prepares the reviews sheet. It is hideable, skips the collapsed stop, cannot be dragged,
        // opens to the expanded offset taken from resources, and starts hidden. setupBottomSheet2
        // prepares the other sheet.
        val bottomSheet = binding.reviewsSheet
        bottomSheet.clipToRoundRectWithBottomExtension(16f)
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Configure bottom sheet
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.isDraggable = false

        // The offset (in pixels) from the top edge of the bottom sheet in its
        // EXPANDED state.
        behavior.expandedOffset =
            resources.getDimensionPixelSize(R.dimen.reviews_sheet_expanded_offset)

        // Start with bottom sheet hidden
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        // Close button inside bottom sheet
        binding.reviewsSheetMask.setOnClickListener { onCollapseClick(this, it) }

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // A collapsed or half-expanded state is not kept:
                    // ReviewsSheetBehavior.isPastMidpoint decides between hiding the sheet and
                    // expanding it again.
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HALF_EXPANDED
                        -> {
                        val showReviews =
                            ReviewsSheetBehavior.isPastMidpoint(
                                bottomSheet,
                                bottomSheetBehavior?.peekHeight ?: 0
                            )
                        bottomSheetBehavior?.state = if (showReviews) {
                            BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Reaching the expanded state ends any reopen, so a later hide is not
                        // swallowed.
                        setBuyerShowVisible(this@ItemDetailFragment2, false)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Clears the hide-in-progress flag before the teardown runs.
                        setCommentsVisible(this@ItemDetailFragment2, false)
                        // Posted so hideReviewsSheet runs after this state callback has returned.
                        bottomSheet.post { hideReviewsSheet() }

                    }
                }
            }
        })
    }

    fun hasReviewContent(itemDetail: ItemDetail?): Boolean {

        // True when any of four holds: a non-blank total count text, comment details, buyer show
        // images or a percentage list. A null detail gives false.
        return !itemDetail?.comment?.totalCountStr.isNullOrBlank() ||
                itemDetail?.comment?.details?.isNotEmpty() ?: false ||
                itemDetail?.buyerShowImgs?.images?.isNotEmpty() ?: false||
            (itemDetail?.stat?.percentageList?.isNotEmpty() ?: false)
    }

    /**
     * Acts only when the image group's sku image differs from the new one, so passing the same
     * value does nothing. The header is marked dirty and redrawn in a posted call.
     * headerVisibility is true only when the new image is non-blank and the item also has a video
     * or CDN video group.
     */
    fun updateSkuImage(newSkuImg: String?) {
        val cachedItemDetailInfo: ItemDetailInfo? =
            detailViewModel.getCurrentItemInfo()
        val gallery_video_item: MediaGroup? =
            (cachedItemDetailInfo?.mediaGroups?.find {
                it.type == MediaType.VIDEO || it.type == MediaType.CDN_VIDEO
            })

        val gallery_origin_img: MediaGroup? =
            detailViewModel.getCurrentItemInfo()?.mediaGroups?.find { it.type == MediaType.IMG }
        if (gallery_origin_img != null && gallery_origin_img.skuImg != newSkuImg) {
            gallery_origin_img.skuImg = newSkuImg
            detailViewModel.getCurrentItemDetail()?.headerDirtyFlag = true

            detailViewModel.headerVisibility.value =
                gallery_origin_img.skuImg?.isNotBlank() == true && gallery_video_item != null
            binding.contentView.post {
                notifyHeaderChanged()
            }
        }
    }

    val imagePreloader: ImagePreloader by lazy { createActivityHelper(this) }

    /**
     * setupTabs uses this to measure tab titles at the tab text size.
     */
    val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    val screenLongSide: Int by lazy {
        Resources.getSystem().displayMetrics.heightPixels.coerceAtLeast(Resources.getSystem().displayMetrics.widthPixels)
    }

    /**
     * Kept as one observer instance, so LiveData ignores the repeated observe calls in
     * onItemDetailLoaded.
     */
    private val titleFlow by lazy {
        onTraceSimilarListener(this)
    }

    /** Brings the "Details" section (the description pictures' heading) under the pinned top bar. */
    fun scrollToDetails() {
        (binding.contentView.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(indexOfType7, headerHeight)
    }

    private fun showLogin() {
        BridgeRegistry.getInstance(SignService::class.java)
            .startSignCheck(mActivity, SignCheckType.SIGN_IN, 0, null)
    }

    /**
     * Tears the reviews sheet down once it is hidden; it is reached from the hidden callback and
     * from hideReviewSheet. It returns early once after a reopen, and also while a sku action is
     * pending with the sheet not hidden. Otherwise it closes the enlarged image and hides the
     * child fragment, reloading it for the current item if it holds another. It reports the page
     * as shown again if the sheet was up, and hides the container.
     */
    fun hideReviewsSheet() {
        if (buyerShowVisible) {
            buyerShowVisible = false
            return
        }
        val state = bottomSheetBehavior?.state
        if (detailViewModel.isSkuPending && state != null && state != BottomSheetBehavior.STATE_HIDDEN) {
            return
        }
        bottomSheetExpanded = false
        val fragment = childFragmentManager.findFragmentByTag("AllReviewsSheetFragment") as? AllReviewsSheetFragment
        fragment?.closeBigImage()
        val wasShowing = fragment != null && fragment.isAdded && !fragment.isHidden
        if (fragment != null && fragment.isAdded && !fragment.isHidden) {
            // commitAllowingStateLoss lets the hide go through after the state is saved instead of
            // throwing, at the cost of the hide not being kept in that saved state.
            childFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
        val sheetItemId = fragment?.getItemId()
        if (!sheetItemId.isNullOrEmpty() && sheetItemId != detailViewModel.itemId) {
            fragment?.reopen(detailViewModel.itemId, ArrayList(), null, null)
        }
        if (wasShowing) {
            (activity as? ActivityAware)?.let { EventCenter.getInstance().onPageShow(it) }
        }
        binding.reviewsSheetContainer.visibility = View.GONE
        detailViewModel.setReviewsSheetShowing(false)
    }

    private fun syncReviewsSheet() {
        // Only a sheet fragment holding another item matters. A visible or not-hidden sheet is
        // closed, and hideReviewsSheet then reloads it for the new item; a hidden one is reloaded
        // directly.
        val fragment = childFragmentManager.findFragmentByTag("AllReviewsSheetFragment") as? AllReviewsSheetFragment
        val sheetItemId = (fragment as? AllReviewsSheetFragment)?.getItemId()
        if (sheetItemId.isNullOrEmpty() || sheetItemId == detailViewModel.itemId) {
            return
        }
        val sheetVisible = binding.reviewsSheetContainer.visibility == View.VISIBLE
        val sheetState = bottomSheetBehavior
        if (sheetVisible || (sheetState != null && sheetState.state != BottomSheetBehavior.STATE_HIDDEN)) {
            hideReviewSheet()
        } else {
            fragment?.reopen(detailViewModel.itemId, ArrayList(), null, null)
        }
    }

    private fun openPhotoReviews(item: UICommentPhoto?) {
        addTraceEvent("ProductDetail_Picture_click", GsonHolder.getGson().toJson(mapOf("itemId" to detailViewModel.getCurrentItemInfo()?.id)))
        val detail = detailViewModel.itemDetailResult.value?.data
        // A video photo selects the video tag and tag id; anything else, null included, selects
        // the picture ones. All comment tags of the detail go along.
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
        AllReviewsSheetFragment.show(
            this,
            detailViewModel.itemId,
            ArrayList(detail?.stat?.commentTagList ?: emptyList()),
            tagId,
            activeTagsId
        )
    }

    private fun openShopComments(tag: Tag?) {
        ShopCommentActivity.start(
            requireActivity(),
            detailViewModel.getCurrentItemDetail()?.itemDetail?.shop_id ?: "",
            detailViewModel.getCurrentItemInfo()?.id ?: "",
            tag?.commentTagId
        )
    }

    private fun setupTabs(data: ItemDetailInfo) {
        val tabShowHelper = mutableListOf<TitleInterval>()
        // Three tabs are built when the item has description media or a details row exists,
        // otherwise two. Worked example: indexOfType2 = 2 and indexOfType7 = 5 give ranges (0,2),
        // (2,5) and (5, Int.MAX_VALUE); without either, the ranges are (0,2) and (2,
        // Int.MAX_VALUE).
        if (ItemDetailTextUtils.hasDescriptionMedia(data) || indexOfType7 >= 0) {
            tabShowHelper.add(TitleInterval(tabTitles.value[0], Pair(0, indexOfType2)))
            tabShowHelper.add(TitleInterval(tabTitles.value[1], Pair(indexOfType2, indexOfType7)))
            tabShowHelper.add(TitleInterval(tabTitles.value[2], Pair(indexOfType7, Int.MAX_VALUE)))
        } else {
            tabShowHelper.add(TitleInterval(tabTitles.value[0], Pair(0, indexOfType2)))
            tabShowHelper.add(TitleInterval(tabTitles.value[1], Pair(indexOfType2, Int.MAX_VALUE)))
        }
        val touchListener: (View, MotionEvent) -> Boolean = { view, event ->
            onListTouched(this@ItemDetailFragment2, view, event)
        }
        binding.tl.run {
            removeAllTabs()
            // Each tab's binding keeps its TitleInterval as listener, which the scroll and
            // selection listeners read back. Only the first tab starts marked selected.
            val views = tabShowHelper.mapIndexed { index, interval ->
                val tab = newTab()
                tab.setCustomView(R.layout.cell_detail_top_tab)
                val binding = CellDetailTopTabBinding.bind(tab.customView!!)
                binding.tabText.text = interval.title
                binding.selected = index == 0
                binding.listener = interval
                binding.root.setOnTouchListener { view, event ->
                    touchListener(view, event)
                }
                addTab(tab)
                return@mapIndexed binding
            }
            // tabShowHelper always has at least two entries, so views[0] and max() always have an
            // element.
            val first = views[0]
            textPaint.textSize = first.tabText.textSize
            val padding = first.root.paddingStart + first.root.paddingEnd
            // Worked example: a widest title of 150 px plus 30 px of padding makes 180 px. Three
            // tabs then need 540 px, which fits a 1080 px screen, so the tabs are fixed.
            val maxWidth = tabShowHelper.map { textPaint.measureText(it.title) + padding }.max()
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
        // Uses the fragment-scoped reviews model. When it holds another item, a sheet that exists
        // and is in use is closed; otherwise the model is reset. The new id is then passed on only
        // when the detail has review content.
        val itemId = detailViewModel.itemId
        if (!reviewsViewModel.itemId.isNullOrEmpty() && reviewsViewModel.itemId != itemId) {
            val fragment =
                childFragmentManager.findFragmentByTag("AllReviewsSheetFragment") as? AllReviewsSheetFragment
            val sheetVisible = binding.reviewsSheetContainer.visibility == View.VISIBLE
            val sheetState = bottomSheetBehavior
            if (fragment != null && (detailViewModel.isSkuPending || sheetVisible || (sheetState != null && sheetState.state != BottomSheetBehavior.STATE_HIDDEN))) {
                hideReviewSheet()
            } else {
                reviewsViewModel.resetState()
            }
        }
        if (!hasReviewContent(detail)) {
            return
        }
        reviewsViewModel.onItemIdChanged(itemId)
    }

    /**
     * Another name for paused, so setting it also decides whether onResume restarts the video
     * check.
     */
    var isTabScrolling: Boolean
        get() = paused
        set(value) {
            paused = value
        }

    private fun applyHeaderPadding(recyclerView: RecyclerView) {
        // Applies to tablets only. A header with a single image is centred in a 390 dp design
        // width, and more images get no padding. Worked example: at density 2 the width is 780 px,
        // so a 1280 px screen gives 250 px on each side, and a narrower screen gives 0.
        // clipToPadding false keeps content drawn into the padding.
        if (!WindowSizeHelper.isTablet(recyclerView.context)) {
            return
        }
        val headerHolder = recyclerView.findViewHolderForAdapterPosition(0) as? BindingViewHolder4<*>
        val headerBinding = headerHolder?.binding as? ItemItemDetailHeaderBinding ?: return
        val recycler = headerBinding.headerView
        val designWidth = DensityUtils2.dpToPx(390f)
        // A single header image is centred within the design width
        val horizontal = if (recycler.dataSize() > 1) {
            0
        } else {
            ((ScreenUtils2.getScreenWidth() - designWidth) / 2).coerceAtLeast(0)
        }
        recycler.setPadding(horizontal, 0, horizontal, 0)
        recycler.clipToPadding = false
    }

    private fun applyCoupon(coupon: Coupon?) {
        coupon?.let { detailViewModel.getCoupon(it) }
    }

    /**
     * Reports each description picture once, keyed by its pos: brand pictures with the item and
     * shop ids, others with the picture count and view count. The pos is stored only after
     * shouldReport is true, so a picture that does not qualify yet is checked again on its next
     * bind.
     */
    fun traceBrandExposure(data: ItemItemDetailDetailImgBinding) {
        val originPage = data.image ?: return
        if (pendingIds.contains(originPage.pos)) {
            return
        }
        if (originPage.shouldReport()) {
            if (originPage.isBrandPic()) {
                addTraceEvent(
                    "Detail_BrandPic_exposure",
                    GsonHolder.getGson().toJson(
                        mapOf(
                            "itemId" to detailViewModel.getCurrentItemInfo()?.id,
                            "shopId" to detailViewModel.getCurrentItemInfo()?.shop_id
                        )
                    )
                )
            } else {
                addTraceEvent(
                    "detail_pic_show",
                    GsonHolder.getGson().toJson(
                        mapOf(
                            "pic_num" to detailViewModel.getCurrentItemInfo()?.detailDescPics?.size,
                            "view_num" to originPage.viewCount()
                        )
                    )
                )
            }
            pendingIds.add(originPage.pos)
        }
    }

    private fun clearShopLevelFlag() {
        // Runs on pause and on hide. Only when the dialog flag is true does it store false, so
        // later loads no longer offer the shop-level dialog.
        if (detailViewModel.shopLevelShow.value != true) {
            return
        }
        PreferenceStore.put(DeviceIdProvider.getRawDeviceId(), "key_shoplevel_show_flag", false)
    }

    private fun scrollToPosition(position: Int) {
        // Sets the header's image index, not the list position, and marks the header dirty. The
        // redraw is posted so it does not fall inside a layout pass.
        detailViewModel.getCurrentItemDetail()?.headerDirtyFlag = true
        detailViewModel.currentImagePosition.value = position
        binding.contentView.post {
            refreshHeader(this)
        }
    }

    /**
     * Scoped to this fragment, unlike allReviewsSheetViewModel, which is shared with the activity.
     */
    private val reviewsViewModel: AllReviewsSheetViewModel by viewModels()

    private fun setHeaderLoaded(loaded: Boolean) {
        flagged = loaded
    }

    private var scrollPositionTrackerLazy = lazy { createHeaderAdapter(this) }

    private val viewModelLazy = lazy { viewModel }

    private val skuViewModelDelegate = lazy { skuDialogViewModel }

    private val tagsResourceDelegate = lazy { buildSizeChartAdapter(this) }

    /**
     * Observer of the sku coordinates, kept as a single instance so repeated observe calls are
     * ignored.
     */
    private val skuImagesDelegate = lazy {
        ValueObserver<Array<String>> { updateSkuSizeChart(this, it) }
    }

    // Fades the tabs in as the page scrolls; fully opaque once the fade distance is passed.
    private fun updateTitleBarAlpha(totalScrollY: Int?) {
        if (isDetached) return
        // Worked example: with a fade height of 200 px, a scroll of 50 gives 0.25 and a scroll of
        // 300 gives 1.0. Null, when row 0 is off screen, gives 1.0. At full opacity the observable
        // flag is set and the divider line shows. A detached fragment is skipped.
        val alpha = if (totalScrollY != null) {
            1.0f.coerceAtMost(totalScrollY.toFloat() / DensityUtils2.titleBarFadeHeight())
        } else {
            1.0f
        }
        for (view in listOf<View>(binding.tl, binding.clTopbar)) {
            if (view.alpha == alpha) continue
            view.alpha = alpha
        }
        getViewModel().getObservableFlag().set(alpha >= 1.0f)
        binding.vTopbarLine.visibility = if (alpha >= 1.0f) View.VISIBLE else View.GONE
    }

    fun isPendingState(): Boolean {
        return flagged
    }

    fun onShareClicked() {
        mActivity.addTraceEvent("event_share_clicked", "detail")
        // Uses the cached share data when present; otherwise it fetches the data and opens the
        // dialog in the callback.
        val data = detailViewModel.shareData
        if (data != null) {
            BridgeRegistry.getService(ShareDialogService::class.java).showShareDialog(childFragmentManager, data)
            return
        }
        detailViewModel.getShareData(SimpleCallback<ShareData>(this) { openShareDialog(it) })
    }

    fun getSkuImagesResource(): ValueObserver<Array<String>> {
        return skuImagesDelegate.value
    }

    fun getTagsResource(): DataBoundListAdapter<Any?, ViewDataBinding> {
        return tagsResourceDelegate.value
    }

    @JvmName("skuDialogViewModelOf")
    fun getSkuDialogViewModel(): SkuDialogViewModel {
        return skuViewModelDelegate.value
    }

    fun getVideoHelper(): ItemDetailVideoHelper {
        return videoHelperDelegate.value
    }

    override fun getLayoutResId(): Int = R.layout.fragment_item_detail2

    override fun getPageApar(): String? {
        // The page parameters carry only the item id.
        val map: MutableMap<String, Any?> = HashMap()
        map["item_id"] = detailViewModel.itemId
        return GsonHolder.getGson().toJson(map)
    }

    override fun getPageName(): String {
        return (activity as? ActivityAware)?.pageName ?: ""
    }

    override fun getPageUrl(): String? {
        return (activity as? ActivityAware)?.pageUrl
    }

    @JvmName("viewModelOf")
    fun getViewModel(): ItemDetailViewModel2 {
        return viewModelLazy.value
    }

    fun getScrollPositionTracker(): ScrollPositionTracker {
        return scrollPositionTrackerLazy.value
    }

    internal fun showAddCartAnimation(addCartParams: AddCartParams?) {

        // Needs a non-blank sku image, otherwise nothing animates. The ball flies from the anchor
        // to the cart centre in 700 ms, shrinking to 5% and fading in. Then the cart pulses and
        // the count fades in, both starting together. After everything ends, the list scrolls to
        // the recommend header.
        val img = addCartParams?.skuImg?.takeIf { it.isNotBlank() } ?: return
        val ball = binding.root.findViewById<android.widget.ImageView>(R.id.iv_add_cart_image)!!
        Glide.with(ball).load(img).into(ball)

        val animatorSet = AnimatorSet()
        val target = binding.ivCart
        val floatPat = binding.vAnimAnchor

        val endLoc = IntArray(2)
        target.getLocationInWindow(endLoc)

        // Cart centre in window coordinates; the translation is this point minus the anchor's x
        // and y.
        val endX = endLoc[0] + target.width / 2
        val endY = endLoc[1] + target.height / 2

        val animatorArr = arrayOf<Animator>(
            ObjectAnimator.ofFloat(ball, View.SCALE_X, 1.0f, 0.05f),
            ObjectAnimator.ofFloat(ball, View.SCALE_Y, 1.0f, 0.05f),
            ObjectAnimator.ofFloat(ball, View.ALPHA, 0.0f, 1.0f),
            ObjectAnimator.ofFloat(ball, View.TRANSLATION_X, 0.0f, endX - floatPat.x),
            ObjectAnimator.ofFloat(ball, View.TRANSLATION_Y, 0.0f, endY - floatPat.y)
        )
        animatorSet.playTogether(*animatorArr)
        animatorSet.duration = 700
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.setTarget(ball)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ball.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                ball.visibility = View.GONE

            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        val animatorSet2 = AnimatorSet()
        val floatIv = ObjectAnimator.ofFloat(binding.ivCart, View.SCALE_X, 1.0f, 1.3f)
        val animatorArr2 = arrayOf<Animator>(
            floatIv,
            ObjectAnimator.ofFloat(binding.ivCart, View.SCALE_Y, 1.0f, 1.3f)
        )
        animatorSet2.playTogether(*animatorArr2)
        animatorSet2.duration = 333
        // CycleInterpolator(1) runs one sine period, so the scale goes from 1.0 up to 1.3, down to
        // 0.7 and back to 1.0 within 333 ms.
        animatorSet2.interpolator = CycleInterpolator(1f)
        animatorSet2.setTarget(binding.ivCart)
        animatorSet2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) {
                binding.tvCartNum.visibility = View.VISIBLE
            }
        })

        val objectAnimator = ObjectAnimator.ofFloat(binding.tvCartNum, View.ALPHA, 0.0f, 1.0f)
        objectAnimator.duration = 600

        val animatorSet3 = AnimatorSet()
        // The ball set plays first; the pulse and the count fade then start together after it.
        animatorSet3.play(animatorSet).before(animatorSet2)
        animatorSet3.playTogether(animatorSet2, objectAnimator)
        animatorSet3.start()
        animatorSet3.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {

                val pos = currentPosition
                // No scroll happens when the recommend header index is 0 or missing (-1).
                if (pos <= 0) return

                // Without an item of view type 6 pooled or on screen, scroll once more after a delay.
                var hasItemView = binding.contentView.recycledViewPool.getRecycledViewCount(6) > 0
                if (!hasItemView) {
                    for (child in binding.contentView.children) {
                        val holder = binding.contentView.getChildViewHolder(child)
                        if (holder != null && holder.itemViewType == 6) {
                            hasItemView = true
                            break
                        }
                    }
                }
                binding.contentView.smoothScrollToPosition(currentPosition)
                if (!hasItemView) {
                    binding.contentView.postDelayed(ScrollToPositionRunnable(this@ItemDetailFragment2), 400L)
                }
            }

        })
    }

    private fun showCouponDialog() {
        activity?.supportFragmentManager?.let {
            CouponDialog().showSafely(it, null)
            val gson = GsonHolder.getGson()
            val info = detailViewModel.getCurrentItemInfo()
            addTraceEvent(
                "coupon_pop_show",
                gson.toJson(mapOf("item_id" to info?.id))
            )
        }
    }

    private fun showActInfoTags(itemId: String, actInfoTags: List<DetailActInfoTag>) {
        val directLink =
            if (actInfoTags.firstOrNull() != null) actInfoTags.firstOrNull()!!.linkUrl else null
        // A single tag marked directLink with a non-blank URL opens that URL. Any other case,
        // several tags included, shows the promotion dialog with all of them.
        if (actInfoTags.size == 1 && actInfoTags.firstOrNull() != null && actInfoTags.firstOrNull()!!.directLink && !directLink.isNullOrBlank()) {
            RouteRegistry.resolvePath(directLink).open(requireActivity())
        } else {
            PromotionDialogFragment.newInstance(
                itemId, actInfoTags
            ).showSafely(mActivity.supportFragmentManager, null)
        }
    }

    fun handleBackPress(): Boolean {
        // Returns false when the reviews sheet is neither marked showing nor hosted, leaving the
        // back press to others. Otherwise an enlarged image is closed first if there is one; if
        // not, the sheet is hidden. Either way the press counts as handled.
        if (!detailViewModel.isReviewsSheetShowing() && binding.reviewsSheetHost.visibility != View.VISIBLE) return false
        var reviewsSheetVisible = false
        val fragment =
            childFragmentManager.findFragmentByTag("AllReviewsSheetFragment")
        if (fragment is AllReviewsSheetFragment) reviewsSheetVisible = fragment.closeBigImage()
        if (!reviewsSheetVisible) {
            hideReviewSheet()
        }
        return true
    }

    fun showReviewsSheet(itemId: String?, tags: ArrayList<Tag>, selectedTag: String?, tagId: String?) {

        // Ignored while the sheet is already showing, unless a hide is in progress; in that case
        // buyerShowVisible makes the pending teardown skip once. The child fragment is created on
        // first use and otherwise shown and reloaded. Expansion is posted so it runs after the
        // host has become visible.
        if (detailViewModel.isReviewsSheetShowing() && !bottomSheetExpanded) return

        if (bottomSheetExpanded) buyerShowVisible = true
        bottomSheetExpanded = false

        detailViewModel.setReviewsSheetShowing(true)
        binding.reviewsSheetHost.visibility = View.VISIBLE

        val fragment =
            childFragmentManager.findFragmentByTag("AllReviewsSheetFragment") as? AllReviewsSheetFragment

        if (fragment == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.reviews_sheet_container,
                    AllReviewsSheetFragment.newInstance(itemId, tags, null, null),
                    "AllReviewsSheetFragment"
                ).commitAllowingStateLoss()
        } else {
            if (fragment.isHidden) {
                childFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
            }
            fragment.reopen(itemId, tags, null, null)
        }

        binding.reviewsSheet.post { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    fun showSimilarRecommend(itemDetailResource: Resource<ItemDetail>?): Boolean {
        // Returns true only for a redirect, which makes onItemDetailLoaded finish the activity.
        // Without a redirect, the dialog is shown at most once per activity model, with show,
        // shop-click and close events carrying the item id. The result stays false, so the page
        // loads normally.
        if (itemDetailResource?.data?.detailRecommendDialogResp?.isSuccess() == true) {
            val recommend = itemDetailResource.data?.detailRecommendDialogResp?.data?.similarRecommend
            if (recommend != null && !recommend.item_id.isNullOrEmpty()) {
                if (recommend.needRedirct) {
                    RouteRegistry.resolvePath(recommend.client_url).open(mActivity)
                    return true
                } else {
                    if (!detailViewModel.isSimilarRecommendShown()) {
                        detailViewModel.setSimilarRecommendShown(true)

                        val jsonObject = JSONObject()
                        jsonObject.put("item_id", recommend.item_id)
                        val action = jsonObject.toJSONString()
                        val similarRecommendDialog = SimilarRecommendDialog().apply {
                            this.recommend = recommend
                            onActionCallback = {
                                traceSimilarShop(this@ItemDetailFragment2, action)
                            }
                            onCloseCallback = {
                                traceSimilarClose(this@ItemDetailFragment2, action)
                            }
                        }
                        similarRecommendDialog.showSafely(childFragmentManager, "")
                        addTraceEvent(
                            "detail_similar_recommend_show",
                            action
                        )
                        recommend.ctm?.let { createCtmTracker(this).expose(it) }

                    }
                }
            }
        }
        return false
    }

    fun showNoStockTip(title: String) {
        // The title and the posted expansion run on every call. The recommendation wall is set up
        // only the first time, with a blank child fragment as its owner, two spans and items from
        // fetchOfflineMoreLike.
        addTraceEvent(
            "event_detail_nostock_pop_showed",
            GsonHolder.getGson()
                .toJson(mapOf("detailId" to detailViewModel.getCurrentItemInfo()?.id))
        )
        binding.includeBottomSheet.apply {
            titleText.text = title
            titleText.post {
                expandSheetToMeasured(this@ItemDetailFragment2, titleText)
            }
            // the recommend wall is only set up once
            if (skuList.adapter != null) {
                return
            }
            skuList.layoutManager = StaggeredGridLayoutManager(2, 1)
            skuList.itemAnimator = null
            skuList.setHasFixedSize(true)
            val fragment = BlankFragment()
            childFragmentManager.beginTransaction().add(fragment, "").commit()
            val wall = WallFacade(fragment, object : WallDataSource {
                override fun requestItems(param: WallParam): Resource<ItemDocsData> {
                    return detailViewModel.fetchOfflineMoreLike(param)
                }

                override fun onRequestStart(param: WallParam, extParam: Map<String, Any>?) {
                }

                override fun onDataLoaded(data: ItemDocsData) {
                }
            }, CtmTracker2(this@ItemDetailFragment2))
            wall.attach(skuList)
            wall.load()
        }
    }

    val detailViewModel by activityViewModels<ItemDetailActivityViewModel>()

    val video get() = getVideoHelper()

    /** Preloads the media header's pictures. */
    val fxViewModel get() = imagePreloader

    fun loadItemDetail() {
        // Fills the page before the network answers. A cached detail is wrapped and published only
        // when no result exists yet, so it never replaces a real load. Without a cache, the wall's
        // item info gives a placeholder header row of type 0, put straight into the adapter. With
        // neither, an error resource is posted.
        val itemDetail = DetailCache.getItemDetail(detailViewModel.itemId)
        if (itemDetail != null) {
            val detail = ItemDetail(
                BaseResponse(
                    1001, "dwp.item_api.getItemDetail", data = itemDetail
                )
            )

            val responseOk = Resource.success(detail)

            // only fill in the cached detail when nothing has been loaded yet
            if (detailViewModel.itemDetailResult.value == null) {
                detailViewModel.itemDetailResult.setValue(responseOk)
            }
            return
        }
        val arrayList: ArrayList<DataItem<*>> = ArrayList()
        if (detailViewModel.wallItemInfo != null) {
            val itemDetailInfo = ItemDetailInfo()
            itemDetailInfo.id = detailViewModel.wallItemInfo?.id
            itemDetailInfo.item_id = detailViewModel.wallItemInfo?.id
            detailViewModel.wallItemInfo?.displayImage
                ?.let { itemDetailInfo.mediaGroups.add(MediaGroup(MediaType.IMG, mutableListOf(it))) }
            itemDetailInfo.display_image = detailViewModel.wallItemInfo?.displayImage
            itemDetailInfo.image_width = detailViewModel.wallItemInfo?.imageWidth
            itemDetailInfo.image_height = detailViewModel.wallItemInfo?.imageHeight
            itemDetailInfo.realTitle = detailViewModel.wallItemInfo?.title
            itemDetailInfo.title = detailViewModel.wallItemInfo?.title
            val itemDetailData = ItemDetailData()
            itemDetailData.item = itemDetailInfo
            val detail = ItemDetail(BaseResponse(
                1001, "dwp.item_api.getItemDetail", data = itemDetailData
            ))
            arrayList.add(DataItem(0, detail, ::isSameDetail))
            adapter.submitList(arrayList)
        } else {
           detailViewModel.itemDetailResult.postValue(Resource.error("", "", headers = null, data = null, error = null))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The configuration can change before onCreateView, so an uninitialized binding returns
        // early; otherwise the header padding is recomputed in a posted call.
        if (!::binding.isInitialized) {
            return
        }
        binding.run {
            contentView.post {
                applyHeaderPadding(contentView)
            }

        }
    }

    /**
     * Observers registered with viewLifecycleOwner fire only once the view is started, after this
     * method returns, so setupAdapters has created the adapter by then. setupAdapters must still
     * run before setupRecyclerView and observeItemList.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ui
        binding = BaseItemDetailBinding.inflate(
            inflater, container, false
        )
        // bind lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setActivityViewModel(detailViewModel)

        // setup view.
        binding.setFragmentHandler(ClickHandler())
        binding.setItemViewModel(viewModel)
        binding.contentView.apply {
            // Two spans; the offset callback is getScrollOffset, which returns the tab count of tl
            // for positive counts.
            layoutManager = OffsetStaggeredGridLayoutManager(2, 1) {
                getScrollOffset(this@ItemDetailFragment2, it)
            }
            itemAnimator = null
        }
        //observer
        detailViewModel.itemDetailOtherResult
            .observe(viewLifecycleOwner) { onDetailStateChanged(this, it) }

            detailViewModel.itemDetailResult.observe(viewLifecycleOwner) { onItemDetailLoaded(this, it) }
        detailViewModel.skuPopupState.observe(viewLifecycleOwner) { onAddCartResult(this, it) }
        viewModel.getWishResult().observe(viewLifecycleOwner) { handleWishResult(this, it) }
        viewModel.getWishState().observe(viewLifecycleOwner) { onSaveStateChanged(it) }
        detailViewModel.couponReceiveResult
            .observe(viewLifecycleOwner) { onCouponUpdated(it) }

        viewModel.getReceiveActResult().observe(viewLifecycleOwner, object :
            ResourceObserver<ActReceiveResult?>() {

            override fun onSuccess(
                tag: String?, url: String?, headers: Headers, value: ActReceiveResult?
            ) {
                // On a result the seckill dialog opens, the item is marked sold out locally, and
                // detailSignal is posted for its observers.
                if (value != null) {
                    (activity?.supportFragmentManager ?: fragmentManager)?.let {
                        //用户秒杀结果展示弹窗
                        SecKillResultDialog.newInstance(
                            value.image,
                            value.url,
                            detailViewModel.getCurrentItemInfo()?.id.orEmpty(),
                            detailViewModel.getCurrentItemInfo()?.itemActivityInfo?.bizId.orEmpty(),
                            value.res
                        ).showSafely(it, "")
                    }

                    detailViewModel.getCurrentItemInfo()?.itemActivityInfo?.status = ActStatus.SOLD_OUT

                    detailViewModel.detailSignal.postTag()
                }
            }

            override fun onFinished(tag: String?, success: Boolean, value: Resource<ActReceiveResult?>?) {
                // Hides the dim overlay set in onLoading, and logs status 1 only for a successful
                // result whose res is true.
                binding.emptyView.hide()
                if (mActivity == null) {
                    return
                }

                val map = HashMap<String, String>()
                map["act_id"] = detailViewModel.getCurrentItemInfo()?.itemActivityInfo?.bizId ?: ""
                map["item_id"] = detailViewModel.getCurrentItemInfo()?.id ?: ""
                map["status"] = if (value != null && value.isSuccess && value.data?.res == true) "1" else "0"

                mActivity.addTraceEvent(
                    "event_item_spike", GsonHolder.getGson().toJson(map)
                )
            }

            override fun onLoading(tag: String?) {
                binding.emptyView.setBackgroundColor(resources.getColor(R.color.black_alpha_20))
                binding.emptyView.showWaiting()
            }
        })
        detailViewModel.shopLevelShow
            .observe(viewLifecycleOwner) { if (it == true) showShopLevelDialog() }
        setupAdapters()
        setupRecyclerView()
        observeItemList()
        detailViewModel.loadStatus
            .observe(viewLifecycleOwner) { onStatusChanged(this, it) }
        setupListeners()
        initHeaderViewCdnVideoPlayListener()
        detailViewModel.rankInfo.observe(viewLifecycleOwner) { trackRankClick(this, it) }


        return binding.root
    }

    override fun onDestroyView() {
        // Sends the view-item broadcast only for a loaded item, and the slide event with
        // headerState and height. The helper lazies are replaced so the next view gets helpers
        // bound to its own recycler view.
        LogUtil.d("ItemDetailFragment2", "onDestroyView")
        fxViewModel.reset()
        LocalBroadcastHelper.getInstance().unregisterReceiver(mReceiver)

        // The view-item broadcast goes out only when a detail was loaded.
        if (detailViewModel.getCurrentItemInfo() != null) {
            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("item_detail_action_view_item"))
        }
        if (mActivity != null) {
            val map = HashMap<String, Any>()
            map["up"] = headerState
            map["down"] = height
            mActivity.addTraceEvent(
                "detail_page_slide",
                GsonHolder.getGson().toJson(map)
            )
        }
        videoHelperDelegate = lazy { createVideoHelper(this) }
        visibleItemHelperDelegate = lazy { createHeaderAdapter(this) }
        detailViewModelDelegate = lazy { createHeaderAdapter(this) }
        scrollPositionTrackerLazy = lazy { createHeaderAdapter(this) }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stores the shop-level flag and stops video checks; showing restarts them in a
        // posted call.
        if (hidden) {
            clearShopLevelFlag()
            video.clear()
        } else {
            binding.contentView.post { video.startCheck() }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        clearShopLevelFlag()
        video.clear()
    }

    /**
     * Despite its name, this is a ScrollPositionTracker; the header video listener reads its first
     * and last visible positions.
     */
    private var detailViewModelDelegate = lazy { createHeaderAdapter(this) }
    private val detailViewModelLazy get() = detailViewModelDelegate.value


    private var indexSet: MutableSet<Int> = LinkedHashSet()

    private val statusBarHeight by lazy {
        // Reads the system status bar dimen, or uses 20 dp when the resource id is missing.
        val resId = mActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
        when {
            resId > 0 -> mActivity.resources.getDimensionPixelSize(resId)
            else ->
                DensityUtils2.dp2px(20f).toInt()
        }
    }

    private var scrollUpCount = 0

    private var scrollDownCount = 0


    /**
     * The status bar height plus 51 dp. It is the offset used when tabs or the details link scroll
     * the list, and the line a row's bottom must pass to pick the selected tab.
     */
    private val headerHeight by lazy { statusBarHeight + DensityUtils2.dp2px(51f) }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does nothing here. Video checks restart only after a pause, in a
        // posted call.
        if (isHidden) return
        if (paused) {
            paused = false
            binding.contentView.post { startVideoCheck() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. initView wires the views, loadItemDetail shows cached or placeholder
        // content, requestDetail starts the real fetch, and setupBottomSheet sets
        // bottomSheetBehavior before back handling can use it.
        SystemBarsHelper.applyBottomInsets(view)
        LocalBroadcaster.getInstance().register(mReceiver, "UPDATE_CART_NUM", "FOLLOW_UNFOLLOW_SHOP")
        initView()
        loadItemDetail()
        requestDetail(this)
        setupBottomSheet()
        // Back closes the reviews sheet first; otherwise the activity handles it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPress()) {
                    // When nothing was closed, the callback disables itself and dispatches again,
                    // so the next callback or the activity handles this press.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    fun setupListeners() {
        // On each scroll step this records the direction and, while no tab is being touched, keeps
        // the selected tab in step with the first row below the top bar. It also updates the top
        // bar alpha and sends exposure events for on-screen rows of types 1, 5 and 2. The tab
        // listeners show the indicator and scroll the list on taps.
        binding.contentView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val value = cachedFlag
                if (value != null) {
                    if (value)
                        scrollDownCount++
                    else scrollUpCount++
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                cachedFlag = dy > 0
                val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager
                if (layoutManager != null) {
                    if (!ignoreTouch) {
                        // The first child whose bottom lies below the top bar gives the layout
                        // position.
                        val selectIndex =
                            recyclerView.children.firstOrNull { it.bottom > headerHeight }
                                ?.run { recyclerView.findContainingViewHolder(this)?.layoutPosition }
                                ?.takeIf { it > -1 }
                        if (selectIndex != null) {
                            // Capped at currentPosition, so rows after the recommend header keep
                            // the tab whose range holds it. Worked example: with ranges (0,2),
                            // (2,5), (5, MAX) and a target of 5, the second tab matches first and
                            // the third last, leaving the third selected.
                            val target = currentPosition.coerceAtMost(selectIndex)
                            // The range runs one past the last tab; getTabAt returns null there,
                            // and the null check skips it.
                            val tabCount = binding.tl.tabCount
                            (0..tabCount).forEach { index ->
                                val tab = binding.tl.getTabAt(index)
                                if (tab != null) {
                                    val tabView = tab.customView
                                    if (tabView != null) {
                                        val tabBinding = BindingUtils.getBinding<CellDetailTopTabBinding>(tabView)
                                        val interval = tabBinding?.listener?.interval
                                        if (interval != null && target in interval.first..interval.second && !tab.isSelected) {
                                            binding.tl.selectTab(tab)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The scroll distance is the negated top of row 0. It is null once row 0 is
                    // off screen, which makes the bar fully opaque.
                    onTotalScrollYChanged(this@ItemDetailFragment2, layoutManager.findViewByPosition(0)?.let { -it.top })
                    recyclerView.children.forEach { v ->
                        val holder = recyclerView.findContainingViewHolder(v)
                        when (holder?.itemViewType) {
                            1 -> {
                                val dataBinding = (holder as? BindingViewHolder4<*>)?.binding
                                (dataBinding as? ItemDetailDataBinding)?.apply { trackExposure() }
                            }
                            5 -> {
                                traceViewExposure(holder!!.itemView, "shop_show", emptyMap())
                                // The billboard exposure also needs at least three recommendations
                                // in the shop state.
                                val shopState = adapter.currentList.firstOrNull {
                                    it.data is ShopDetailState
                                }?.data as? ShopDetailState
                                if (shopState?.recommendItems.orEmpty().size > 2) {
                                    traceViewExposure(holder.itemView, "shop_billboard_show", emptyMap())
                                }
                            }
                            // review_info is 0 when the comment has details and 1 when it has
                            // none.
                            2 -> {
                                val dataBinding = (holder as? BindingViewHolder4<*>)?.binding
                                val commentBinding = dataBinding as? ItemDetailCommentBinding
                                commentBinding?.info?.comment?.run {
                                    traceViewExposure(
                                        commentBinding.root,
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
        binding.contentView.setOnTouchListener { v, ev ->
            onTouchReset(v, ev)
        }
        binding.tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView?.findViewById<View>(com.fd.mod.itemdetail.R.id.v_indicator)?.visibility = View.GONE
            }

            // A reselected tab gets the same handling as a selected one.
            override fun onTabReselected(tab: TabLayout.Tab?) = onTabSelected(tab)

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // After a tab touch, any scrolling stops first so the state reads idle. The list
                // then jumps to the tab's first position below the top bar and the tap is logged.
                // Selections made by scrolling leave the list alone.
                if (ignoreTouch) binding.contentView.stopScroll()
                tab?.customView?.findViewById<View>(com.fd.mod.itemdetail.R.id.v_indicator)?.visibility = View.VISIBLE
                if (binding.contentView.scrollState == RecyclerView.SCROLL_STATE_IDLE && ignoreTouch) {
                    val tabView = tab?.customView
                    if (tabView != null) {
                        val interval = BindingUtils.getBinding<CellDetailTopTabBinding>(tabView)
                            ?.listener?.interval
                        if (interval != null) {
                            (binding.contentView.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(
                                interval.first, headerHeight
                            )
                        }
                    }
                    addTraceEvent("top_tab_click",
                        GsonHolder.getGson().toJson(
                            mapOf("click_tab" to tab?.position)
                        ))
                }
            }
        })
    }

    /**
     * Each section is checked for exposure separately, once per event name.
     */
    fun ItemDetailDataBinding.trackExposure() {
        val coupon = couponSection.root
        val promotion = actTagSection
        val sku = skuSelector.root
        val ship = shipFromSection.root
        traceViewExposure(coupon, "detail_coupon_showed", emptyMap())
        traceViewExposure(promotion, "detail_promotion_showed", emptyMap())
        traceViewExposure(sku, "detail_sku_showed", emptyMap())
        traceViewExposure(ship, "detail_ship_showed", emptyMap())
    }

    fun updateWishButton() {
        binding.ivWish.setImageResource(com.fd.mod.itemdetail.R.drawable.slt_detail_wish_2)
        binding.ivWish.isEnabled = true
    }

    fun hideReviewSheet() {
        // Starts closing the reviews sheet: it closes an enlarged image, marks a hide in progress
        // and cancels a pending reopen. A sheet not yet hidden is animated to hidden, and its
        // callback posts hideReviewsSheet; a sheet already hidden is torn down at once.
        val fragment = childFragmentManager.findFragmentByTag("AllReviewsSheetFragment")
        if (fragment is AllReviewsSheetFragment) {
            fragment.closeBigImage()
        }
        bottomSheetExpanded = true
        buyerShowVisible = false
        val behavior = bottomSheetBehavior
        if (behavior != null && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            return
        }
        hideReviewsSheet()
    }

    /**
     * Opens the image gallery with the brand picture and the detail description pictures,
     * starting at the clicked image.
     */
    fun openDetailGallery(image: DescImage) {
        val photoUrlList = detailViewModel.getCurrentItemDetail()?.itemDetail?.let { info ->
            val pics = mutableListOf(info.brandPic)
            info.detailDescPics?.let { pics.addAll(it) }
            pics
        }?.filter { !it.isNullOrBlank() }
        if (photoUrlList.isNullOrEmpty()) return

        // The brand picture comes first, then the description pictures, with blank entries
        // dropped. An image not in the list starts the gallery at index 0.
        ImageGalleryActivity.launch(requireContext(), photoUrlList, photoUrlList.indexOf(image.url).coerceAtLeast(0))
    }

    fun showSpecificationDialog() {
        activity?.supportFragmentManager?.let { fm ->
            val id = detailViewModel.getCurrentItemInfo()?.id.orEmpty()
            // The list starts with the item id under ID, followed by the detail key values.
            val list = mutableListOf<KeyValue>().apply {
                add(KeyValue("ID", id))
                addAll(detailViewModel.getCurrentItemInfo()?.detail.orEmpty())
            }
            SpecsDialogFragment.newInstance(list).showSafely(fm, null)

            val data =  GsonHolder.getGson().toJson(mapOf("id" to detailViewModel.itemId))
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
            SelfShopDialog.newInstance(detailViewModel.getCurrentItemInfo()?.selfShop)
                .showSafely(fm, null)
        }
    }

    fun showCouponDialog2() {
        val dialog = SaleInfoDialog()
        dialog.show(mActivity.supportFragmentManager, null)
    }

    fun showShipTimeTipDialog() {
        val dialog = ShipDetailDialog()
        dialog.showSafely(mActivity.supportFragmentManager, "ShipTimeTipDialog")
    }

    /**
     * Bound to the layout through setFragmentHandler, so its public methods are targets of click
     * bindings. It is an inner class so it can reach the fragment's members.
     */
    inner class ClickHandler {

        /**
         * Opens the share flow.
         */
        fun onRefresh() {
            onShareClicked()
        }

        fun onTopItemClick() {// 详情页返回顶部按钮
            addTraceEvent(
                "product_detail_topitem_click",
                GsonHolder.getGson().toJson(
                    mapOf(Pair("id", detailViewModel.itemId))
                )
            )
            scrollToTop()
        }

        fun scrollToTop() {
            requestScrollToTop(this@ItemDetailFragment2)
        }

        //点击IM的入口
        fun onImClick() {
            // Nothing opens without imInfoDO. Otherwise the contact URL is opened with the item
            // id, the item link and a fixed scene key.
            detailViewModel.getCurrentItemInfo()?.imInfoDO?.let {
                val bundle = Bundle().apply {
                    putString("itemId", detailViewModel.itemId)
                    putString("itemUrl", it.itemDetailLink)
                    val whatApp = "Zenvolia_IM_Presalse_Megadeal_TCloud"
                    putString("sceneKey", whatApp)
                }
                RouteRegistry.resolvePath(it.contactUrl).withExtras(bundle)
            }?.open(requireContext())
        }

        //点击whatApp的入口
        fun onContactSellerClick(v: View) {//点击whatapp入口
            // Needs a contact and the base activity type. When no app can handle the contact URL,
            // the help page opens. When the skip flag is not true, the confirmation dialog shows.
            // Only otherwise is the contact opened.
            detailViewModel.getCurrentItemInfo()?.contactSeller?.also { contact ->
                val activity =
                    activity as? FordealBaseActivity ?: return
                if (ShareTargetChecker.canHandleUrl(
                        activity,
                        contact.contactUrl ?: ""
                    ).not()
                ) {
                    //打开faq
                    RouteRegistry.resolvePath(contact.csHelpUrl).open(activity)
                    addTraceEvent("event_order_repurchase_2servicepage", null)
                    return
                }

                if ((PreferenceStore.get(
                        "detail_whatapp_tip_dialog_skip_flag",
                        false
                    ) as? Boolean) != true
                ) {
                    //出现第三方建联弹窗
                    DetailWhatAppConfirmDialog().showSafely(activity.supportFragmentManager, null)
                    addTraceEvent("contact_us_pop_show", null)
                    return
                }

                detailViewModel.openWhatsappContact(activity)
            }

        }

        fun onContactClick(v: View) {
            //IM入口
            if (detailViewModel.hasImIcon()) {
                onImClick()

                addTraceEvent("im_entrance_detail_clickde", "")
                return
            }

            //whatApp
            if (detailViewModel.hasSellerImage()) {
                onContactSellerClick(v)
            }
        }

        fun onSearchClick(v: View) {//详情页搜索按钮点击
            BridgeRegistry.getInstance(DiscoverTabFeature::class.java)
                .openSearch(requireActivity(), SearchEntry.DETAIL)
            v.addTraceEventFromTag()
        }

        fun onPurchaseClick(view: View) {//详情页购买按钮点击
            // The checks run in order: login first, then the sku dialog when there is no bottom
            // bar state or the state asks for one, then a running seckill, then sku resolution. An
            // active state forces the sku dialog. Otherwise a resolved sku opens the arrival
            // reminder and an unresolved one shows a toast. The tag trace at the end runs unless
            // login intercepted.
            view.disableClickFor()
            if (LoginInterceptor.checkLoginAndIntercept(activity as AppCompatActivity, "detail")) {
                return
            }

            detailViewModel.getCurrentItemDetail()?.itemDetail?.also {
                val add2CartState = detailViewModel.bottomBarState.value
                if (add2CartState == null || add2CartState.isShowSkuDialogState) {
                    //加购流程
                    skuDialogViewModel.loader.setTag(SkuDialogViewModel.TAG_DONT_AUTO_SELECT)
                    this@ItemDetailFragment2.showSkuDialog(detailViewModel)
                    return@also
                }

                //秒杀正在进行中
                if (it.itemActivityInfo?.bizType == BizType.SEC_KILL) {
                    if (it.itemActivityInfo.status == ActStatus.ING) {
                        viewModel.secKill(it.id, it.itemActivityInfo.bizId)
                    }
                    return@also
                }

                //购买流程
                val skuInfo = skuDialogViewModel.getSkuInfoIfReady() ?: return@also
                // Items with several attributes need one non-blank coordinate per attribute.
                // Worked example: two attributes with coordinates ["Red", ""] give null. A single
                // product takes its only sku.
                val sku = if (skuInfo.isSingleProduct().not()) {
                    val selectedAttrs = skuDialogViewModel.coordinates
                    if (selectedAttrs.size != skuInfo.sku_attrs.size || selectedAttrs.any { it.isBlank() }) {
                        null
                    } else {
                        skuInfo.skus?.values?.firstOrNull {
                            matchesCoordinate(it, selectedAttrs)
                        }
                    }
                } else {
                    skuInfo.skus.values.first()
                }

                if (add2CartState.isActiveState) {
                    this@ItemDetailFragment2.showSkuDialog(detailViewModel, force = true)
                    return@also
                }

                if (sku == null) {
                    Toaster.show(R.string.sku_has_invilidate)
                    return@also
                }

                activity?.let { activity ->
                    ArrivalReminderActivity.start(activity, it.id, sku.id)
                    addTraceEvent(
                        "product_detail_arrival_reminder",
                        GsonHolder.getGson().toJson(
                            mapOf("arrival_source" to 1)

                        )
                    )
                    return@also
                }
            }

            view.addTraceEventFromTag()
        }

        fun onSaveClick(v: View, detailItem: ItemDetailInfo?) {
            detailItem?.also {
                val traceProperty = JsonObject().apply {
                    // save is "1" when the item is not yet wished, that is, when this tap saves
                    // it.
                    addProperty("save", if (it.wish == 0) "1" else "0")
                    addProperty("goodId", detailViewModel.itemId)
                }

                addTraceEvent("event_goods_detail_save_clicked", traceProperty.toString())
                viewModel.toggleWishState(it)
            }
            v.addTraceEventFromTag()
        }

        fun onBackClick() {
            activity?.onBackPressed()
        }

        fun onCloseClick() {
            activity?.finish()
        }

    }

    fun setupBottomSheet2() {
        // Prepares the out-of-stock sheet. It starts collapsed and cannot be hidden, and
        // fitToContents is false so a half-expanded stop at 56% exists. The list is 70% of the
        // screen height. Cover taps collapse the sheet and title taps toggle it.
        val ll = binding.includeBottomSheet
        val sheet = BottomSheetBehavior.from(ll.contentLayout)

        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
        sheet.setHalfExpandedRatio(0.56F)
        sheet.setHideable(false)
        sheet.setFitToContents(false)
        val lp = ll.skuList.layoutParams as ViewGroup.LayoutParams
        lp.height = (ScreenUtils2.getScreenHeight() * 0.7).toInt()
        ll.skuList.layoutParams = lp
        sheet.addBottomSheetCallback(BottomSheetStateListener(sheet, ll, this))

        ll.coverImage.setOnClickListener { collapseSheet(sheet, it) }

        ll.titleText.setOnClickListener {
            toggleBottomSheet(sheet, it)
        }
    }

    fun needMonitor(): Boolean {
        return false
    }

    override fun logPageEventSelf(): Boolean {
        return true
    }

}
