package unnamed

import android.content.Intent
import android.webkit.WebView
import com.brimeto.hy.CallbackContext
import org.json.JSONArray
import org.json.JSONException

/**
 * The base of the web container's plugins (Cordova's CordovaPlugin): the host that sets it up
 * ([initialize], kept as [cordova]) and the container web view it serves ([webView]); the bridge
 * calls ([execute]), messages about the page ([onMessage], [onEvent]), url interception
 * ([handleUrl], which asks [shouldInterceptUrl] and [canHandle]), permission and activity results
 * and the page's visibility. Each hook does nothing, or declines, unless a plugin overrides it.
 */
abstract class BaseUrlHandler {
    lateinit var cordova: HyHost

    lateinit var webView: BridgeWebView

    fun initialize(host: HyHost, webView: BridgeWebView) {
        cordova = host
        this.webView = webView
        pluginInitialize()
    }

    open fun pluginInitialize() {}

    /** The platform web view this plugin serves; set by [initialize]. */
    fun webView(): WebView = webView.view as WebView

    fun runOnUiThread(action: Runnable) {
        cordova.activity.runOnUiThread(action)
    }

    /** Runs [script] in the page, on the main thread. */
    fun evaluateJavascript(script: String) {
        runOnUiThread { webView.engine.evaluateJavascript(script, null) }
    }

    /** A bridge call from the page; true when this plugin handles [action]. */
    @kotlin.Throws(JSONException::class)
    open fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean = false

    /** A message about the page (onPageStarted, onPageFinished, ...); the result goes back to the sender. */
    open fun onMessage(id: String, data: Any?): Any? = onEvent(id, data)

    open fun onEvent(event: String, data: Any?): Any? = null

    /** True when this plugin handles the page's navigation to [url] itself. */
    open fun handleUrl(url: String?): Boolean = shouldInterceptUrl(url) || canHandle(url)

    open fun shouldInterceptUrl(url: String?): Boolean = false

    open fun canHandle(url: String?): Boolean = false

    open fun hasStoragePermission(): Boolean = false

    open fun requestPermission(requestCode: Int) {}

    @kotlin.Throws(JSONException::class)
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}

    open fun onPageVisibilityChanged(visible: Boolean) {}

    open fun onWebViewAppear(firstAppear: Boolean) {}

    open fun onWebViewDisappear() {}
}
