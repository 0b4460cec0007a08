/*
 * Analytics adapter that implements both AnalyticsService and DefaultPageActions. Every log method
 * passes its arguments unchanged, in the same order, to the AnalyticsHelper method of the same
 * name. No state is kept here, and no argument is checked or transformed, so nulls and empty
 * strings reach AnalyticsHelper as they are. Only flush breaks this pattern.
 */
package unnamed

import com.brimeto.android.model.PurchaseItem

class AnalyticsTracker2 : AnalyticsService , DefaultPageActions {


    override fun logEvent(gwTraceId: String?, data: AnalyticsEvent) {
        AnalyticsHelper.logEvent(gwTraceId,data)
    }

    override fun logViewItemList(itemIds: Array<String>) {
        AnalyticsHelper.logViewItemList(itemIds)
    }

    override fun logViewItem(
        gwTraceId: String?,
        itemId: String?, currency: String?, display_discount_price: String?,
        catId: String?, skuId: String?
    ) {
        AnalyticsHelper.logViewItem(gwTraceId ,itemId, currency, display_discount_price, catId, skuId)
    }

    override fun logSelectItem(
        gwTraceId: String?,
        itemId: String, price: String?, currency: String?, newCatId: String?
    ) {
        AnalyticsHelper.logSelectItem(gwTraceId ,itemId, price, currency, newCatId)
    }

    override fun logSearch(keyword: String) {
        AnalyticsHelper.logSearch(keyword)
    }

    override fun logAddToCart(item_id: String?, currency: String?, price: String?, quantity: String?, catId: String?) {
        AnalyticsHelper.logAddToCart(item_id,currency,price,quantity,catId)
    }

    /**
     * numItems and purchaseItems are not checked against each other. A count of 3 with a null list
     * is forwarded as given.
     */
    override fun logAddPaymentInfo(
        gwTraceId: String?,
        content: String?, numItems: Int,
        currency: String?, pay_money_local: String?,
        purchaseItems: List<PurchaseItem>?
    ) {
        AnalyticsHelper.logAddPaymentInfo(gwTraceId,content,numItems,currency,pay_money_local,purchaseItems)
    }

    override fun logPurchase(numItems: Int, content: String?, currency: String?, pay_money_local: String?, order_id: String?, purchaseItems: List<PurchaseItem>?) {
        AnalyticsHelper.logPurchase(numItems,content,currency,pay_money_local,order_id,purchaseItems)
    }

    override fun flush() {
        // The qualified super call picks DefaultPageActions' own flush body, so AnalyticsHelper is
        // not involved in flushing.
        super<DefaultPageActions>.flush()
    }
}
