/*
 * Declares what a WebView bridge provides: messaging, reloading, script evaluation and access to
 * the view.
 */
package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * WebView桥接
 */
interface WebViewBridge {
    fun sendMessage(message: String)

    fun reload()

    fun getWebView(): WebView?

    fun evaluateJavascript2(js: String, callback: ValueCallback<String?>)
}
