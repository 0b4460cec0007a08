/*
 * Holds the state of an item detail screen as LiveData, most of it derived from itemDetailResult,
 * whose current data every getCurrentItemDetail and getCurrentItemInfo call reads. The init block
 * wires bottomBarState, pageLoadResult and isSkuSheetVisible as mediators, so a new detail result,
 * a new sku selection or a signal rebuilds the buy button and the page result. Price fields are
 * not mediated: updatePriceState recomputes them and must run after the detail and the selected
 * coordinates are set, since defaultPrice reads both. Network work runs in viewModelScope. The
 * recommend fetchers return their Resource directly and also publish through recommendDocs with
 * postValue.
 */
package com.brimeto.android.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.drabebex.android.base.netclient.repository.Status
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.wall.model.WallParam
import com.fd.mod.item.MOQData
import com.fd.mod.itemdetail.R
import com.fd.mod.itemdetail.net.DetailNetApi
import com.fd.mod.share.ShareData
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ItemDetailRecommendDocsData
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemGroupRes
import com.brimeto.android.model.ShipDetailV2
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.model.item.ActStatus
import com.brimeto.android.model.item.BizType
import com.brimeto.android.model.item.Coupon
import com.brimeto.android.model.item.CouponReceiveResult
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemDetailOther
import com.brimeto.android.model.item.ItemRankDTO
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.base.utils.appendWithSpans
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Add2CartButtonState
import unnamed.AddCartResultBundle
import unnamed.AppMediatorLiveData
import unnamed.AppMutableLiveData
import unnamed.ApplicationViewModel
import unnamed.BridgeRegistry
import unnamed.CartNavigator
import com.brimeto.android.repository.ItemDetailRepository
import unnamed.ItemDetailSettings
import unnamed.ItemDetailTextUtils
import unnamed.ItemDetailViewModelFactory
import unnamed.PageService
import unnamed.PageStatData
import unnamed.PriceUIData
import unnamed.Resource
import unnamed.ResUtils
import unnamed.RouteRegistry
import unnamed.ShareTargetChecker
import unnamed.TaggedLiveData
import unnamed.matchesCoordinate
import unnamed.AnalyticsEvent2
import unnamed.map
import unnamed.addTraceEventFromTag
import androidx.lifecycle.viewModelScope
import unnamed.ScrollEvent

class ItemDetailActivityViewModel(application: Application) : ApplicationViewModel(application) {

    var uri: Uri? = null
    var lastFetchTime: Long = 0
    var ctmParam: String? = null
    var isSkuPending = false
    var pageStatData: PageStatData? = null
    var shareData: ShareData? = null
    var wallItemInfo: WallItemInfo? = null
    var isSkuDirty = false
    var pageSource: String? = null
    var isForceLoading = false
    /**
     * Set once the contact-seller tip coroutine is launched; while it is non-null the
     * itemDetailResult observer in init never launches the tip again.
     */
    private var contactJob: Job? = null
    var isTipShown = false
    var isPageShown = false

    /**
     * Starts from the stored ItemDetailSettings.itemDetailMute value.
     */
    val skipWhatsappTip = AppMutableLiveData(
        ItemDetailSettings.itemDetailMute
    )

    val toastMessage = AppMutableLiveData<String>()

    internal val couponReceiveSource = AppMutableLiveData<Resource<CouponReceiveResult>>()

    /**
     * For each coupon result, the coupon whose couponId equals the resource tag gets loading =
     * true only while the status is LOADING, and false for any other status; the resource itself
     * passes through unchanged.
     */
    val couponReceiveResult: LiveData<Resource<CouponReceiveResult>?> = couponReceiveSource.map { res ->
        res?.let { resource ->
            getCurrentItemDetail()?.coupons?.find { it.couponId == resource.tag }?.loading =
                (resource.status == Status.LOADING)
            resource
        }
    }

    val skuAttrsReady = AppMutableLiveData<Boolean>()

    val loadingVisible = AppMutableLiveData<Boolean>()

    val detailSignal = TaggedLiveData()

    var shipDetail = AppMutableLiveData<ShipDetailV2>()

    /**
     * Starts at 0, but the badge text below is derived from cartCountRaw, not from this value.
     */
    val cartCount = AppMutableLiveData<Int>().apply { value = 0 }
    val cartCountRaw = AppMutableLiveData<Int>()
    /**
     * Caps the badge: 150 gives "99+", 5 gives "5", and 0 or a negative count gives an empty
     * string.
     */
    val cartBadgeText: LiveData<String> = cartCountRaw.map { count ->
        when {
            count > 99 -> "99+"
            count > 0 -> count.toString()
            else -> ""
        }
    }

