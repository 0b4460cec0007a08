package unnamed

import android.content.Context
import android.view.View
import com.alibaba.fastjson.JSONObject
import java.io.Serializable

/**
 * The customer-service bridge that other modules reach through BridgeRegistry (CustomerServiceImpl):
 * whether a page has a service entry and its url, the chat messages that share a shop, items or an
 * order, and the "contact us" entry bound to a view.
 */
interface CustomerServiceProvider : DefaultPageActions {
    /** Sets the bridge up; nothing by default. */
    fun initialize() {}

    fun hasEntryConfig(pageKey: String): Boolean

    fun getEntryUrl(pageKey: String): String?

    fun buildShopInfoMessage(url: String, imageUrl: String, shopTitle: String): String

    fun buildItemListMessage(itemId: String, imgUrl: String, title: String, attributeMap: String, price: String, clickUrl: String): String

    fun buildCustomMessage(messageJsonString: String): Serializable

    fun buildOrderMessage(orderStatus: String, statusKey: String, orderId: String, items: List<String>): JSONObject

    fun fetchCustomerEntry(force: Boolean)

    fun isEntryLoaded(): Boolean

    fun bindContactUs(
        context: Context,
        pageName: String,
        contactUs: View,
        getCustomServiceEntry: (() -> JSONObject)?,
        generateMessageFunc: (() -> String)?,
    )
}
