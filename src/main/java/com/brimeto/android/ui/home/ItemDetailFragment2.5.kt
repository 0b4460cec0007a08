package com.brimeto.android.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.model.comment.UICommentPhoto
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemRankDTO
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.model.item.ShopCommentBundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.random.Random
import unnamed.AnalyticsService
import unnamed.AnalyticsService2
import unnamed.BaseFragment
import unnamed.BindingViewHolder
import unnamed.BridgeRegistry
import unnamed.DataItem
import unnamed.DetailHandle
import unnamed.DeviceIdProvider
import unnamed.ExpandableItemBinding
import unnamed.ExposureTarget
import unnamed.ImagePreloader
import unnamed.ItemBinder
import unnamed.ItemDetailFragmentBinding
import unnamed.ItemDetailProductQualityBinding
import unnamed.ItemDetailUtils
import unnamed.LazyValue
import unnamed.MapUtils
import unnamed.PairFactory
import unnamed.PreferenceStore
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.StatusMsg
import unnamed.AnalyticsEvent2
import unnamed.traceIdFrom
import unnamed.setTextWeight

private const val KEY_SHOPLEVEL = "key_shoplevel_show_flag"

class ItemDetailFragment2 : BaseFragment() {

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    @JvmField
    var buyerShowVisible = false
    @JvmField
    var bottomSheetExpanded = false
    @JvmField
    var detailHandle: DetailHandle? = null
    @JvmField
    var cachedFlag: Boolean? = null
    lateinit var binding: ItemDetailFragmentBinding
    @JvmField
    var flagged = false
    @JvmField
    val activityViewModel: LazyValue<*>
    @JvmField
    var scrollOffset = 0
    @JvmField
    val itemDetailViewModel: LazyValue<*>
    @JvmField
    val skuViewModel: LazyValue<*>
    @JvmField
    val listAdapter: LazyValue<*>