    val pageTitle = AppMutableLiveData<String>()

    val recommendDocs = AppMutableLiveData<Resource<ItemDetailRecommendDocsData>>()

    val isActivityEnded = AppMutableLiveData<Boolean>()

    val selectedSkuCoord = AppMutableLiveData<Array<String>>()

    val isForceRefresh = AppMutableLiveData<Boolean>()

    val skuPopupState = AppMutableLiveData<AddCartResultBundle>()
    /**
     * Starts as an add-to-cart state and is rebuilt by the sources registered in init.
     */
    val bottomBarState = AppMediatorLiveData<Add2CartButtonState>()
    val bottomBarSignal = TaggedLiveData()
    val priceState = AppMediatorLiveData<PriceUIData?>()
    val originalPrice = AppMutableLiveData<CharSequence?>()

    /** The media header's page shown (the header goes back to it when it is bound again) and that page's picture. */
    val currentImagePosition = AppMutableLiveData<Int>()
    val currentImageUrl = AppMutableLiveData<String?>()

    /** Whether the shop level entry shows (the page decides it when a detail arrives). */
    val shopLevelShow = AppMutableLiveData<Boolean>()

    /** A scroll the page is asked to make (cleared once made). */
    val scrollEvent = AppMutableLiveData<ScrollEvent?>()

    /** The selected size's size-chart row as one label ("Bust:90, Waist:70"), when it has two entries or fewer. */
    val sizeChartLabel = AppMutableLiveData<CharSequence?>()

    /** Whether the media header shows the selected sku's picture beside the video. */
    val headerVisibility = AppMutableLiveData<Boolean>()

    private var reviewsSheetShowing = false

    private var similarRecommendShown = false

    fun isReviewsSheetShowing(): Boolean = reviewsSheetShowing

    fun setReviewsSheetShowing(showing: Boolean) {
        reviewsSheetShowing = showing
    }

    /** The similar-items dialog shows once for the page. */
    fun isSimilarRecommendShown(): Boolean = similarRecommendShown

    fun setSimilarRecommendShown(shown: Boolean) {
        similarRecommendShown = shown
    }
    val discountText = AppMutableLiveData<CharSequence?>()
    /**
     * The discount is struck through and followed by a space only when it is non-empty and its
     * text differs from originalPrice's text. The VAT note is appended whenever the current detail
     * has showVatTip, so the builder can end up empty.
     */
    val priceSpannable: LiveData<SpannableStringBuilder> = discountText.map { discount ->
        SpannableStringBuilder().apply {
            if (!TextUtils.isEmpty(discount) && discount.toString() != originalPrice.value.toString()) {
                appendWithSpans(discount.toString(), StrikethroughSpan()).appendWithSpans(" ")
            }
            if (getCurrentItemDetail()?.showVatTip == true) {
                appendWithSpans(ResUtils.getString(R.string.vat_include))
            }
        }
    }

    /**
     * A priceState with non-blank text and no middle strike is shown as is. Otherwise the current
     * detail's discount price text is used, and it may be null, which gives PriceUIData(null).
     */
    val priceDisplay: LiveData<PriceUIData> = priceState.map { state ->
        if (state != null && !state.priceText.isNullOrBlank() && !state.hasMiddleStrike) {
            state
        } else {
            val priceText = ItemDetailTextUtils.getDiscountPriceText(getCurrentItemDetail()?.itemDetail)?.let {
                with(ItemDetailTextUtils) { it.buildTypefacedPrice() }
            }
            PriceUIData(priceText)
        }
    }

    val currentPriceText = AppMutableLiveData<String?>()

    val subtitleText = AppMediatorLiveData<String?>()

    internal val commentRepository = ItemDetailRepository()

    val itemDetailResult = AppMutableLiveData<Resource<ItemDetail>>()

    val loadStatus = AppMutableLiveData<Status>()

    val itemDetailOtherResult = AppMutableLiveData<Resource<ItemDetailOther>>()

    val itemGroupRes = AppMutableLiveData<ItemGroupRes?>()

    val pageLoadResult = AppMediatorLiveData<Resource<*>?>()

    val isOriginTag = AppMutableLiveData<Boolean>()

    /**
     * True only when the item is a special sale that its region cannot buy; a missing detail gives
     * false.
     */
    val isSpecialSaleRestricted: LiveData<Boolean> = itemDetailResult.map {
        val item = it?.data?.itemDetail
        item != null && item.special_sale && !item.region_can_sale
    }

