package unnamed

import com.brimeto.android.model.PurchaseItem

/**
 * The e-commerce analytics service (AnalyticsTracker2, which hands each event to AnalyticsHelper): item views,
 * searches, carts, checkouts and purchases. The default methods are the forms the pages call, each the event of the
 * same meaning.
 */
interface AnalyticsService : DefaultPageActions {

    fun logEvent(gwTraceId: String?, data: AnalyticsEvent)

    fun logViewItemList(itemIds: Array<String>)

    fun logViewItem(gwTraceId: String?, itemId: String?, currency: String?, display_discount_price: String?, catId: String?, skuId: String?)

    fun logSelectItem(gwTraceId: String?, itemId: String, price: String?, currency: String?, newCatId: String?)

    fun logSearch(keyword: String)

    fun logAddToCart(item_id: String?, currency: String?, price: String?, quantity: String?, catId: String?)

    fun logAddPaymentInfo(gwTraceId: String?, content: String?, numItems: Int, currency: String?, pay_money_local: String?, purchaseItems: List<PurchaseItem>?)

    fun logPurchase(numItems: Int, content: String?, currency: String?, pay_money_local: String?, order_id: String?, purchaseItems: List<PurchaseItem>?)

    fun trackItemDetail(traceId: String?, itemId: String?, currency: String?, price: String?, catId: String?, skuId: String?) =
        logViewItem(traceId, itemId, currency, price, catId, skuId)

    fun trackCheckout(traceId: String?, coupon: String?, itemCount: Int, currencyCode: String?, subTotal: String?, purchaseItems: List<PurchaseItem>?) =
        logAddPaymentInfo(traceId, coupon, itemCount, currencyCode, subTotal, purchaseItems)

    fun reportCheckout(traceId: String?, content: String?, numItems: Int, currency: String?, total: String?, purchaseItems: List<PurchaseItem>?) =
        logAddPaymentInfo(traceId, content, numItems, currency, total, purchaseItems)

    fun trackPaySuccess(numItems: Int, content: String?, currency: String?, total: String?, orderId: String?, purchaseItems: List<PurchaseItem>?) =
        logPurchase(numItems, content, currency, total, orderId, purchaseItems)

    /** Wishlist adds have no e-commerce event of their own: nothing is sent. */
    fun trackAddWish(traceId: String?, itemId: String?, price: String?, currency: String?, catId: String?) {
    }
}
