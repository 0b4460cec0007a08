/*
 * Reports a hybrid page's WebView events to H5Monitor, keyed by the container's page id.
 * dispatchEvent routes each named event to a handler for page start or finish, load errors, HTTP
 * errors or render-process loss. pageIds and currentPageId record which ids have open sessions:
 * handlePageStarted ends the previous id's session when a new id appears, and onDestroy ends every
 * remaining one. Foreground and background changes go to the monitor for the current id.
 * JavaScript calls, toasts and reloads are posted to the UI thread, and their exceptions are
 * swallowed.
 */
package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView
import com.brimeto.android.view.Toaster
import com.brimeto.hy.model.HyPageInfo
import org.json.JSONObject

internal class HybridWebBridge : PluginBase(), WebViewBridge {
    /**
     * Insertion-ordered set, so a page id started twice is stored once; onDestroy ends a session
     * for each id still in it.
     */
    private val pageIds = linkedSetOf<String>()
    /**
     * Id from the last handlePageStarted call, compared with the next one to detect a switch to a
     * new page.
     */
    private var currentPageId: String? = null

    override fun getWebView(): WebView? {
        return this.getWebView2()
    }

    /**
     * The evaluation is posted to the UI thread; if no WebView exists or the call throws, the
     * callback receives null instead.
     */
    override fun evaluateJavascript2(js: String, callback: ValueCallback<String>) {
        postAction { evaluateJs(this, js, callback) }
    }

    /**
     * A message of the wrong type becomes null through as?. The error handlers then return early,
     * but the render-process handler still reports with fallback values. Unknown ids are ignored,
     * and the result is always null.
     */
    override fun dispatchEvent(id: String?, message: Any?): Any? {
        when (id) {
            "onReceivedError" -> {
                handleReceivedError(message as? JSONObject)
            }

            "onPageStarted" -> {
                handlePageStarted(message as? String)
            }

            "onPageFinished" -> {
                handlePageFinished(message as? String)
            }

            "onRenderProcessGone" -> {
                handleRenderProcessGone(message as? JSONObject)
            }

            "onReceivedHttpError" -> {
                handleHttpError(message as? JSONObject)
            }

            else -> {
            }
        }
        return null
    }

    private fun evaluateJs(ob: HybridWebBridge, s: String, callback: ValueCallback<String>) {
        try {
            val view = ob.getWebView2()
            if (view != null) {
                view.evaluateJavascript(s, callback)
            } else {
                callback.onReceiveValue(null)
            }
        } catch (_: Throwable) {
            callback.onReceiveValue(null)
        }
    }

    override fun onForegrounded(multitasking: Boolean) {
        super.onForegrounded(multitasking)
        // getPageId may return null here, and it is passed to the monitor unchanged.
        getPageCache().setForeground(getPageId(), true)
    }