    val rankInfo: LiveData<ItemRankDTO?> = itemDetailOtherResult.map {
        it?.data?.getRankInfo()
    }

    val buyDisableText: LiveData<String> = itemDetailResult.map {
        it?.data?.itemDetail?.buy_disable ?: ""
    }

    /**
     * The params lambda reads the current item when the event is sent, not when the state changes.
     * An inactive or null state maps to the arrival-reminder event.
     */
    val trackingEvent: LiveData<AnalyticsEvent2> = bottomBarState.map {
        if (it != null && it.isActiveState) {
            AnalyticsEvent2("sku_pop_click", aparFunc = {
                mapOf(
                    "from" to "detail_bottom_bar",
                    "sku_num" to (getCurrentItemInfo()?.skus?.size ?: 0).toString(),
                    "item_id" to getCurrentItemInfo()?.id
                )
            })
        } else {
            AnalyticsEvent2("bottombar_arrival_remminder_click", null)
        }
    }

    // MOQ of the SKU whose attributes match the selected coordinates
    val moqData: LiveData<MOQData?> = selectedSkuCoord.map { coord ->
        getCurrentItemDetail()?.itemDetail?.skus?.values?.firstOrNull { sku ->
            sku.attr.indices.all { index -> sku.attr.getOrNull(index) == coord.getOrNull(index) }
        }?.moq
    }

    val isSkuSheetVisible = AppMediatorLiveData<Boolean>()

    /**
     * Button texts are read once from the application's resources when the model is built.
     */
    private val addToCartText: String = getApplication<Application>().getString(R.string.add2cart)

    private val arrivalReminderText: String = getApplication<Application>().getString(R.string.arrival_reminder)

    private val soldOutText: String = getApplication<Application>().getString(R.string.sold_out)

    init {
        // This default stands until one of the sources below emits.
        bottomBarState.value = Add2CartButtonState(addToCartText)
        // An ended activity disables the button and shows the activity's btn_text, or the sold-out
        // text when that is missing; any other value rebuilds from the current selection.
        bottomBarState.addSource(isActivityEnded) { ended ->
            bottomBarState.value = if (ended == true) {
                Add2CartButtonState(getCurrentItemInfo()?.activity_info?.btn_text ?: soldOutText, false)
            } else {
                buildBottomBarState(selectedSkuCoord.value)
            }
        }
        bottomBarState.addSource(bottomBarSignal) {
            bottomBarState.value = buildBottomBarState(selectedSkuCoord.value)
        }
        // Only successful results rebuild the button, so a loading or failed result keeps the
        // previous state.
        bottomBarState.addSource(itemDetailResult) {
            if (it != null && it.isSuccess) {
                bottomBarState.value = buildBottomBarState(selectedSkuCoord.value)
            }
        }
        bottomBarState.addSource(selectedSkuCoord) {
            bottomBarState.value = buildBottomBarState(it)
        }
        bottomBarState.addSource(skuAttrsReady) {
            bottomBarState.value = buildBottomBarState(selectedSkuCoord.value)
        }
        pageLoadResult.addSource(itemDetailResult) {
            updatePageLoadResult(it)
        }
        // Once a non-loading result carries contactSeller, the contact tip is launched at most
        // once. It also needs a non-blank contact URL, and the sheet-visibility value must never
        // have been set; hideSkuSheet setting it first stops the tip.
        isSkuSheetVisible.addSource(itemDetailResult) {
            if (itemDetailResult.value?.let { it.status != Status.LOADING } == true) {
                val detail = itemDetailResult.value?.data
                if (detail?.itemDetail?.contactSeller != null && contactJob == null && isSkuSheetVisible.value == null) {
                    val contactUrl = getCurrentItemInfo()?.contactSeller?.contactUrl
                    if (!contactUrl.isNullOrBlank()) {
                        contactJob = viewModelScope.launch { showContactSellerTip() }
                    }
                }
            }
        }
    }

    /**
     * Used by fetchCurrentItemDetail and by the recommend requests. While it is blank,
     * fetchItemDetail returns at once, so fetchCurrentItemDetail does nothing.
     */
    var itemId: String = ""

    val isSkuLoading
        get() = loadingVisible

