/*
 * Builds the analytics events fired from the item detail screen. Each public method creates an
 * AnalyticsEvent2 with an event name, and either a fixed parameter map or an aparFunc lambda. The
 * lambda calls one of the private top-level helpers below, which turns the arguments into a
 * parameter map. Some event names are shared by several methods, and the parameters tell those
 * events apart.
 */
package unnamed

import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.item.Coupon
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ShopCommentBundle
import com.brimeto.android.model.item.SkuSummaryData

object ItemDetailUtils {

    @JvmStatic
    fun skuPopClickEvent(item: ItemDetail?): AnalyticsEvent2 {
        // A null SkuSummaryData makes skuPopParams set key to "" when there are two or more skus,
        // and the blank filter then removes it.
        return skuPopClickEventWithIndex(item, null)
    }

    @JvmStatic
    fun skuPopClickEventWithIndex(item: ItemDetail?, skuSummaryData: SkuSummaryData?): AnalyticsEvent2 {
        return AnalyticsEvent2("sku_pop_click", aparFunc = { skuPopParams(item, skuSummaryData) })
    }

    @JvmStatic
    fun contactUsPopClickEvent(positiveBtn: Boolean, checkForbid: Boolean): AnalyticsEvent2 {
        return AnalyticsEvent2("contact_us_pop_click", aparFunc = { contactUsParams(positiveBtn, checkForbid) })
    }

    @JvmStatic
    fun collectClickEvent(itemDetailInfo: ItemDetailInfo?): AnalyticsEvent2 {
        return AnalyticsEvent2("collect_click", aparFunc = { collectActionParams(itemDetailInfo) })
    }

    @JvmStatic
    fun miniPicClickEvent(snapImgThumb: SnapImgThumb?): AnalyticsEvent2 {
        // The index value is null when snapImgThumb is null.
        return AnalyticsEvent2("minipic_click", mapOf("index" to snapImgThumb?.order))
    }

    @JvmStatic
    fun detailPicClickEvent(snapImage: DescImage?): AnalyticsEvent2 {
        // A null snapImage fails the == true check and takes the else branch, so view_num is null
        // in that case.
        return if (snapImage?.isBrand == true) {
            AnalyticsEvent2("Detail_BrandPic_click",
                mapOf(
                "itemId" to snapImage?.itemId,
                "shopId" to snapImage?.shopId))
        } else {
            AnalyticsEvent2("detail_pic_click", mapOf("view_num" to snapImage?.pos))
        }
    }

    @JvmStatic
    fun detailCartClickEvent(itemId: String?): AnalyticsEvent2 {
        return AnalyticsEvent2("detail_cart_clicked", aparFunc = { itemIdOnlyParams(itemId) })
    }

    @JvmStatic
    fun detailCouponClickEvent(itemDetailInfo: ItemDetailInfo?): AnalyticsEvent2 {
        return AnalyticsEvent2("detail_coupon_clicked", aparFunc = { itemIdParams(itemDetailInfo) })
    }

    @JvmStatic
    fun guaranteeClickEvent(): AnalyticsEvent2 {
        return AnalyticsEvent2("guarantee_click", aparFunc = { frontPositionParams() })
    }

    @JvmStatic
    fun guaranteeClickAllEvent(): AnalyticsEvent2 {
        // This uses the same event name as guaranteeClickEvent. Only the position value tells them
        // apart: "all" here and "front" there.
        return AnalyticsEvent2("guarantee_click", aparFunc = { allPositionParams() })
    }

    @JvmStatic
    fun detailMoreActEvent(itemDetailInfo: ItemDetailInfo?): AnalyticsEvent2 {
        return AnalyticsEvent2("event_detail_more_act", aparFunc = { moreActParams(itemDetailInfo) })
    }

    @JvmStatic
    fun byfordealClickEvent(): AnalyticsEvent2 {
        // This event is built with null in place of a parameter map, so it has no parameters.
        return AnalyticsEvent2("byfordeal_click", null)
    }

    @JvmStatic
    fun couponReceiveEvent(coupon: Coupon?, isDetail: Boolean?): AnalyticsEvent2 {
        return AnalyticsEvent2("coupon_receive", aparFunc = { couponReceiveParams(isDetail, coupon) })
    }

