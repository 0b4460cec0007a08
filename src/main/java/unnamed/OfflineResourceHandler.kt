/*
 * Serves offline copies of web requests by routing each URI to one of two OfflineResourceHandler2
 * instances. Page-like URIs go to htmlOfflineHandler and all others go to resourceOfflineHandler.
 * canHandle and resolve use the same isPageRequest test, so a URI is checked and resolved by the
 * same delegate. When resolve yields a response, a wildcard CORS header is added to it. A
 * cache-hit record is then sent to OfflineLogger and CartHelper's log before the result is
 * returned.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceResponse
import com.brimeto.hy.bean.OfflineRes
import com.brimeto.hy.model.HyPageInfo
import com.google.gson.JsonObject
import java.io.FileNotFoundException
import java.util.LinkedHashMap

class OfflineResourceHandler : OfflineResProvider {

    val htmlOfflineHandler = OfflineResourceHandler2()
    val resourceOfflineHandler = OfflineResourceHandler2()

    override fun canHandle(originUri: Uri): Boolean {
        if (isPageRequest(originUri)) {
            return htmlOfflineHandler.canHandle(originUri)
        }
        return resourceOfflineHandler.canHandle(originUri)
    }

    @Throws(FileNotFoundException::class)
    override fun resolve(originUri: Uri, pageInfo: HyPageInfo?): OfflineRes? {
        // A FileNotFoundException from either delegate passes straight out, so neither the header
        // nor the report is added.
        val res = if (isPageRequest(originUri)) {
            htmlOfflineHandler.resolve(originUri, pageInfo)
        } else {
            resourceOfflineHandler.resolve(originUri, pageInfo)
        }
        // Only a non-null res with a non-null result is decorated and reported; otherwise res is
        // returned untouched.
        res?.result?.let {
            addCorsHeader(it)
            reportCacheHit(originUri.toString(), pageInfo, res)
        }
        return res
    }

    fun reportCacheHit(uri: String, pageInfo: HyPageInfo?, res: OfflineRes?) {
        val json = JsonObject()
        json.addProperty("url", uri)
        json.addProperty("pageUrl", pageInfo?.pageUrl)
        json.addProperty("randomUUID", pageInfo?.randomPageId)
        json.addProperty("confVersion", res?.confVersion)
        json.addProperty("version", res?.version)
        json.addProperty("lang", CartHelper.instance.deviceUuid)
        OfflineLogger.report("h5_offline_cache_hit", json.toString())
        CartHelper.instance.logMessage("upup", "add h5 hit log:$json")
    }

    fun addCorsHeader(response: WebResourceResponse){
        // A response may carry no header map. In that case an empty LinkedHashMap is set on it
        // first, so the CORS entry has a map to go into.
        val headers = response.responseHeaders ?: LinkedHashMap<String, String>().also {
            response.responseHeaders = it
        }
        headers["Access-Control-Allow-Origin"] = "*"
    }

    // A path whose last segment has no extension, an empty one, or .html/.htm counts as a page
    fun isPageRequest(originUri: Uri) = originUri.path?.substringAfterLast("/")?.let {
        it.contains(".").not() || it.substringAfterLast(".").let { ext ->
            ext.isEmpty() || ext == "html" || ext == "htm"
        }
    } ?: true
}
