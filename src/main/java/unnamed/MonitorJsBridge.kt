package unnamed

import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The page-side "h5Monitor" object: H5Monitor's injected scripts call postMessage(json) with each
 * event, which goes to H5Monitor.onMessage for the page's session and WebView (both read at call time).
 */
class MonitorJsBridge(
    private val sessionId: () -> String?,
    private val webView: () -> WebView?
) {
    @JavascriptInterface
    fun postMessage(json: String?) {
        H5Monitor.getInstance().onMessage(sessionId(), json, webView())
    }
}