    @JvmStatic
    fun logisticsTimeEvent(itemDetailInfo: ItemDetailInfo?): AnalyticsEvent2 {
        return AnalyticsEvent2("event_detail_logistics_time", aparFunc = { itemIdParamsForLogistics(itemDetailInfo) })
    }

    @JvmStatic
    fun shopTypeClickEvent(data: ItemDetail?): AnalyticsEvent2 {
        return AnalyticsEvent2("ProductDetail_ShopType_click", aparFunc = { shopTypeParams(data) })
    }

    @JvmStatic
    fun shopReviewClickEvent(data: ShopCommentBundle?): AnalyticsEvent2 {
        return AnalyticsEvent2("ProductDetail_ShopReview_click", aparFunc = { shopReviewParams(data) })
    }

    @JvmStatic
    fun scanBigImageEvent(comment: CommentDetailInfo?): AnalyticsEvent2 {
        return AnalyticsEvent2(
            "event_allReviews_scanBigImage",
            mapOf("total" to comment?.photos?.size, "form" to "detail")
        )
    }

    @JvmStatic
    fun skuPopBottomBarEvent(item: ItemDetail?): AnalyticsEvent2 {
        // This shares the "sku_pop_click" name with skuPopClickEventWithIndex and is marked by
        // from "detail_bottom_bar". It sends no key, sku_id or item_id.
        return AnalyticsEvent2("sku_pop_click", aparFunc = { bottomBarSkuParams(item) })
    }
}

private fun itemIdParams(info: ItemDetailInfo?) = mapOf("item_id" to info?.id)

private fun frontPositionParams() = mapOf("position" to "front")

private fun itemIdParamsForLogistics(info: ItemDetailInfo?) = mapOf("item_id" to info?.id)

private fun skuPopParams(detail: ItemDetail?, data: SkuSummaryData?): Map<String, String?> {
    val skus = detail?.itemDetail?.skus
    // With one sku, sku_id is that sku's id and key is "". With three skus and skuVal "red", key
    // is "red" and sku_id is "". When skus is null, sku_num is "0" and both key and sku_id are "".
    // Any null or blank value, item_id included, is removed by the filter, so sku_num and from are
    // the only values always sent.
    return mapOf(
        "from" to "detail_middle",
        "sku_num" to (skus?.size ?: 0).toString(),
        "key" to if (skus != null && skus.size > 1) data?.skuVal ?: "" else "",
        "sku_id" to if (skus != null && skus.size == 1) skus.values.first().id else "",
        "item_id" to detail?.itemDetail?.id
    ).filterValues { !it.isNullOrBlank() } // drop empty params
}

private fun collectActionParams(info: ItemDetailInfo?) =
    mapOf("action" to (!(info?.wish == 1)).compareTo(false))

/**
 * The two flags are sent as the strings "1" and "0", not as booleans.
 */
private fun contactUsParams(positiveBtn: Boolean, checkForbid: Boolean) = mapOf(
    "button" to if (positiveBtn) "1" else "0",
    "forbid" to if (checkForbid) "1" else "0"
)

private fun couponReceiveParams(isDetail: Boolean?, coupon: Coupon?) = mapOf(
    "from" to if (isDetail == true) "detail_middle" else "pop",
    "coupon_id" to coupon?.couponId
)

private fun bottomBarSkuParams(detail: ItemDetail?): Map<String, String> {
    val skus = detail?.itemDetail?.skus
    // Unlike skuPopParams, nothing is filtered here, and sku_num is "0" when skus is null.
    return mapOf(
        "from" to "detail_bottom_bar",
        "sku_num" to (skus?.size ?: 0).toString()
    )
}

private fun shopReviewParams(data: ShopCommentBundle?) = mapOf(
    "itemId" to data?.itemId,
    "shopId" to data?.shopId
)

private fun shopTypeParams(data: ItemDetail?) = mapOf(
    "itemId" to data?.itemDetail?.id,
    "shopId" to data?.itemDetail?.shop_id
)

private fun allPositionParams() = mapOf("position" to "all")

private fun moreActParams(info: ItemDetailInfo?) = mapOf("item_id" to info?.id)

private fun itemIdOnlyParams(itemId: String?) = mapOf("item_id" to itemId)
