/*
 * Handles bridge calls from the web layer by matching the action string. It returns true for the
 * four known actions and false otherwise, so other handlers can try. Replies go through the
 * optional CallbackContext. Every call on it is null-safe, so a missing context makes the action
 * run silently. Full-screen changes are applied only when the activity is a CordovaActivity.
 */
package unnamed

import com.brimeto.android.util.ViewUtils
import com.brimeto.hy.CallbackContext
import com.brimeto.hy.CordovaActivity
import org.json.JSONArray
import org.json.JSONObject

class DevicesPlugin : BaseUrlHandler() {
  companion object {
    private const val CART_NUM_KEY = "cartNum"

    const val PLUGIN_NAME = "DevicesPlugin"
  }

  private fun getCartNumData(params: JSONArray?): JSONObject? {
    // An empty or null array gives a null key. A first element that is not an object, or lacks
    // "key", makes org.json throw JSONException.
    val key = params?.takeIf { it.length() > 0 }?.getJSONObject(0)?.getString("key")
    // Any key other than "cartNum" yields null, and the caller still reports success with that
    // null payload.
    return if (key == CART_NUM_KEY) {
      val cartNum = PreferenceStore.get("CART_NUM", 0)
      JSONObject().apply { put(CART_NUM_KEY, cartNum) }
    } else null
  }

  private fun getStatusBarHeight() = ViewUtils.getStatusBarHeight(cordova.context)

  private fun setFullScreen(isFullScreen: Boolean, params: JSONArray?) {
    // A missing array or empty array defaults to 0. A first object without "blackStatusText"
    // throws rather than defaulting.
    val blackStatusText = params?.takeIf { it.length() > 0 }?.getJSONObject(0)?.getInt("blackStatusText") ?: 0
    (cordova.activity as? CordovaActivity)?.applyNavStyle(isFullScreen, blackStatusText)
  }

  override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
    when (action) {
      "getLocalData" -> {
        // An empty array is an error here, even though getCartNumData would tolerate it.
        if (args == null || args.length() == 0) {
          callbackContext?.error("params error")
        } else {
          val returnData = getCartNumData(args)
          callbackContext?.success(returnData)
        }
        return true
      }

      "statusBarHeight" -> {
        callbackContext?.success(getStatusBarHeight())
        return true
      }

      "fullScreen" -> {
        // Full screen is applied before the height is read, and the height is returned as
        // {"statusBarHeight": n}.
        setFullScreen(true, args)
        val statusBarHeight = getStatusBarHeight()

        callbackContext?.let {
          val jsonObject = JSONObject().apply { put("statusBarHeight", statusBarHeight) }
          callbackContext.success(jsonObject)
        }
        return true
      }

      "closeFullScreen" -> {
        // Null params force blackStatusText to 0 when leaving full screen.
        setFullScreen(false, null)
        callbackContext?.success()
        return true
      }

      else -> return false
    }
  }
}
