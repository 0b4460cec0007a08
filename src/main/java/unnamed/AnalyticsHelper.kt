/*
 * Turns the app's e-commerce actions into Firebase Analytics events. Each public method builds a
 * Bundle and passes it to send, which logs it with the Firebase instance for the app context.
 * Items become nested Bundles through item, and money adds currency and value. Prices and
 * quantities arrive as strings and are converted, and any that don't parse are dropped. Several
 * events also carry a trace id under a custom key.
 */
package unnamed

import android.os.Bundle
import com.brimeto.android.model.PurchaseItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param

/** The e-commerce events of AnalyticsTracker2, sent to Firebase Analytics under its standard event and parameter names. */
object AnalyticsHelper {
    private const val GW_TRACE_ID = "gw_trace_id"

    private fun send(name: String, params: Bundle) =
        FirebaseAnalytics.getInstance(AppContext.getContext()).logEvent(name, params)

    private fun item(itemId: String?, price: String? = null, catId: String? = null, skuId: String? = null, quantity: String? = null) =
        Bundle().apply {
            putString(Param.ITEM_ID, itemId)
            price?.toDoubleOrNull()?.let { putDouble(Param.PRICE, it) }
            putString(Param.ITEM_CATEGORY, catId)
            putString(Param.ITEM_VARIANT, skuId)
            quantity?.toLongOrNull()?.let { putLong(Param.QUANTITY, it) }
        }

    /**
     * A null list gives an empty array, so the event still has an items key. The category argument
     * is left null for purchase items.
     */
    private fun items(purchaseItems: List<PurchaseItem>?) =
        purchaseItems.orEmpty().map { item(it.itemId, it.itemPrice, skuId = it.skuId, quantity = it.count) }.toTypedArray()

    private fun Bundle.money(currency: String?, value: String?) = apply {
        putString(Param.CURRENCY, currency)
        value?.toDoubleOrNull()?.let { putDouble(Param.VALUE, it) }
    }

    /**
     * Copies the event's Bundle before adding the trace id, so the AnalyticsEvent's own params
     * stay unchanged and the event can be sent again.
     */
    fun logEvent(gwTraceId: String?, data: AnalyticsEvent) =
        send(data.name, Bundle(data.params).apply { putString(GW_TRACE_ID, gwTraceId) })

    /**
     * Each id becomes an item with only ITEM_ID set. Price and quantity keys are absent, and
     * category and variant hold null.
     */
    fun logViewItemList(itemIds: Array<String>) =
        send(Event.VIEW_ITEM_LIST, Bundle().apply { putParcelableArray(Param.ITEMS, itemIds.map { item(it) }.toTypedArray()) })

    fun logViewItem(gwTraceId: String?, itemId: String?, currency: String?, price: String?, catId: String?, skuId: String?) =
        send(Event.VIEW_ITEM, Bundle().money(currency, price).apply {
            putString(GW_TRACE_ID, gwTraceId)
            putParcelableArray(Param.ITEMS, arrayOf(item(itemId, price, catId, skuId)))
        })

    fun logSelectItem(gwTraceId: String?, itemId: String, price: String?, currency: String?, catId: String?) =
        send(Event.SELECT_ITEM, Bundle().money(currency, price).apply {
            putString(GW_TRACE_ID, gwTraceId)
            putParcelableArray(Param.ITEMS, arrayOf(item(itemId, price, catId)))
        })

    fun logSearch(keyword: String) = send(Event.SEARCH, Bundle().apply { putString(Param.SEARCH_TERM, keyword) })

    fun logAddToCart(itemId: String?, currency: String?, price: String?, quantity: String?, catId: String?) =
        send(Event.ADD_TO_CART, Bundle().money(currency, price).apply {
            putParcelableArray(Param.ITEMS, arrayOf(item(itemId, price, catId, quantity = quantity)))
        })

    fun logAddPaymentInfo(gwTraceId: String?, content: String?, numItems: Int, currency: String?, payMoney: String?, purchaseItems: List<PurchaseItem>?) =
        send(Event.ADD_PAYMENT_INFO, Bundle().money(currency, payMoney).apply {
            putString(GW_TRACE_ID, gwTraceId)
            putString(Param.CONTENT, content)
            // QUANTITY here is the numItems argument, not a sum of the items' own quantities.
            putLong(Param.QUANTITY, numItems.toLong())
            putParcelableArray(Param.ITEMS, items(purchaseItems))
        })

    fun logPurchase(numItems: Int, content: String?, currency: String?, payMoney: String?, orderId: String?, purchaseItems: List<PurchaseItem>?) =
        send(Event.PURCHASE, Bundle().money(currency, payMoney).apply {
            // Unlike ADD_PAYMENT_INFO, the purchase event carries the order id as TRANSACTION_ID
            // and has no trace id.
            putString(Param.TRANSACTION_ID, orderId)
            putString(Param.CONTENT, content)
            putLong(Param.QUANTITY, numItems.toLong())
            putParcelableArray(Param.ITEMS, items(purchaseItems))
        })
}