    // Keeps an already loaded page result; 6003 turns the result into an error
    private fun updatePageLoadResult(pageLoadResult: Resource<ItemDetail>?) {
        // The first non-loading result sticks, and later results are dropped until
        // handleCloseAction sets the value back to null.
        if (this.pageLoadResult.value != null && this.pageLoadResult.value?.status != Status.LOADING) {
            return
        }
        val itemData = pageLoadResult?.data
        val statusMsg = itemData?.statusMsg
        // The error keeps the data and headers of the original result, so observers still get the
        // detail alongside code 6003.
        this.pageLoadResult.value =
            if (pageLoadResult != null && statusMsg != null && statusMsg.code == 6003) Resource.FACTORY.error(
                statusMsg.msg,
                pageLoadResult.url,
                6003,
                pageLoadResult.headers,
                pageLoadResult.data,
                pageLoadResult.error
            ) else pageLoadResult
    }

    /**
     * With code 6003 the hosting activity is finished. Otherwise the page result is cleared so
     * that updatePageLoadResult accepts the next result, and the detail is fetched again.
     */
    fun handleCloseAction(context: Context) {
        if (itemDetailResult.value?.data?.statusMsg?.code == 6003) {
            (context as? Activity)?.finish()
            return
        }
        pageLoadResult.value = null
        fetchCurrentItemDetail()
    }

    /**
     * Returns the contact URL when ShareTargetChecker.canHandleUrl accepts it, or the help URL
     * otherwise; it returns null when the item has no contactSeller.
     */
    fun resolveContactLink(context: Context): String? {
        return getCurrentItemDetail()?.itemDetail?.contactSeller?.let {
            if (ShareTargetChecker.canHandleUrl(context, it.contactUrl ?: "")) {
                it.contactUrl
            } else {
                it.csHelpUrl
            }
        }
    }

    /**
     * Null ids are sent as empty strings, and the result lands in itemDetailOtherResult, which
     * getShopInfo and rankInfo read.
     */
    internal suspend fun fetchComment(itemId: String?, shopId: String?) {
        val call = commentRepository.itemDetailOther(itemId ?: "", shopId ?: "")
        awaitResource(call, itemDetailOtherResult)
    }

    /**
     * A group is loaded only when groupId parses to a positive int: "12" loads, while "0", "abc"
     * or an empty id give null. In the first style, only the item whose id equals this detail's id
     * is marked selected, and the group is stored both on the detail and in itemGroupRes.
     */
    suspend fun handleItemGroup(id: String, data: ItemDetail) {
        val groupId = data.itemDetail?.groupId

        val groupRes = if (!groupId.isNullOrEmpty() && (groupId.toIntOrNull() ?: 0) > 0) {
            getCacheGroup(groupId, id)
        } else {
            null
        }
        groupRes?.styles?.firstOrNull()?.items?.forEach {
            it.selected.set(it.getId() == data.itemDetail?.id)
        }
        data.itemDetail?.itemGroupRes = groupRes
        itemGroupRes.value = groupRes
    }

    /**
     * Runs loadCacheGroup on the IO dispatcher and resumes with its result.
     */
    private suspend fun getCacheGroup(groupId: String, itemId: String): ItemGroupRes? =
        withContext(Dispatchers.IO) {
            loadCacheGroup(groupId, itemId)
        }

    fun getCoupon(coupon: Coupon) {
        viewModelScope.launch {
            receiveCouponTask(coupon)
        }
    }

    fun getShareData(callback: SimpleCallback<ShareData>) {
        viewModelScope.launch {
            fetchShareDataTask(callback)
        }
    }

