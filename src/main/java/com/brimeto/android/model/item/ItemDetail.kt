/*
 * Merges the responses of several backend calls for one item page into a single model and derives
 * display data from them. Lazy properties compute once, on first read. itemDetail fills the main
 * item object in place from the promotion, shipping and wish responses, and skuInfo is built from
 * that filled object. Plain getters re-read the responses on each call. getImageList reorders an
 * item's media so that a video group, when available, comes first.
 */
package com.brimeto.android.model.item

import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemDetailInfo
import unnamed.AppContextHolder2
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.model.Banner
import com.brimeto.android.model.ItemDetailData
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.ItemGroupRes
import com.brimeto.android.model.ShipDetail
import com.brimeto.android.model.SimilarRecommendResp
import com.brimeto.android.model.comment.CommentDetailPageInfo
import com.brimeto.android.model.comment.GoodsReviewMetaInfo
import com.google.gson.annotations.SerializedName
import unnamed.BaseResponse
import com.brimeto.android.util.CollectionUtils
import unnamed.DiffFieldProvider
import unnamed.Introspectable
import unnamed.ReportDataSource
import unnamed.ResponseStatusFactory
import unnamed.StatusMsg

/**
 * Mutates mediaGroups itself and returns that same list, or null when it is null. A VIDEO group at
 * index 0 stays, but the first one found later is removed. Example: [IMG, IMG, VIDEO] with video
 * info of type 1 becomes [VIDEO, IMG, IMG].
 */
fun ItemDetailInfo.getImageList(): List<MediaGroup>? {
    this.mediaGroups?.apply {
        val idx = indexOfFirst { it.type == MediaType.VIDEO }.takeIf { it > 0 }
        idx?.let { removeAt(it) }
    }
    //add video
    itemVideoInfo?.run {
        val firstType = this@getImageList.mediaGroups?.getOrNull(0)?.type
        // Inserts only when the list does not already start with a video, so repeated calls add no
        // second one.
        if (firstType != MediaType.CDN_VIDEO && firstType != MediaType.VIDEO) {
            // Video type 2 becomes CDN_VIDEO and carries its width and height; any other type
            // becomes VIDEO.
            val mediaGroup = MediaGroup(
                if (type != 2) MediaType.VIDEO else MediaType.CDN_VIDEO,
                mutableListOf(this.url),
                AppContextHolder2.getContext().resources.getString(R.string.detail_header_tag_video),
                mutableListOf(videoImage)
            ).apply {
                if (this@run.type == 2) {
                    width = this@run.width
                    height = this@run.height
                }
            }
            this@getImageList.mediaGroups?.add(0, mediaGroup)
        }
    }
    return this@getImageList.mediaGroups
}

/**
 * Gson reads each field under its backend call name, and any field may be null when that call's
 * result is missing.
 */
