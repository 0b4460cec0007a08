package unnamed

import android.content.Intent
import android.webkit.WebView
import com.brimeto.hy.CallbackContext
import org.json.JSONArray
import org.json.JSONException

/**
 * The base of the web container's plugins (Cordova's CordovaPlugin): the host that sets it up
 * ([initialize], kept as [cordova]) and the web view it serves; the bridge calls ([execute]),
 * messages about the page ([onMessage]), url interception ([handleUrl]), permission and activity
 * results and the page's visibility. Each hook does nothing, or declines, unless a plugin overrides
 * it.
 */
abstract class BaseUrlHandler {
    lateinit var cordova: HyHost

    /** The container web view this plugin serves (Cordova's webView); set by [initialize]. */
    lateinit var primaryPopInfo: BridgeWebView

    fun initialize(host: HyHost, webView: BridgeWebView) {
        cordova = host
        primaryPopInfo = webView
        pluginInitialize()
    }

    open fun pluginInitialize() {}

    /** The platform web view under [primaryPopInfo]. */
    fun webView(): WebView = primaryPopInfo.getView() as WebView

    /** Runs [action] on the page's UI thread. */
    fun runOnUiThread(action: Runnable) = cordova.getActivity().runOnUiThread(action)

    /** Runs [script] in the page. */
    fun evaluateJavascript(script: String) {
        primaryPopInfo.getEngine().evaluateJavascript(script, null)
    }

    /** A bridge call from the page; true when this plugin handles [action]. */
    @kotlin.jvm.Throws(JSONException::class)
    open fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean = false

    /** A message about the page (onPageStarted, onPageFinished, ...); the result goes back to the sender. */
    open fun onMessage(id: String, data: Any?): Any? = null

    /** True when this plugin handles the page's navigation to [url] itself. */
    open fun handleUrl(url: String?): Boolean = canHandle(url)

    /** The same question, as a url handler asks it. */
    open fun canHandle(url: String?): Boolean = false

    @kotlin.jvm.Throws(JSONException::class)
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}

    open fun onPageVisibilityChanged(visible: Boolean) {}

    open fun onWebViewAppear(firstAppear: Boolean) {}

    open fun onWebViewDisappear() {}
}
