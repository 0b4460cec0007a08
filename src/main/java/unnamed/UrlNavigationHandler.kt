/*
 * Decides whether a URI is handled in the app, returning true when it is. Opaque URIs are always
 * consumed, and tel: ones open the dialer. For hierarchical URIs, handle records the "f" parameter
 * and the URL, then tries in turn: a native=0 opt-out, HostConfig, the scheme matcher, and the
 * host check that gates the native handler chain. handleOriginUrl runs only the opt-out and that
 * last step.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

class UrlNavigationHandler : LinkHandler() {

    /**
     * Nested so each handler is passed the next as its constructor argument, with
     * BaseLinkHandler(null) innermost.
     */
    private val nativeUrlHandler: LinkHandler = HostCheckingLinkHandler(
        OpenLinkHandler(
            LanguagePathMatcher(
                DynamicUrlHandler(
                    MegadealUriHandler(
                        WebFallbackLinkHandler(
                            DeepLinkHandler2(ForceMatchHandler(BaseLinkHandler(null)))
                        )
                    )
                )
            )
        )
    )

    private val h5UrlHandler: LinkHandler = HostWhitelistUrlHandler()

    private val schemeHandler: HttpBrowserMatcher = HttpBrowserMatcher()

    override fun handle(activity: Activity, data: Uri): Boolean {
        if (data.isOpaque) {
            val dataStr = data.toString()
            // tel: links open the dialer
            if (dataStr.contains("tel:")) {
                try {
                    val dial = Intent("android.intent.action.DIAL")
                    dial.data = data
                    activity.startActivity(dial)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Returned even for non-tel URIs and when the dialer fails to start.
            return true
        } else {
            // Recorded before any check, so URLs later forced to H5 are still stored.
            val tag = data.getQueryParameter("f")
            PersistentCache.getInstance().setF(data.toString(), null, tag)
            YParamStore.saveYParam(data.toString())

            // Only the exact value "0" opts out; a missing parameter gives null and continues.
            val nativeHit = data.getQueryParameter("native") == "0"
            if (nativeHit) {
                Logger4.log("url_map", "force h5 return, url:$data")
                return false
            }

            if (HostConfig.openYepUrl(activity, data.toString())) {
                return true
            }

            if (schemeHandler.handle(activity, data)) {
                return true
            }

            // The native chain runs only when this host check passes; an exception from it falls
            // through to false.
            if (h5UrlHandler.handle(activity, data)) {
                try {
                    return nativeUrlHandler.handle(activity, data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Unlike handle, opaque URIs return false here, nothing is recorded, and HostConfig and the
     * scheme matcher are skipped.
     */
    fun handleOriginUrl(activity: Activity, data: Uri): Boolean {
        if (data.isOpaque) {
            return false
        } else {
            val nativeHit = data.getQueryParameter("native") == "0"
            if (nativeHit) {
                Logger4.log("url_map", "origin tag force h5, url:$data")
                return false
            }

            if (h5UrlHandler.handle(activity, data)) {
                try {
                    return nativeUrlHandler.handle(activity, data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false

    }
}