    fun getSkuShippingInfo(calcWeight: String, calcPrice: String, itemId: String, skuId: String) {
        viewModelScope.launch {
            fetchSkuShippingInfo(calcWeight, calcPrice, itemId, skuId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchItemFeedRecommend(param: WallParam): Resource<ItemDocsData> {
        val request = JsonObject()
        request.addProperty("code", "item_feed_detail_recommend")
        request.addProperty("page", param.page)
        request.addProperty("cparam", param.cparam)
        request.addProperty("itemId", itemId)
        uri?.takeIf { it.isOpaque.not() }?.let {
            it.queryParameterNames?.forEach { key ->
                request.addProperty(key, it.getQueryParameter(key))
            }
        }
        val result = ServiceProvider
            .createService(DetailNetApi::class.java)
            .itemDetailFeedRecommend(request)
        // Stamps the requested page onto the data so consumers know which page it holds.
        result.data?.curPage = param.page
        recommendDocs.postValue(result)
        return result as Resource<ItemDocsData>
    }

    /**
     * Returns silently when shopInfo is null or the context is not a BaseActivity; the trace
     * records the current item id and the from value as JSON.
     */
    fun onShopClick(context: Context, shopInfo: ShopInfo?, from: String) {
        shopInfo ?: return
        val activity: FordealBaseActivity = context as? BaseActivity ?: return
        RouteRegistry.resolvePath(shopInfo.clientUrl).open(activity)
        val gson = GsonHolder.getGson()
        activity.addTraceEvent(
            "shop_click",
            gson.toJson(mapOf("item_id" to getCurrentItemInfo()?.id, "from" to from))
        )
    }

    /**
     * The cart opens only when the view's context is an Activity, but the trace event is sent
     * either way.
     */
    fun onViewClick(view: View) {
        (view.context as? Activity)?.let {
            BridgeRegistry.getInstance(CartNavigator::class.java)
                .openCart(it)
        }
        view.addTraceEventFromTag()
    }

    fun deactivatePageService() {
        BridgeRegistry.getInstance(PageService::class.java).setActive(false)
    }

    fun fetchItemDetail(
        id: String,
        pageStatData: PageStatData,
        forceShowLoading: Boolean = false
    ) {
        if (id.isBlank()) return
        viewModelScope.launch {
            fetchItemDetailTask(
                id,
                forceShowLoading,
                pageStatData
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchOfflineMoreLike(param: WallParam): Resource<ItemDocsData> {
        val params = mutableMapOf<String, String>()
        uri?.takeIf {
            it.isOpaque.not()
        }?.queryParameterNames?.toList()?.forEach {
            params[it] = uri!!.getQueryParameter(it) ?: ""
        }
        params["code"] = "offline_item_more_like"
        params["page"] = param.page.toString()
        params["itemId"] = itemId
        param.cparam.let {
            params["cparam"] = it ?: ""
        }
        return ServiceProvider.createService(DetailNetApi::class.java).getItemDetailRecommend(params) as Resource<ItemDocsData>
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchItemRecommend(param: WallParam): Resource<ItemDocsData> {
        val params = mutableMapOf<String, String>()
        uri?.takeIf {
            it.isOpaque.not()
        }?.queryParameterNames?.toList()?.forEach {
            params[it] = uri!!.getQueryParameter(it) ?: ""
        }
        params["code"] = "item_detail_recommend"
        params["page"] = param.page.toString()
        params["itemId"] = itemId
        param.cparam.let {
            params["cparam"] = it ?: ""
        }
        val result = ServiceProvider.createService(DetailNetApi::class.java).getItemDetailRecommend(params)
        result.data?.curPage = param.page
        recommendDocs.postValue(result)
        return result as Resource<ItemDocsData>
    }

    fun refreshItemDetail(itemId: String?, ctm: String?) {
        if (itemId.isNullOrBlank()) {
            return
        }
        // ctmParam is stored before the fetch starts, and a missing pageStatData is replaced with
        // a new PageStatData().
        ctmParam = ctm
        fetchItemDetail(itemId, pageStatData ?: PageStatData())
    }

    /**
     * Refreshes expire times and sku lists first, then decides skuAttrsReady. A single product is
     * always ready. Otherwise the attrs are not ready when there are more than two of them, the
     * first attr has more than limit × 5 values, or the second attr has more rows than its limit,
     * unless some attr has type -999. For example, 12 first values with no limit set: 12 > 2 × 5,
     * so readiness depends on a -999 attr.
     */
    fun updateSkuState(data: ItemDetail) {
        isOriginTag.value = data.itemDetail?.originTag ?: false
        data.itemDetail?.itemActivityInfo?.updateExpireTime()
        data.itemDetail?.updateDiscountPriceExpireTime()
        data.skuInfo?.let { buildSkuLists(it) }
        data.itemDetail?.activity_info?.updateExpireTime()
        if (data.skuInfo?.isSingleProduct() == true) {
            skuAttrsReady.value = true
            return
        }
        data.skuInfo?.let { skuInfo ->
            val isMultiDimension = skuInfo.sku_attrs.size > 2
            val firstDimensionExceedsLimit = (skuInfo.sku_attrs.firstOrNull()?.nvalue?.size ?: 0) >
                    (getCurrentItemInfo()?.skuFirstDimensionLimit ?: 2) * 5
            val secondDimensionExceedsLimit = skuInfo.sku_attrs.getOrNull(1)?.list?.let {
                countRows(it) > (data.itemDetail?.skuSecondDimensionLimit ?: 3)
            } ?: false
            val bool = if (isMultiDimension || firstDimensionExceedsLimit || secondDimensionExceedsLimit) {
                skuInfo.sku_attrs.any { it.type == -999 }
            } else {
                true
            }
            skuAttrsReady.value = bool
        }
    }

    /**
     * Sets priceState, subtitleText, originalPrice and discountText from the item's activity info,
     * then currentPriceText from the first and third of these, so the assignment order matters.
     */
    fun updatePriceState() {
        val itemDetail = getCurrentItemDetail()?.itemDetail ?: return
        val activityInfo = itemDetail.itemActivityInfo
        // When the inner when gives null (for example a category sale that is not running), the
        // elvis falls back to PriceUIData(defaultPrice), the same as having no activity info.
        priceState.value = activityInfo?.let {
            when (it.bizType) {
                BizType.CAT_SEC_KILL, BizType.CAT_FLASH_SALE,
                -> {
                    if (it.status == ActStatus.ING) {
                        PriceUIData(
                            if (it.isSoldOut == true) defaultPrice else with(ItemDetailTextUtils) { itemDetail.rangePriceText.buildTypefacedPrice() },
                            it.isSoldOut != true
                        )
                    } else {
                        null
                    }
                }

                BizType.BRAND_SEC_KILL, BizType.CAT_FLASH_SALE_2,
                -> {
                    if (it.status == ActStatus.NO_START) {
                        PriceUIData(defaultPrice)
                    } else {
                        PriceUIData()
                    }
                }

                BizType.ZERO_BUY, BizType.NEW_USER_COUPON, BizType.PRIME_PRICE
                -> PriceUIData()

                else -> null
            }
        } ?: PriceUIData(defaultPrice)

        // A null from the when falls back to rangePriceText for a discounted item, or to null
        // otherwise.
        subtitleText.value = activityInfo?.let {
            when (it.bizType) {
                BizType.CAT_SEC_KILL, BizType.CAT_FLASH_SALE,
                BizType.BRAND_SEC_KILL, BizType.CAT_FLASH_SALE_2,
                -> if (it.status != ActStatus.END) "" else null

                BizType.ZERO_BUY, BizType.NEW_USER_COUPON, BizType.PRIME_PRICE
                -> ""

                else -> null
            }
        } ?: if (itemDetail.is_discount) itemDetail.rangePriceText else null

        // Without activity info originalPrice is null. An unknown bizType or a brand sale that is
        // not running gives an empty string.
        originalPrice.value = if (activityInfo != null) {
            when (activityInfo.bizType) {
                BizType.CAT_SEC_KILL, BizType.CAT_FLASH_SALE,
                -> {
                    if (activityInfo.status == ActStatus.ING) {
                        if (activityInfo.isSoldOut == true) {
                            with(ItemDetailTextUtils) { itemDetail.itemActivityInfo.advPriceStr.buildTypefacedPrice() }
                        } else {
                            defaultPrice
                        }
                    } else {
                        with(ItemDetailTextUtils) { itemDetail.itemActivityInfo.advPriceStr.buildTypefacedPrice() }
                    }
                }

                BizType.BRAND_SEC_KILL, BizType.CAT_FLASH_SALE_2,
                -> {
                    if (activityInfo.status == ActStatus.ING) {
                        if (activityInfo.isSoldOut != true && hasSingleDisplayPrice(getCurrentItemDetail()?.itemDetail)) {
                            defaultPrice
                        } else if (!itemDetail.itemActivityInfo.advPriceStr.isNullOrEmpty()) {
                            with(ItemDetailTextUtils) { itemDetail.itemActivityInfo.advPriceStr.buildTypefacedPrice() }
                        } else {
                            defaultPrice
                        }
                    } else {
                        ""
                    }
                }

                BizType.ZERO_BUY, BizType.NEW_USER_COUPON, BizType.PRIME_PRICE
                -> defaultPrice

                else -> ""
            }
        } else {
            null
        }

        // Only a running, not sold-out brand sale gets the range text; this value feeds
        // priceSpannable.
        discountText.value = if (activityInfo != null) {
            val isBrandSale = when (activityInfo.bizType) {
                BizType.BRAND_SEC_KILL, BizType.CAT_FLASH_SALE_2 -> true
                else -> false
            }
            (if (isBrandSale && activityInfo.status == ActStatus.ING && activityInfo.isSoldOut != true) {
                itemDetail.rangePriceText
            } else {
                ""
            }) ?: ""
        } else {
            ""
        }

        // Takes priceState's text when it has no middle strike, then originalPrice, and otherwise
        // an empty string.
        currentPriceText.value = if (priceState.value?.hasMiddleStrike != true &&
            !priceState.value?.priceText.isNullOrEmpty()
        ) {
            priceState.value?.priceText?.toString()
        } else if (!originalPrice.value.isNullOrEmpty()) {
            originalPrice.value?.toString() ?: ""
        } else {
            ""
        }
    }

    /**
     * With nothing selected, an empty coordinate array is passed to matchesCoordinate.
     */
    fun findSkuByCoord(itemDetailInfo: ItemDetailInfo?): SkuInfo? {
        val coord = selectedSkuCoord.value ?: arrayOf()

        return itemDetailInfo?.skus?.values?.find {
            matchesCoordinate(it, coord)
        }
    }

    /**
     * A chosen sku price is used only when at least one coordinate is filled, the attrs are ready
     * and the item is not a single product. It also requires the matching skus to share exactly
     * one distinct display text: matches at "$10" and "$10" give "$10", while "$10" and "$12" fall
     * back to the range text.
     */
    val defaultPrice: CharSequence?
        get() {
            val models = getCurrentItemDetail()?.itemDetail ?: return null
            val coord = selectedSkuCoord.value
            val discountText = if (coord != null && coord.any { it.isNotBlank() } &&
                skuAttrsReady.value == true && getCurrentItemDetail()?.skuInfo?.isSingleProduct() != true
            ) {
                val singleDisplayPrice = models.skus.values.mapNotNullTo(LinkedHashSet()) { sku ->
                    if (matchesCoordinate(sku, coord)) {
                        sku.display_discount_price_text
                    } else {
                        null
                    }
                }.takeIf { it.size == 1 }?.firstOrNull()

                singleDisplayPrice ?: models.discountRangePriceText
            } else {
                models.discountRangePriceText
            }
            val discountPriceText = discountText?.let {
                with(ItemDetailTextUtils) { it.buildTypefacedPrice() }
            }
            return discountPriceText
        }

    /**
     * False when nothing has been selected; true when all matching skus share one distinct display
     * text and at least one sku matches.
     */
    fun hasSingleDisplayPrice(itemDetailInfo: ItemDetailInfo?): Boolean {
        val coord = selectedSkuCoord.value ?: return false
        val displayPrice = itemDetailInfo?.skus?.values?.mapNotNullTo(LinkedHashSet()) { sku ->
            if (matchesCoordinate(sku, coord)) {
                sku.display_discount_price_text
            } else {
                null
            }
        }
        return displayPrice != null && displayPrice.size == 1
    }

    /**
     * With no current item the result is sold out, disabled, hidden and incomplete. A sku choice
     * is still needed unless the attrs are ready and either the item is a single product or every
     * coordinate is filled and covers all attrs. Add to cart shows only for status 1 when no
     * coordinate is given or some in-stock sku matches.
     */
    fun buildBottomBarState(
        skuCoord: Array<String>? = null,
    ): Add2CartButtonState {
        var buyNowText: String = soldOutText
        val models = getCurrentItemInfo()
        var isBuyNowEnabled = false
        var isSkuIncomplete = true
        var isAddToCartVisible = false

        if (models != null) {
            var needSelectSku = !(skuAttrsReady.value == true &&
                    (getCurrentItemDetail()?.skuInfo?.isSingleProduct() == true ||
                            (skuCoord != null && skuCoord.none { it.isNullOrBlank() } &&
                                    skuCoord.size >= (getCurrentItemInfo()?.sku_attrs?.size ?: 0))))

            isAddToCartVisible = models.status == 1 && (skuCoord.isNullOrEmpty() ||
                    models.skus.values.any { sku ->
                        sku != null && sku.stock > 0 &&
                                matchesCoordinate(sku, skuCoord)
                    })

            val addToCartEnabled = isAddToCartVisible && models.skus.isNotEmpty()
            buyNowText = when {
                !addToCartEnabled -> soldOutText
                isAddToCartVisible -> addToCartText
                else -> arrivalReminderText
            }

            val activityInfo = models.activity_info
            // Overrides apply in order. A special sale uses buy_now and is enabled by
            // region_can_sale. An activity with btn_text is enabled only while expireTimeMillis is
            // positive. SEC_KILL shows its status text, is enabled only while running and needs no
            // sku choice.
            if (models.special_sale) {
                isBuyNowEnabled = models.region_can_sale
                buyNowText = models.buy_now
            } else if (activityInfo != null && !activityInfo.btn_text.isNullOrBlank()) {
                buyNowText = activityInfo.btn_text ?: ""
                if (activityInfo.expireTimeMillis() > 0L) {
                    isBuyNowEnabled = true
                }
            } else if (models.itemActivityInfo?.bizType == BizType.SEC_KILL) {
                buyNowText = getApplication<Application>().resources.getString(
                    getActStatusTextRes(
                        models.itemActivityInfo.status
                    )
                )
                isBuyNowEnabled = models.itemActivityInfo?.status == ActStatus.ING
                needSelectSku = false
            } else {
                isBuyNowEnabled = addToCartEnabled
            }
            isSkuIncomplete = needSelectSku
        }

        return Add2CartButtonState(
            buyNowText,
            isBuyNowEnabled,
            isAddToCartVisible,
            isSkuIncomplete
        )
    }

    /**
     * Whether every SKU attribute has a selected value (always true for a single product).
     */
    fun isAllSkuAttrsSelected(itemDetailInfo: ItemDetailInfo?): Boolean {
        // A null detail gives false even for a single product, because this check comes first.
        itemDetailInfo ?: return false
        val skuAttrs = selectedSkuCoord.value
        if (getCurrentItemDetail()?.skuInfo?.isSingleProduct() == true) {
            return true
        }
        if (skuAttrs == null || skuAttrs.any { it.isNullOrBlank() }) {
            return false
        }
        val attrsSize = getCurrentItemInfo()?.sku_attrs?.size ?: 0
        return skuAttrs.size >= attrsSize
    }

    fun getActStatusTextRes(status: ActStatus?): Int = when (status) {
        ActStatus.ING -> R.string.shop_now
        ActStatus.END -> R.string.act_end
        // A null status is treated like sold out.
        null, ActStatus.SOLD_OUT -> R.string.sold_out
        ActStatus.NO_START -> R.string.comming_soon
    }

    fun openWhatsappContact(activity: FordealBaseActivity) {
        // The trace is sent before the route opens; a null contact URL is passed to resolvePath as
        // is.
        activity.addTraceEvent("event_detail_contactseller_2whatsapp", null)
        val contactUrl = getCurrentItemInfo()?.contactSeller?.contactUrl
        RouteRegistry.resolvePath(contactUrl).open(activity)
    }

    fun getCurrentItemInfo(): ItemDetailInfo? = getCurrentItemDetail()?.itemDetail

    /**
     * Reads the latest result's data whatever its status, so a loading or failed result that
     * carries data still counts.
     */
    fun getCurrentItemDetail(): ItemDetail? = itemDetailResult.value?.data

    fun hasImIcon(): Boolean {
        return getCurrentItemInfo()?.imInfoDO != null
                && getCurrentItemInfo()?.imInfoDO?.icon.isNullOrEmpty().not()
    }

    fun hasSellerImage(): Boolean {
        return getCurrentItemInfo()?.contactSeller != null && getCurrentItemInfo()?.contactSeller?.sellerImage.isNullOrEmpty().not()
    }

    fun hasInstantMsgContact(): Boolean {
        val contact = getShopInfo()?.contactInfoList?.find {
            it.type == "instant_msg"
        }
        return contact != null && contact.contactUrl.isNullOrEmpty().not()
    }

    /**
     * Counts only the IM icon and the seller image; an instant_msg shop contact is not checked
     * here.
     */
    fun hasAnyContactChannel(): Boolean {
        return hasImIcon() || hasSellerImage()
    }

    fun getShopInfo(): ShopInfo? = itemDetailOtherResult.value?.data?.getShopInfo()

    fun getContactIcon(): String = getContactIconUrl()

    /**
     * Prefers the IM icon over the seller image and returns "" when neither is present.
     */
    fun getContactIconUrl(): String {
        return when {
            hasImIcon() -> getCurrentItemInfo()?.imInfoDO?.icon ?: ""
            hasSellerImage() -> getCurrentItemInfo()?.contactSeller?.sellerImage ?: ""
            else -> ""
        }
    }

    fun fetchCurrentItemDetail(isForceShowLoading: Boolean = false) {
        fetchItemDetail(
            itemId,
            pageStatData ?: PageStatData(),
            isForceShowLoading
        )
    }

    fun hideSkuSheet() {
        // Uses postValue, so any thread can call it; once the value is set, the contact tip in
        // init no longer launches.
        isSkuSheetVisible.postValue(false)
    }

    fun createFactory(): ViewModelProvider.Factory = ItemDetailViewModelFactory(this)

    companion object {
        const val WHATSAPP_TIP_SKIP_KEY = "detail_whatapp_tip_dialog_skip_flag"
    }

}
