package com.selviren.mobile.sdk.core

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.WebViewWrapper
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.ExpressButtonComponents
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.lang.ref.WeakReference

/**
 * What every product's controller shares: the web views it registers (with their role), the
 * message bridge to their pages and the native functions that answer the pages' messages. A page
 * posts a message as JSON to `window.KlarnaNativeHook.postMessage`; messages to a page are
 * delivered to `window.KlarnaNativeHookMessageReceiver.receive`, which the bridge script defines.
 */
internal class CommonSDKController(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    private val webViews = mutableListOf<Pair<WeakReference<WebView>, WebViewRole>>()

    private val nativeFunctionsController = NativeFunctionsController(this) { sendMessage(it) }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The views of the express button this controller serves, if it serves one. */
    var components: ExpressButtonComponents? = null
        private set

    fun setComponents(components: ExpressButtonComponents) {
        this.components = components
    }

    fun registerDelegate(delegate: NativeFunctionsDelegate) = nativeFunctionsController.registerDelegate(delegate)

    /** Registers [webView] under [role] (the primary one when null) and opens the bridge in it. */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun registerWebView(webView: WebView, role: WebViewRole?) {
        synchronized(webViews) {
            webViews.removeAll { it.first.get() == null || it.first.get() === webView }
            webViews.add(WeakReference(webView) to (role ?: WebViewRole.PRIMARY))
        }
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(NativeHook(webView), nativeHookName())
    }

    fun attachWebView(webView: WebView, role: WebViewRole?) = registerWebView(webView, role)

    /** The primary web view, while it lives. */
    val primaryWebView: WebView?
        get() = synchronized(webViews) { webViews.firstOrNull { it.second == WebViewRole.PRIMARY }?.first?.get() }

    fun findWebViewRole(webView: WebView?): WebViewRole? =
        synchronized(webViews) { webViews.firstOrNull { it.first.get() === webView }?.second }

    /** Starts the downloads of the assets that the pages use. */
    fun initialize() {
        try {
            assetsController?.initializeAssets()
        } catch (t: Throwable) {
            logError("Failed to initialize assets, error: ${t.message}")
        }
    }

    fun handleWebViewMessage(message: WebViewMessage) {
        if (!nativeFunctionsController.handleMessage(message)) {
            logWarning("No native function handles the message ${message.action}")
        }
    }

    /**
     * Delivers [message] to the native functions when they are its receiver, else to the page it
     * came from (its wrapper), else to the primary web view.
     */
    fun sendMessage(message: WebViewMessage) {
        if (message.receiver == nativeFunctionsController.targetName) return handleWebViewMessage(message)
        val webView = message.wrapper?.webView ?: synchronized(webViews) {
            webViews.firstOrNull { it.second == WebViewRole.PRIMARY }?.first?.get()
        } ?: return logWarning("No web view to send ${message.action} to")
        val json = ParserUtil.serialize(
            mapOf(
                "action" to message.action, "sender" to message.sender, "receiver" to message.receiver,
                "messageId" to message.messageId, "params" to message.params
            )
        )
        mainHandler.post { webView.evaluateJavascript("window.KlarnaNativeHookMessageReceiver.receive($json)", null) }
    }

    /** Runs the init script and the message bridge in the page that has loaded. */
    fun handlePageFinished(webView: WebView) {
        val scripts = listOfNotNull(
            assetsController?.getInitScriptManager()?.getAsset(),
            assetsController?.getKpMessageBridgeManager()?.getAsset()
        )
        scripts.forEach { webView.evaluateJavascript(it, null) }
    }

    /** Null when [returnUrl] can bring the user back to the app (it has a scheme and a host), else why not. */
    fun processReturnUrl(returnUrl: String?): Throwable? {
        if (returnUrl.isNullOrBlank()) return IllegalArgumentException("Missing returnUrl")
        val uri = Uri.parse(returnUrl)
        if (uri.scheme.isNullOrBlank() || uri.host.isNullOrBlank()) {
            return IllegalArgumentException("Invalid returnUrl value: $returnUrl")
        }
        return null
    }

    companion object {
        /** The name under which a registered web view's pages post their messages to the SDK. */
        fun nativeHookName(): String = "KlarnaNativeHook"
    }

    /** Receives the messages that a page posts. */
    private inner class NativeHook(webView: WebView) {
        private val webView = WeakReference(webView)

        @JavascriptInterface
        fun postMessage(json: String) {
            try {
                val message = ParserUtil.getInstance().fromJson(json, WebViewMessage::class.java)
                message.wrapper = WebViewWrapper(webView.get())
                mainHandler.post { handleWebViewMessage(message) }
            } catch (t: Throwable) {
                logError("Failed to read a message from the web view: ${t.message}")
            }
        }
    }
}

/** What a registered web view shows: the component itself, or its fullscreen content. */
internal enum class WebViewRole(val webViewType: String) {
    PRIMARY("primary"),
    FULLSCREEN("fullscreen")
}
