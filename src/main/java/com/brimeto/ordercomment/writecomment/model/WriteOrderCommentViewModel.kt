/*
 * Runs a screen where a buyer reviews the items of one order, with an optional logistics review.
 * Order info is fetched page by page: requestCurrentPage and loadNextPage call requestOrderInfo,
 * which fills orderInfoLiveData. That feeds both combinedResult, through mergeResult, and
 * loadState, through toLoadState. Photos go through upload into uploads and uploadResult, while
 * the drafts in commentItems and the selection in couponInfo decide the cash back total, whether
 * submit is enabled, and the body that submit sends.
 */
package com.brimeto.ordercomment.writecomment.model

import android.app.Activity
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.di.service.client.awaitResource
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import java.io.File
import unnamed.DefaultUploadMedia
import com.brimeto.android.reviewpost.BuyerReviewPostOrderItem
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.net.GwApi
import com.brimeto.ordercomment.writecomment.net.SaveOrderCommentResult
import com.brimeto.ordercomment.writecomment.net.TotalCashBack
import com.brimeto.ordercomment.writecomment.net.WriteCommentApi
import com.brimeto.ordercomment.writecomment.util.OrderReviewImageSignature
import kotlinx.coroutines.launch
import java.math.BigDecimal
import unnamed.BatchSaveItemCommentBody
import unnamed.OrderCommentOrderInfo
import unnamed.CommentOrderInfoRequestBody
import unnamed.DeviceIdProvider
import unnamed.ItemComment
import unnamed.LogisticCommentSelector
import unnamed.LogisticsComment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.Sku
import unnamed.TextInfo
import unnamed.ViewModelBase
import unnamed.map
import androidx.lifecycle.viewModelScope

