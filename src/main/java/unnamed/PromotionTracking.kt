/*
 * Builds analytics events, all named event_detail_more_item, for a free gift, a promotion
 * description or an activity title. Each factory passes AnalyticsEvent2 a lambda that builds the
 * parameter map from a nullable source. A null source therefore gives null promotion_id and url
 * values.
 */
package unnamed

import com.brimeto.android.model.item.FreeGift
import com.brimeto.android.model.item.PromotionDesc

internal object PromotionTracking {

private fun promotionParams(promotionDesc: PromotionDesc?): Map<String, Any?> {
    return mapOf(
        "promotion_id" to promotionDesc?.actId,
        "url" to promotionDesc?.clientUrl)
}

private fun actParams(act: UiActTitle?): Map<String, Any?> {
    return mapOf(
        "promotion_id" to act?.actId,
        "url" to act?.url,
    )
}

/**
 * Only item_id has a fallback: a null gift or actItemId becomes an empty string, while
 * promotion_id and url stay null.
 */
private fun giftParams(gift: FreeGift?): Map<String, Any?> {
    return mapOf(
        "item_id" to (gift?.actItemId ?: ""),
        "promotion_id" to gift?.actId,
        "url" to gift?.detailUrl,
    )
}

/**
 * JvmStatic lets Java call these on PromotionTracking directly, without going through INSTANCE.
 */
@JvmStatic
fun giftTrackingItem(gift: FreeGift?): AnalyticsEvent2 {
    return AnalyticsEvent2("event_detail_more_item") { giftParams(gift) }
}

@JvmStatic
fun promotionTrackingItem(desc: PromotionDesc?): AnalyticsEvent2 {
    return AnalyticsEvent2("event_detail_more_item") { promotionParams(desc) }
}

@JvmStatic
fun actTrackingItem(act: UiActTitle?): AnalyticsEvent2 {
    return AnalyticsEvent2("event_detail_more_item") { actParams(act) }
}

}
