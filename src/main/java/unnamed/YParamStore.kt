/*
 * Saves the y query parameter from a deeplink in shared preferences under Y_PARAM and returns it
 * later, or empty if it was never set. A new value is written synchronously with commit and logged
 * as a y_param_changed event together with the deeplink.
 */
package unnamed


import com.google.firebase.annotations.PublicApi
import android.content.SharedPreferences
import android.net.Uri
import com.fd.lib.eventcenter.EventCenter
import com.google.gson.JsonObject

object YParamStore {

    @PublicApi
    @JvmStatic
    fun getYParam(): String {
        return PreferenceStore.getPreferences()
            .getString("Y_PARAM", "") ?: ""
    }

    @PublicApi
    @JvmStatic
    fun saveYParam(deeplink: String?) {
        if (deeplink == null || deeplink.isEmpty()) return
        val y: String?
        val yParam = extractYParam(deeplink)
        if (yParam == null || yParam.isEmpty()) return
        y = yParam
        val oldY = getYParam()
        // An unchanged value is neither written nor logged; for example, a stored abc and a
        // deeplink with ?y=abc leave everything as it is.
        if (oldY.isNotEmpty() && oldY == y) return
        val preferences: SharedPreferences = PreferenceStore.getPreferences()
        preferences.edit()
            .putString("Y_PARAM", y)
            .commit()
        val ep = JsonObject()
        ep.addProperty("y", y)
        ep.addProperty("deeplink", deeplink)
        EventCenter.getInstance().logEvent(null, "y_param_changed", ep.toString())
    }

    /**
     * 获取y参数
     */
    private fun extractYParam(deeplink: String): String? = try {
        // Opaque URIs have no query to read, so they yield null, as do parse failures.
        Uri.parse(deeplink).takeIf {
            !it.isOpaque
        }?.getQueryParameter("y")
    } catch (e: Exception) {
        e.printStackTrace();
        null
    }
}
