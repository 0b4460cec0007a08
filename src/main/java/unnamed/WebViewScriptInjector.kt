/*
 * Attaches a document-start script to WebViews when the device's WebView supports it. Each
 * WebView's ScriptHandler is kept in a weak map, so a script is attached at most once per WebView
 * and the entry can go once the WebView is collected.
 */
package unnamed

import android.webkit.WebView
import androidx.webkit.ScriptHandler
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import java.util.WeakHashMap

object WebViewScriptInjector {

    /**
     * Weak keys mean this tracking never keeps a WebView alive by itself.
     */
    private val scriptHandles = WeakHashMap<WebView, ScriptHandler>()

    private val ALL_ORIGINS: Set<String> = setOf("*")
    /**
     * 若当前设备支持 DOCUMENT_START_SCRIPT，则在 DOM 构建前注入脚本；每个 WebView 只注入一次。
     */
    @JvmStatic
    fun addDocumentStartScript(webView: WebView, script: String): Boolean {
        if (!isDocumentStartSupported()) {
            return false
        }
        // A later call returns true even with a different script, which is then not injected.
        if (scriptHandles.containsKey(webView)) {
            return true
        }
        return try {
            val handle = WebViewCompat.addDocumentStartJavaScript(
                webView,
                script,
                ALL_ORIGINS
            )
            scriptHandles[webView] = handle
            true
        } catch (t: Throwable) {
            CartHelper.instance.logMessage("h5_monitor", "addDocumentStartJavaScript fail: ${t.message}")
            false
        }
    }

    @JvmStatic
    fun isDocumentStartSupported(): Boolean {
        return try {
            // An error during the check is treated as the feature being unsupported.
            WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")
        } catch (t: Throwable) {
            false
        }
    }

    fun isScriptAttached(webView: WebView?): Boolean {
        if (webView == null) return false
        return scriptHandles.containsKey(webView)
    }
}
