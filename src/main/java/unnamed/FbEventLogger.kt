/*
 * Sends product events (add to cart, add to wishlist and content view) to the Facebook app events
 * logger. Each log method returns early on a blank feedId. It then builds a Bundle with content
 * type "product" and content id "P_" plus the feedId, and prints any exception instead of throwing
 * it to the caller.
 */
package unnamed

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

object FbEventLogger {
  const val EVENT_ID_KEY = "event_id"

  /**
   * This block is declared before logger, so it runs before newLogger is called.
   */
  init {
    FacebookInitHelper.initFacebook()
  }

  @JvmStatic
  val logger: AppEventsLogger? = try {
    AppEventsLogger.newLogger(AppContext.getContext())
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }

  /**
   * add_to_cart
   */
  fun logAddToCart(feedId: String, productId: String?) {
    if (feedId.isBlank()) return
    try {
      val bundle = Bundle().apply {
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        // For example, feedId "123" becomes content id "P_123".
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "P_$feedId")
        // 可传
        if (!productId.isNullOrEmpty()) {
          putString("click_product_id", productId)
        }
      }
      logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, bundle)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * add_to_wishlist
   */
  fun logAddToWishlist(gwTraceId: String?, feedId: String, type: String, result: String) {
    if (feedId.isBlank()) return
    try {
      val bundle = Bundle().apply {
        // The event id is added only when present, unlike logContentView, which puts gwTraceId
        // even when it is null.
        if (!gwTraceId.isNullOrEmpty()) {
          putString(EVENT_ID_KEY, gwTraceId)
        }
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "P_$feedId")

        putString("interaction_type", type)
        putString("interaction_result", result)
      }
      logger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST , bundle)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 内容查看事件 content_view。
   */
  fun logContentView(
    gwTraceId: String?,
    feedId: String,
  ) {
    if (feedId.isBlank()) return
    try {
      val bundle = Bundle().apply {
        putString(EVENT_ID_KEY, gwTraceId)
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "P_$feedId")
      }
      logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