class WriteOrderCommentViewModel(
    val orderId: String,
    val orderNo: String,
    val skuId: String
) : ViewModelBase() {

    /**
     * Compared against loadedCount in toLoadState. While it stays 0, the first successful page
     * already yields NO_MORE.
     */
    var totalCount = 0
    /**
     * Grows by the sku count of each SUCCESS result that toLoadState maps, and is never reset
     * here.
     */
    private var loadedCount = 0

    // Page Number
    var pageNum = 1
    // Page Size
    var pageSize = 20

    val orderInfoLiveData = MutableLiveData<Resource<OrderCommentOrderInfo>>()

    /**
     * Once it holds a SUCCESS, it keeps that first result, so later pages do not change it.
     */
    val combinedResult = MediatorLiveData<Resource<*>>().apply {
        addSource(orderInfoLiveData) { result ->
            mergeResult(this, result)
        }
    }

    /**
     * Filled by submit with the batch save response.
     */
    val commentResult = MutableLiveData<Resource<SaveOrderCommentResult>>()

    var couponInfo: LogisticCommentSelector? = null
    var totalInput: TextInfo? = null
    var skuInput: TextInfo? = null
    var extraInput: TextInfo? = null
    var cashBackInfo: TotalCashBack? = null
    var cashBackInput: TextInfo? = null

    var currency = ""
    var currencyCode = ""

    var maxPhotoCount = 9
    var commentItems = arrayListOf<CommentDraft>()
    var extraNote = ""
    // The logistic review's text, two-way bound to comment_input (order_comment_review_logistic).
    var logisticComment = ""

    val submitEnabled = MutableLiveData(false)
    var userId = ""
    /**
     * Set by calculateTotalCashBack to the total it computes.
     */
    var cashBackAmount : MutableLiveData<Double> = MutableLiveData()

    init {
        cashBackAmount.value = 0.0
    }



    private val mediaUploadApi: GwApi.MediaUploadApi
        get() {
            // Looked up from ServiceProvider on every access rather than cached.
            return ServiceProvider.getService(GwApi.MediaUploadApi::class.java)
        }

    /** The photos handed to [upload], by local path: WAITING, then SUCCESS with their url, or FAIL. */
    val uploads = HashMap<String, UploadPhotoItem>()

    /** Each photo whose upload has finished, as it stands in [uploads]. */
    val uploadResult = MutableLiveData<UploadPhotoItem>()

    /** Uploads one picked photo (PhotoPickCallback) with the app's media upload. */
    fun upload(path: String) {
        val item = UploadPhotoItem(path)
        // Keyed by path, so picking the same path again replaces the earlier entry.
        uploads[path] = item
        viewModelScope.launch {
            val result = mediaUploadApi.uploadPic(
                DefaultUploadMedia("trade", "YOUR_MEDIA_UPLOAD_KEY", File(path), scene = MediaUploadScene.IMAGES_DMC)
            ).awaitDefaultResource()
            // A missing url becomes "", which the next line treats as FAIL even when the status is
            // success.
            item.url = result.data?.absoluteUrl ?: ""
            item.state = if (result.isStatusSuccess && item.url.isNotBlank()) UploadPhotoItem.State.SUCCESS else UploadPhotoItem.State.FAIL
            // Posts the same object that is stored in uploads, so observers see its final url and
            // state.
            uploadResult.value = item
        }
    }

    // Only takes the new result while nothing is set yet, the current one is still loading or it failed
    private fun mergeResult(liveData: MediatorLiveData<Resource<*>>, new: Resource<*>) {
        val oldResult = liveData.value

        // Once a SUCCESS result is held, later results are ignored.
        if (oldResult == null || oldResult.status == Status.LOADING || oldResult.status == Status.ERROR) {
            liveData.value = new
        }

    }

    /**
     * Only SUCCESS with data counts items. For example, with totalCount 45, pages of 20, 20 and 5
     * give SUCCESS, SUCCESS, then NO_MORE once loadedCount reaches 45.
     */
    private fun toLoadState(result: Resource<OrderCommentOrderInfo>?): LoadState {
        return when (result?.status) {
            Status.SUCCESS -> {
                val data = result?.data
                if (data != null) {
                    val size = data.skuList?.size ?: 0
                    loadedCount += size
                    if (loadedCount >= totalCount) {
                        LoadState.NO_MORE
                    }else {
                        LoadState.SUCCESS
                    }

                }else {
                    LoadState.SUCCESS
                }
            }
            Status.ERROR -> LoadState.ERROR
            Status.LOADING -> LoadState.LOADING
            // A null result is still awaiting data, so it is treated as loading.
            null -> LoadState.LOADING
        }
    }

    fun calculateTotalCashBack(): String {
        var totalCashBack = BigDecimal("0")
        var cashBackCount = 0
        var skuCount = 0
        val zero = BigDecimal(0)
        commentItems.forEach {
            val skuCashBack = it.sku.cashBack
            // Counts items whose sku offers a cash back above zero. A blank or unparsable value
            // counts as none.
            if (skuCashBack != null && skuCashBack.isNotBlank() && (skuCashBack.toDoubleOrNull() ?: 0.0) > 0) {
                cashBackCount++
            }
            // Counts items with a selected amount above zero, and adds each amount to the running
            // sum rounded to 2 places.
            val selectCashBack = it.resolveAmount(currency).toBigDecimalOrNull() ?: zero
            if (selectCashBack > zero) {
                skuCount++
            }
            totalCashBack = totalCashBack.add(selectCashBack).setScale(2, BigDecimal.ROUND_HALF_UP)
        }
        // Without any sku cash back the logistics review counts as the single rewarded entry
        if (cashBackCount == 0 && couponInfo != null) {
            cashBackCount++
            if (couponInfo!!.hasSelection()) {
                // Replaces skuCount, so a selected logistics review matches the single rewarded
                // entry.
                skuCount = 1
            }
        }
        // When every item that offers cash back has a selected amount, the per-item sum is
        // replaced by the whole amount. Otherwise the sum is kept, for example 0.50 + 1.25 =
        // 1.75.
        if (cashBackInfo != null && cashBackCount > 0 && cashBackCount == skuCount) {
            // For example, with two items offering cash back and both having amounts selected,
            // counts 2 == 2, so the whole amount is used instead of the sum.
            totalCashBack = BigDecimal(cashBackInfo!!.amount)
        }
        cashBackAmount.value = totalCashBack.toDouble()
        // Without a template, the plain decimal string is returned.
        return cashBackInfo?.template?.formatPrice(totalCashBack.toString()) ?: totalCashBack.toString()
    }

    fun isSkuCashBackEligible(sku: Sku?): Boolean {
        val totalInputValue = skuInput?.text
        // Needs non-blank skuInput text as well as a sku cash back that parses above zero.
        if (sku == null || totalInputValue.isNullOrBlank()) return false
        return sku.cashBack?.toDoubleOrNull()?.takeIf { it > 0 } != null
    }

    fun hasReviewedItem(): Boolean {
        return commentItems.any { it.hasSecondarySelection }
    }

    /**
     * Returns the first draft holding a FAIL photo, or -1 when there is none.
     */
    fun indexOfFailedUpload(): Int {
        return commentItems.indexOfFirst {
            it.photos.any { imageItem -> imageItem.state == UploadPhotoItem.State.FAIL }
        }
    }

    /**
     * Also true for an empty list or for drafts with no photos.
     */
    fun allPhotosUploaded(): Boolean {
        return commentItems.all { item ->
            item.photos.all { it.state == UploadPhotoItem.State.SUCCESS }
        }
    }

    /**
     * Drops entries with a blank orderId or skuId. With a blank orderId on the view model, the
     * list comes back empty.
     */
    fun buildReviewPostItems(): ArrayList<BuyerReviewPostOrderItem> {
        return commentItems
            .map {
                BuyerReviewPostOrderItem(
                    orderId = orderId,
                    cartId = it.sku.cartId,
                    itemId = it.sku.itemId,
                    skuId = it.sku.skuId
                )
            }
            .filter { it.orderId.isNotBlank() && it.skuId.isNotBlank() }
            .let { ArrayList(it) }
    }

    fun formatCashBack(cashBack: Double) = cashBackInfo?.template?.formatPrice(cashBack.toString()) ?: cashBack.toString()

    fun hasBothInputs(): Boolean {
            return totalInput != null && cashBackInput != null
    }


    /**
     * Blank input, or no template, returns the text unchanged.
     */
    fun formatSkuCashBack(skuCashBack: String): String {
        return skuCashBack.takeIf { it.isNotBlank() }?.let {
            cashBackInfo?.template?.formatPrice(skuCashBack)
        } ?: skuCashBack
    }

    fun submit(photoSignatureCache: Map<String, OrderReviewImageSignature> = emptyMap()) {
        // The body is built now, before the launch, so edits made after this call do not reach the
        // request.
        var result = run {

            val commentList = arrayListOf<ItemComment>().also { list ->
                commentItems.forEach {
                    // Only drafts that have a secondary selection are sent.
                    if (!it.hasSecondarySelection) {
                        return@forEach
                    }
                    list.add(
                        ItemComment(
                            cartId = it.sku.cartId,
                            comment = it.commentText,
                            commentWithUICode = it.getSelectedTagName(),
                            itemId = it.sku.itemId,
                            orderId = orderId,
                            photoUrlList = it.getMissingPhotoUrls(),
                            photoMediaForms = it.collectImageSignatureFlags(photoSignatureCache),
                            skuId = it.sku.skuId,
                            tags = it.getTagNames(),
                            h5DeviceId = DeviceIdProvider.getDeviceId(),
                            width = it.getFirstSizeWidth() ?: "",
                            height = it.getFirstSizeHeight()  ?: ""
                        )
                    )
                }
            }

            // A logistics review is sent only when couponInfo exists and has a selection.
            // Otherwise the body carries null.
            val logisticComment = couponInfo?.let {
                if (!it.hasSelection()) return@let null

                LogisticsComment(
                    userId,
                    it.getSelectedItemName(),
                    orderId,
                    this@WriteOrderCommentViewModel.logisticComment,
                    it.getSubCommentLabels()
                )
            }

            BatchSaveItemCommentBody(commentList, logisticComment)
        }

        viewModelScope.launch {
            // The response, including loading and error states, goes to commentResult.
            awaitResource(WriteCommentApi.getApi().batchSaveItemComment(result), commentResult)
        }
    }

    fun hasUnfinishedUploads(): Boolean {
        if (commentItems.isEmpty()) {
            return false
        }

        // Any photo not yet SUCCESS, whether WAITING or FAIL, blocks submitting.
        return commentItems.any {
            it.photos.any { item ->
                item.state != UploadPhotoItem.State.SUCCESS
            }
        }
    }

    /**
     * True when some draft has a secondary selection, or else when the logistics selector has a
     * selection.
     */
    fun hasSubmittableContent(): Boolean {
        if (commentItems.isNotEmpty()) {
            if (commentItems.any(CommentDraft::hasSecondarySelection)) {
                return true
            }
        }
        return couponInfo?.hasSelection() == true
    }

    fun hasPositiveCashBack(): Boolean {
        // Cash back counts as positive only with a template, non-blank totalInput text, and an
        // amount that parses above zero.
        val template = cashBackInfo?.template ?: return false

        val totalInputValue = totalInput?.text
        if (totalInputValue.isNullOrBlank()) {
            return false
        }

        val cashBackAmount = cashBackInfo?.amount?.toBigDecimalOrNull() ?: return false
        return cashBackAmount > BigDecimal.ZERO
    }

    fun loadNextPage() {
        // Skips while a page is in flight or all items are loaded.
        if (loadState.value == LoadState.LOADING || loadState.value == LoadState.NO_MORE) {
            return
        }
        // After an error, the same pageNum is requested again instead of advancing.
        val retryingFailedPage = loadState.value == LoadState.ERROR
        (loadState as? MutableLiveData<LoadState>)?.value = LoadState.LOADING
        if (!retryingFailedPage) {
            pageNum ++
        }
        requestCurrentPage()

    }

    fun updateSubmitEnabled() {
        val enabled = hasSubmittableContent() && !hasUnfinishedUploads()
        // Assigns only on a change, so observers are not notified for an unchanged value.
        if (submitEnabled.value != enabled) {
            submitEnabled.value = enabled
        }
    }

    fun requestCurrentPage() = requestOrderInfo(orderId,skuId, pageNum, pageSize)

    /**
     * Writes into orderInfoLiveData, which drives both combinedResult and loadState.
     */
    fun requestOrderInfo(orderId: String, skuId: String, pageNum: Int = 1, pageSize: Int = 20) {
        viewModelScope.launch {
            val reqBody = CommentOrderInfoRequestBody(orderId = orderId, skuId = skuId, pageNum = pageNum, pageSize = pageSize)
            awaitResource(WriteCommentApi.getApi().getCommentOrderInfo(reqBody), orderInfoLiveData)
        }
    }

    /**
     * The transformation runs toLoadState, and with it the loadedCount increment, each time a new
     * value is mapped.
     */
    val loadState = orderInfoLiveData.map {
        toLoadState(it)
    }

    fun getCashBackLabel(activity: Activity,skuCashBack: String): String {
        // The formatted amount is placed into the order_comment_get_cashback string.
        return activity.getString(R.string.order_comment_get_cashback, formatSkuCashBack(skuCashBack))
    }

}
