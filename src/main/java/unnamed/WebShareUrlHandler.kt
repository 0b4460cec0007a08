/*
 * Consumes "<appName>://webshare" URLs by copying their query parameters into a JsonObject and
 * passing it, with the auto flag, to the share handler from ActivityHelper. canHandle tries this
 * first and falls back to the base handler.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class WebShareUrlHandler : BaseUrlHandler() {
    /**
     * The scheme is the app name, so the accepted prefix is built from it at construction time.
     */
    private val urlScheme: String = AppContextHolder3.instance.appName

    fun handleWebShare(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        // This is a plain prefix check, so any URL that begins with this text is treated as a
        // webshare link.
        if (!url.startsWith("$urlScheme://webshare")) {
            return false
        }

        val uri = Uri.parse(url) ?: return false
        if (uri.isOpaque) {
            return true
        }
        val webUrl = uri.getQueryParameter("url")
        // Without a url parameter the link is still reported as handled, but nothing is shared.
        if (TextUtils.isEmpty(webUrl)) {
            return true
        }
        val content = uri.getQueryParameter("content")
        val imageUrl = uri.getQueryParameter("imageUrl")
        val channel_list = uri.getQueryParameter("channel")
        val titleImg = uri.getQueryParameter("titleImg")
        val titleImgHeight = uri.getQueryParameter("titleImgHeight")
        val direct_open = uri.getQueryParameter("direct_open")
        val channelIconMap = uri.getQueryParameter("iconMap")
        val copyMap = uri.getQueryParameter("copyMap")
        // Parameters that are missing are added with null values rather than being omitted.
        val share = JsonObject()
        share.addProperty("url", webUrl)
        share.addProperty("content", content)
        share.addProperty("imageUrl", imageUrl)
        share.add("channel_list", parseChannelArray(channel_list))
        share.addProperty("titleImg", titleImg)
        share.addProperty("titleImgHight", titleImgHeight)
        share.addProperty("direct_open", direct_open)
        share.add("channelIconMap", buildMapJson(channelIconMap))
        share.add("copyMap", buildMapJson(copyMap))
        val auto = uri.getQueryParameter("auto")
        // Returns true even when no share handler is available.
        ActivityHelper.getShareHandler()?.handleShare(share, auto)
        return true
    }

    private fun buildMapJson(mapData: String?): JsonElement? {
        return if (TextUtils.isEmpty(mapData)) {
            null
        } else try {
            val mapType = MapTypeToken().type
            // The parameter must be a JSON object with string values; invalid JSON gives null,
            // which add stores as JsonNull.
            val map = GsonHolder.getGson().fromJson<MutableMap<String, String>>(mapData, mapType)
            GsonHolder.getGson().toJsonTree(map)
        } catch (e: Exception) {
            null
        }
    }

    fun parseChannelArray(str: String?): JsonArray? {
        if (str == null || TextUtils.isEmpty(str)) return null

        return try {
            // Splits the channel parameter on underscores, e.g. "a_b_c" becomes ["a","b","c"].
            val array: ArrayList<String> = ArrayList<String>(str.split("_".toRegex()))
            val tree = Gson().toJsonTree(array)
            tree.asJsonArray
        } catch (e: Exception) {
            Logger4.e("hy", "parseChannel", e)
            null
        }
    }

    override fun canHandle(url: String?): Boolean {
        return if (url.isNullOrEmpty()) {
            // An empty URL skips webshare handling and goes straight to the base handler.
            super.canHandle(url)
        } else handleWebShare(url) || super.canHandle(url)
    }
}
