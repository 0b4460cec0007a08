/*
 * Sends product analytics events through the AppsFlyer SDK. Each method returns early on a blank
 * feedId. Otherwise it builds a map with content type "product" and the id prefixed "P_", adds its
 * own extras, and logs the map under a fixed event name using the application from AppContext. Any
 * exception while building or logging is printed and swallowed, so tracking never throws to
 * callers.
 */
package unnamed

import com.appsflyer.AppsFlyerLib
import java.util.HashMap

object AppsFlyerProductTracker {

    /**
     * 僅在 feedId 非空白時記錄；productId 非空時一併帶入 click_product_id。
     */
    fun logAddToCart(feedId: String, productId: String?) {
        if (feedId.isBlank()) return
        try {
            val eventValues = HashMap<String, Any>().apply {
                put("af_content_type", "product")
                // A feedId of "123" is sent as "P_123".
                put("af_content_id", "P_$feedId")
                // isNullOrEmpty lets a whitespace-only productId through, unlike the isBlank check
                // on feedId.
                if (!productId.isNullOrEmpty()) {
                    put("click_product_id", productId)
                }
            }
            AppsFlyerLib.getInstance().logEvent(
                AppContext.getApplication(),
                "af_add_to_cart",
                eventValues
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * type 記錄為 interaction_type，result 記錄為 interaction_result。
     */
    fun logAddToWishlist(feedId: String, type: String, result: String) {
        if (feedId.isBlank()) return
        try {
            val eventValues = HashMap<String, Any>().apply {
                put("af_content_type", "product")
                put("af_content_id", "P_$feedId")
                // Both strings are passed through unchecked, so an empty type or result is still
                // sent.
                put("interaction_type", type)
                put("interaction_result", result)
            }
            AppsFlyerLib.getInstance().logEvent(
                AppContext.getApplication(),
                "af_add_to_wishlist",
                eventValues
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logContentView(feedId: String) {
        if (feedId.isBlank()) return
        try {
            val eventValues = HashMap<String, Any>().apply {
                put("af_content_type", "product")
                put("af_content_id", "P_$feedId")
            }
            AppsFlyerLib.getInstance().logEvent(
                AppContext.getApplication(),
                "af_content_view",
                eventValues
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