data class ItemDetail(
    @SerializedName("dwp.item_api.getItemDetail@1") val itemDetailResponse: BaseResponse<ItemDetailData>? = null,
    //促销信息
    @SerializedName("dwp.cheetah.mget@1") val cheetahActResponse: BaseResponse<ActAndFreeInfo>? = null,
    // 发货时间
    @SerializedName("dwp.mario.itemDetailPromisePeriod@1") val shipResponse: BaseResponse<ShipDetail>? = null,
    // 店铺信息
    @SerializedName("dwp.item_valuation_service.getShopRecommend@1") val shopRecommendResp: BaseResponse<ItemDetailShopRecommendLevel>? = null,
    // coupon 接口
    @SerializedName("dwp.carnival.showCouponForDetail@1") val couponResponse: BaseResponse<List<Coupon>>? = null,
    // 店铺标签
    @SerializedName("dwp.item_valuation_service.getShopTagAndGoodRate@1") val shopTagResp: BaseResponse<ShopTagAndGoodRate>? = null,
    // isWish
    @SerializedName("dwp.customerCenter.isWishAdded@1") val isWishResponse: BaseResponse<Boolean>? = null,
    // 评论
    @SerializedName("dwp.item_valuation_service.dslItemDetailItemComment@1") val itemCommentBundleResp: BaseResponse<ItemDetailCommentBundle>? = null,
    @SerializedName("dwp.pandora.detailRecommendDialogApi@1") val detailRecommendDialogResp: BaseResponse<SimilarRecommendResp>? = null
) : Introspectable, ReportDataSource, DiffFieldProvider {

    /**
     * The first read mutates the item inside itemDetailResponse, so that response then also shows
     * the merged fields.
     */
    val itemDetail: ItemDetailInfo? by lazy {
        fillItemDetail(this)
    }

    val frontServices: List<SaleServiceInfo>? by lazy {
        buildFrontServices(this)
    }

    //首层sku展示
    val firstDimenImgs: List<SkuSummaryData>? by lazy {
        buildFirstDimenImgs(this)
    }

    /**
     * Counts summaries regardless of their stock, and gives 0 when firstDimenImgs is null.
     */
    val firstDimenAvailableCount: Int by lazy {
        countFirstDimenAvailable(this)
    }

    /**
     * Reading this forces itemDetail, so the SKU data comes from the filled item.
     */
    val skuInfo: ItemDetailSkuInfo? by lazy {
        buildSkuInfo(this)
    }

    val statusMsg: StatusMsg by lazy { buildStatusMsg(this) }

    var headerDirtyFlag: Boolean = true

    /**
     * Re-parses docConf with Gson on every access.
     */
    val banner: Banner?
        get() {
            return itemDetail?.itemActBannerInfoDO?.docConf?.let {
                GsonHolder.getGson().fromJson(it, Banner::class.java)
            }
        }

    val faqs: List<CellFaq>?
        get() = itemDetail?.faq?.filterNotNull()

    val shopComment: ShopRecommend?
        get() = shopRecommendResp?.data?.commentRecommend

    val shopLevel: ShopRecommend?
        get() = shopRecommendResp?.data?.shopRecommend

    val coupons: List<Coupon>?
        get() = couponResponse?.data?.filterNotNull()

    val shipDetail: ShipDetail?
        get() = shipResponse?.data

    val shopTag: ShopTagAndGoodRate?
        get() = shopTagResp?.data

    /**
     * Gives 1 only when the wish call returned true; false or missing data gives 0.
     */
    val wish: Int
        get() = if (isWishResponse?.data == true) 1 else 0

    val comment: CommentDetailPageInfo?
        get() = itemCommentBundleResp?.data?.comment

    val buyerShowImgs: ItemDetailCommentImages?
        get() = itemCommentBundleResp?.data?.buyerShow

    val stat: GoodsReviewMetaInfo?
        get() = itemCommentBundleResp?.data?.stat

    val showVatTip: Boolean = false
        get() {
            return field
        }

    var itemGroupRes: ItemGroupRes? = null

    /**
     * Collects up to two ctm values, from the banner and from the item's activity info, with nulls
     * dropped.
     */
    override fun getCtmForReports(): List<String>? =
        listOfNotNull(banner?.ctm, itemDetail?.let { it.itemActivityInfo?.ctm })

    /**
     * Falls back from id to item_id, then to an empty string.
     */
    override fun getDiffField(): Any = itemDetail?.id ?: itemDetail?.item_id ?: ""

    /**
     * Counts as valid on success or on status code 6003.
     */
    override fun introspectSelf() = statusMsg.success || statusMsg.code == 6003

    companion object {

        private fun buildStatusMsg(self: ItemDetail): StatusMsg {
            return ResponseStatusFactory.create(self.itemDetailResponse)
        }

        /**
         * Keeps non-null entries with isTop == 1 and a non-blank title and icon. Returns null when
         * serviceInfos is missing.
         */
        private fun buildFrontServices(self: ItemDetail): List<SaleServiceInfo>? {
            val s = self.itemDetailResponse?.data?.item?.serviceInfos ?: return null

            val result = ArrayList<SaleServiceInfo>()
            s.forEach {
                if (it != null && (it.isTop == 1 && !it.title.isNullOrBlank() && !it.icon.isNullOrBlank())) {
                    result.add(it)
                }
            }

            return result
        }


        /**
         * Reads the raw response, not the filled itemDetail. With exactly one SKU, it returns that
         * SKU's id, image and stock. Otherwise, each entry of the first sku_attrs list gets its
         * first non-blank image and its summed stock, so values with images [null, "a"] and stocks
         * 2 and 3 give "a" and 5.
         */
        fun buildFirstDimenImgs(self: ItemDetail): List<SkuSummaryData>? {
            val vs = self.itemDetailResponse?.data?.item?.skus?.values ?: return null
            if (vs.size == 1) {
                return vs.map { SkuSummaryData(it.id ?: "", it.image, it.stock) }
            }
            val sku = CollectionUtils.getOrNull(self.itemDetailResponse?.data?.item?.sku_attrs, 0)
            return sku?.let { it ->
                it.list?.map { sa ->
                    SkuSummaryData(
                        sa.id,
                        sa.values?.firstOrNull { !it.image.isNullOrBlank() }?.image,
                        sa.values?.sumBy { it.stock }
                    )
                }
            }
        }

        fun buildSkuInfo(self: ItemDetail): ItemDetailSkuInfo? {
            return self.itemDetail?.let {
                ItemDetailSkuInfo(
                    it.id, it.status, it.cur, it.skus, it.sku_attrs,
                    it.display_discount_price, it.display_original_price, it.display_discount_price_text,
                    it.show_size, it.discountRangePriceText, it.newCatId,
                    it.itemInfoNotices, it.sizeChart, it.itemActBasicInfoDO
                )
            }
        }

        fun countFirstDimenAvailable(self: ItemDetail): Int {
            return self.firstDimenImgs?.size ?: 0
        }

        /**
         * Returns null when the item is missing. Takes index 0 of the promotion and free-info
         * lists, ship lines from shipment texts 0 and 1 (empty when absent), the wish flag and the
         * brand logo. Contact fields change only when contactSeller exists.
         */
        private fun fillItemDetail(self: ItemDetail): ItemDetailInfo? {
            val itemDetail = self.itemDetailResponse?.data?.item ?: return null
            val act = self.cheetahActResponse?.data
            itemDetail.activity_info = CollectionUtils.getOrNull(act?.actInfo?.list, 0)
            itemDetail.for_count_free_info =
                CollectionUtils.getOrNull(act?.freeInfo?.list, 0)
            val si = ItemDetailInfo.ShipText()
            si.line1 = CollectionUtils.getOrNull(self.shipDetail?.shipmentTime?.texts, 0) ?: ""
            si.line2 = CollectionUtils.getOrNull(self.shipDetail?.shipmentTime?.texts, 1) ?: ""
            si.shipFlag = self.shipDetail?.shipFlag ?: ""
            si.shipInfo = self.shipDetail?.shipmentTime

            itemDetail.ship = si
            itemDetail.wish = self.wish
            itemDetail.logo = itemDetail.brandTagInfo?.logo ?: ""
            itemDetail.contactSeller?.let {
                itemDetail.cs_help_url = it.csHelpUrl
                itemDetail.contact_url = it.contactUrl
                itemDetail.seller_image = it.sellerImage
            }
            return itemDetail

        }
    }
}