    override fun onBackgrounded(multitasking: Boolean) {
        super.onBackgrounded(multitasking)
        getPageCache().setForeground(getPageId(), false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Iterates over a snapshot of the set, then clears it and currentPageId, so a later call
        // starts with no open sessions.
        pageIds.toList().forEach { pageId ->
            getPageCache().endSession(pageId)
        }
        pageIds.clear()
        currentPageId = null
    }

    private fun getWebView2(): WebView? {
        return try {
            // Any throwable from requireWebView becomes null, so callers only have to check for
            // null.
            requireWebView()
        } catch (_: Throwable) {
            null
        }
    }

    private fun getHostActivity(): ActivityAware<*>? {
        return container.getActivity() as? ActivityAware<*>
    }

    /**
     * Every event handler returns early when this is null, so nothing is reported without page
     * info.
     */
    private fun getPageId(): String? {
        return try {
            container.getPageInfo()?.randomPageId
        } catch (_: Throwable) {
            null
        }
    }

    private fun getPageCache(): H5Monitor {
        return H5Monitor.getInstance()
    }

    private fun handlePageStarted(url: String?) {
        // Example: with currentPageId "A" and a new id "B", A's session is ended and A is removed,
        // then B is recorded; if "A" starts again, nothing is ended and the set keeps one copy.
        val pageId = getPageId() ?: return
        if (currentPageId != null && currentPageId != pageId) {
            getPageCache().endSession(currentPageId!!)
            pageIds.remove(currentPageId!!)
        }
        currentPageId = pageId
        pageIds.add(pageId)
        val info: HyPageInfo? = try {
            container.getPageInfo()
        } catch (_: Throwable) {
            null
        }
        // The URL from page info wins, and the URL passed with the event is used only when page
        // info or its pageUrl is missing.
        val pageUrl = info?.pageUrl ?: url
        getPageCache().onPageStart(url, pageUrl, pageId, getWebView2(), this, getHostActivity())
        // Inject the script when the WebView doesn't carry it yet.
        if (!WebViewScriptInjector.isScriptAttached(getWebView2())) {
            getPageCache().getInjectedScriptFor(pageId)?.let { evaluateScript(it) }
        }
        // The copy-listener script is injected on both page start and page finish.
        getPageCache().getCopyListenerScript(pageId)?.let { evaluateScript(it) }
    }

    private fun handlePageFinished(url: String?) {
        val pageId = getPageId() ?: return
        getPageCache().onPageFinished(url, pageId)
        getPageCache().scheduleFinishDelay(pageId)
        getPageCache().getCopyListenerScript(pageId)?.let { evaluateScript(it) }
    }

    private fun handleReceivedError(message: JSONObject?) {
        if (message == null) return
        val pageId = getPageId() ?: return
        val url = message.optString("url")
        // A missing errorCode is reported as 0, and a missing url or description as an empty
        // string.
        val errorCode = message.optInt("errorCode", 0)
        val description = message.optString("description")
        getPageCache().reportPageLoadFail(url, errorCode, description, pageId)
    }

    private fun handleHttpError(message: JSONObject?) {
        if (message == null) return
        val pageId = getPageId() ?: return
        // Only main-frame responses count. A missing statusCode defaults to 0 and fails the >= 400
        // check; for example, 404 is reported as "HTTP 404".
        if (!message.optBoolean("isForMainFrame", false)) return
        val statusCode = message.optInt("statusCode", 0)
        if (statusCode >= 400) {
            getPageCache().reportPageLoadFail(message.optString("url"), statusCode, "HTTP $statusCode", pageId)
        }
    }

    private fun handleRenderProcessGone(message: JSONObject?) {
        val pageId = getPageId() ?: return
        // optString returns an empty string rather than null, so the WebView's current url is used
        // only when the whole message is null.
        val url = message?.optString("url") ?: getWebView2()?.url
        val didCrash = message?.optBoolean("didCrash", false) ?: false
        getPageCache().onRenderProcessGone(url, pageId, didCrash)
    }

    private fun evaluateScript(script: String) {
        try {
            // Runs on the calling thread with no callback; unlike evaluateJs, it is not posted,
            // and failures are ignored.
            requireWebView().evaluateJavascript(script, null)
        } catch (_: Throwable) {
        }
    }

    private fun postAction(action: () -> Unit) {
        try {
            // If posting fails, the action is silently dropped.
            runOnUiThread { invokeAction(action) }
        } catch (_: Throwable) {
        }
    }

    private fun invokeAction(action: () -> Unit) {
        action.invoke()
    }

    private fun showToast(message: String) {
        try {
            Toaster.show(message)
        } catch (_: Throwable) {
        }
    }

    private fun reloadPage(ob: HybridWebBridge) {
        try {
            ob.getWebView2()?.reload()
        } catch (_: Throwable) {
        }
    }

    override fun sendMessage(message: String) {
        postAction { showToast(message) }
    }

    override fun reload() = postAction { reloadPage(this) }
}
