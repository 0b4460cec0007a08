/*
 * Receives the JSON that a page passes to window.alert, hands it to the collector for parsing,
 * confirms the dialog so the page continues, then destroys the WebView.
 */
package unnamed

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class AlertInterceptingChromeClient(
    private val collector: BrowserInfoCollector,
    private val webView: WebView
) : WebChromeClient() {
    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
        collector.parseResult(message ?: "")
        result?.confirm()
        webView.destroy()
        return true
    }
}