    companion object {

        @PublicApi
        fun newInstance(): ItemDetailFragment2 {

            return ItemDetailFragment2().also {
                // An empty bundle is attached so arguments is non-null from creation.
                it.arguments = Bundle()
            }
        }

        @JvmStatic
        fun onItemDetailLoaded(
            fragment: ItemDetailFragment2,
            resource: Resource<ItemDetail>?
        ) {
            // When the similar-recommend path takes over, the host activity is finished and
            // nothing else in this handler runs.
            if (fragment.showSimilarRecommend(resource)) {
                fragment.activity?.finish()
                return
            }
            var statusMsg: StatusMsg? = null
            if (resource?.data?.statusMsg != null) {
                statusMsg = resource.data?.statusMsg
            }
            // Only status code 6003 swaps the error view's text, image and button label; any other
            // status keeps the error view's defaults.
            if (statusMsg != null && statusMsg.getStatusCode() == 6003) {
                fragment.binding.errorView.setErrorText(statusMsg.getMessageText())
                fragment.binding.errorView.setErrorDrawable(
                    fragment.resources.getDrawable(ItemDetailResources.drawable.pic_detail_6003_error)
                )
                fragment.binding.errorView.setBtnText(fragment.resources.getString(ItemDetailResources.string.back))
            }
            //数据加载触发器
            if (resource != null && resource.status !== Status.LOADING) {
                // Reached only with a non-null resource that is no longer loading, so the tracking
                // below fires once per finished load rather than on the loading state.
                fragment.binding.d0()

                //联系客服展示埋点
                val data = resource.data
                // The seller-contact exposure is reported only when a non-blank contact URL
                // exists.
                if (!data?.itemDetail?.contactSeller?.contactUrl.isNullOrBlank()) {
                    fragment.mActivity?.let { activity ->
                        activity.addTraceEvent(
                            "bottombar_seller_show",
                            fragment.detailViewModel.sellerTraceData(activity)
                        )
                    }
                }

                // Both ids go in as null when the current item info is absent.
                val ctx = JSONObject()
                ctx.put("shopId", fragment.detailViewModel.currentItemInfo()?.shop_id)
                ctx.put("itemId", fragment.detailViewModel.currentItemInfo()?.id)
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
                    // A sub-response that is null counts as success because each check is "!=
                    // false". Only an explicit failure, or a failed overall status, reports the
                    // error event.
                    fragment.addTraceEvent("product_detail_main_error", ctxStr)
                } else {
                    fragment.addTraceEvent("product_detail_main_success", ctxStr)
                }
                fragment.refreshReviews(resource.data)
            }
            // This branch is keyed on the view model's current detail, not on the incoming
            // resource, so it can run even when the resource is null or still loading.
            val skuInfo: ItemDetailSkuInfo? = fragment.detailViewModel.currentItemDetail()?.skuInfo
            if (skuInfo != null) {
                fragment.binding.bottomBar.isEnabled = true

                val itemId = resource?.data?.itemDetail?.id
                if (itemId != null && itemId.isNotEmpty()) {
                    // Skus are loaded only when the item id differs from the one already loaded,
                    // so a repeated callback for the same item does not reload. A null or empty id
                    // skips loading entirely.
                    if (fragment.skuDialogViewModel.loadedItemId() != itemId) {
                        fragment.skuDialogViewModel.loadSku(
                            fragment.detailViewModel.currentItemDetail()?.skuInfo,
                            fragment.detailViewModel.currentItemInfo()?.sizeChart,
                            itemId
                        )
                    }
                }
                fragment.binding.setSkuViewModel(fragment.skuDialogViewModel)
                fragment.skuDialogViewModel.titleData()
                    .observe(fragment.viewLifecycleOwner, fragment.getTitleFlow())
                fragment.skuDialogViewModel.skuImagesData()
                    .observe(fragment.viewLifecycleOwner, fragment.getSkuImagesResource())
                //处理切换datainfo skuimg
                resource?.data?.itemDetail?.let {
                    // Only the first image-type media group has its sku image cleared; other
                    // groups keep theirs.
                    it.mediaGroups?.firstOrNull { it.type == MediaType.IMG }?.skuImg = null
                }
            }
            if (fragment.detailViewModel.mySizeVisible().value == true) {
                // The exposure needs all three conditions: my-size visible, more than one sku
                // attribute (a missing list counts as 0), and show_size set.
                if ((fragment.detailViewModel.currentItemInfo()?.sku_attrs?.size ?: 0) > 1) {
                    if(fragment.detailViewModel.currentItemInfo()?.show_size == true) {
                        fragment.addTraceEvent(
                            "product_detail_mysize_exposure",
                            GsonHolder.getGson().toJson(
                                MapUtils.mapOf(
                                    PairFactory.pair("id", fragment.detailViewModel.currentItemId())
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
                    // An empty sku map becomes null, so a random index is never drawn from size 0
                    // and the tracked sku id is null. Example: with 3 skus, nextInt(3) picks index
                    // 0, 1 or 2.
                    var skuInfos: List<SkuInfo>? = ArrayList(itemSns.skus.values)
                    if (skuInfos.isEmpty()) {
                        skuInfos = null
                    }
                    sku = skuInfos?.let { it[Random.nextInt(it.size)] }
                    // Tracking failures are swallowed so they cannot interrupt the stock tip and
                    // shop-level updates that follow.
                    try {
                        BridgeRegistry.getInstance(AnalyticsService::class.java).trackItemDetail(
                            traceIdFrom(resource), itemSns.id,
                            itemSns.cur, itemSns.display_discount_price, itemSns.newCatId,
                            if (sku == null) null else sku.id
                        )
                    } catch (e: Exception) {
                        // do nothing
                    }
                    if (itemSns.statusInfo != null && itemSns.statusInfo.isNotEmpty()) {
                        fragment.showNoStockTip(itemSns.statusInfo)
                    }
                }
            }

            // The shop-level entry shows only on success, with a non-blank title, a comment count
            // that is non-blank and not "0", the fragment not flagged, and the per-device
            // preference. That preference defaults to true until something stores false.
            fragment.viewModel.shopLevelVisible().value =
                resource != null
                        && resource.isSuccess
                        && resource.data?.shopLevel?.title?.isNotBlank() == true
                        && resource.data?.shopTag?.getShopCommentCount()
                    ?.isNotBlank() == true && "0" != resource.data?.shopTag?.getShopCommentCount() && !fragment.flagged && PreferenceStore.read(
                    DeviceIdProvider.getRawDeviceId(), KEY_SHOPLEVEL, true
                ) == true

            if (fragment.detailViewModel.isImEntranceVisible()) {
                fragment.addTraceEvent("im_entrance_detail_showed", "")
            }
        }

        @JvmStatic
        fun onCompareItemClick(
            fragment: ItemDetailFragment2,
            ge: ItemBinder,
            view: View
        ) {
            val binding = ge.getHolder().getBinding() as ItemDetailProductQualityBinding
            // Both cl_single and item1 open the first compare entry. getOrNull gives a null URL
            // when the list is shorter than the tapped slot. mActivity!! throws if the fragment
            // has no activity.
            val isSingle =  view.id == ItemDetailResources.id.cl_single || view.id == ItemDetailResources.id.item1
            if(isSingle) {
                RouteRegistry.build(binding.getCompareInfo()?.items?.getOrNull(0)?.client_url)
                    .navigate(fragment.mActivity!!)
            } else if(view.id == ItemDetailResources.id.item2) {
                RouteRegistry.build(binding.getCompareInfo()?.items?.getOrNull(1)?.client_url)
                    .navigate(fragment.mActivity!!)
            } else if(view.id == ItemDetailResources.id.item3) {
                RouteRegistry.build(binding.getCompareInfo()?.items?.getOrNull(2)?.client_url)
                    .navigate(fragment.mActivity!!)
            }

        }

        @JvmStatic
        fun alignTextHeights(tp: BindingViewHolder) {
            val h1 = (tp.getBinding() as ItemDetailProductQualityBinding).itemOne.label.measuredHeight
            val h2 = (tp.getBinding() as ItemDetailProductQualityBinding).itemTwo.label.measuredHeight
            val h3 = (tp.getBinding() as ItemDetailProductQualityBinding).itemThree.label.measuredHeight
            // The labels must already be measured. For example, heights 40, 56 and 48 give 56,
            // which is then set on all three so the row lines up.
            val height = h1.coerceAtLeast(h2).coerceAtLeast(h3)
            (tp.getBinding() as ItemDetailProductQualityBinding).itemOne.label.setHeight(height)
            (tp.getBinding() as ItemDetailProductQualityBinding).itemTwo.label.setHeight(height)
            (tp.getBinding() as ItemDetailProductQualityBinding).itemThree.label.setHeight(height)
            (tp.getBinding() as ItemDetailProductQualityBinding).itemTwo.label.apply {
                // Only the second and third labels get the accent color and weight 500; the first
                // keeps its layout styling.
                setTextColor(Color.parseColor("#F0A01F"))
                setTextWeight(500, true)
            }
            (tp.getBinding() as ItemDetailProductQualityBinding).itemThree.label.apply {
                setTextColor(Color.parseColor("#F0A01F"))
                setTextWeight(500, true)
            }

        }

        @JvmStatic
        fun dispatchBrandExposure(fragment: ItemDetailFragment2, target: ExposureTarget) {
            with(fragment) { target.traceBrandExposure() }
        }

        // true when the list entry at the given position carries an ItemInfo
        @JvmStatic
        fun isItemInfoAt(fragment: ItemDetailFragment2, adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
            // The position indexes the view model's item list. A position past the end, or a null
            // list, gives false.
            val list = fragment.viewModel.itemList().value as List<*>?
            return (list?.getOrNull(position) as DataItem?)?.getData() is ItemInfo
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
            // The sheet is hidden only from the expanded state; a null behavior does nothing.
            if (fragment.bottomSheetBehavior != null && fragment.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.hideReviewSheet()
            }
        }

        @JvmStatic
        fun setDetailHandle(fragment: ItemDetailFragment2, handle: DetailHandle?) {
            fragment.detailHandle = handle
        }

        @JvmStatic
        fun onShopCommentClick(fragment: ItemDetailFragment2, v: View?) {
            val eventData: AnalyticsEvent2 =
                ItemDetailUtils.buildShopCommentEvent(
                    ShopCommentBundle(
                        fragment.detailViewModel.currentItemInfo()?.id ?: "",
                        fragment.detailViewModel.shopInfo()?.id ?: "",
                        null,
                        null
                    )
                )
            fragment.addTraceEvent(eventData.getEventName(), GsonHolder.getGson().toJson(eventData.getParams()))
            fragment.openShopComments()

        }

          @JvmStatic
          fun onDismissClicked(ge: ItemBinder, view: View) {

              (ge.getHolder().getBinding() as ExpandableItemBinding).run {
                  getExpanded()?.run {
                      // Flips the expanded flag; a null value is treated as collapsed and becomes
                      // true.
                      value = value?.not() ?: true
                  }
              }
          }

         @JvmStatic
         fun trackRankClick(fragment: ItemDetailFragment2, dto: ItemRankDTO?) {
             // Returns without tracking when the dto or its ctm is null or empty. Otherwise ctm is
             // sent as a one-element list.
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
            fragment.bottomSheetExpanded = visible
        }

        @JvmStatic
        fun onBuyerShowClick(fragment: ItemDetailFragment2, ge: ItemBinder, v: View) {
            // Opens the photo viewer at the first photo of the adapter's current list, or with
            // null when that list is empty.
            if (v.id == ItemDetailResources.id.cl_buyer_show) {
                fragment.openPhotoReviews(
                    fragment.getPhotoAdapter().currentList?.firstOrNull()?.getData() as? UICommentPhoto
                )
            }
        }

    }

}
