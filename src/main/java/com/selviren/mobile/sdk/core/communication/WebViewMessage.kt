package com.selviren.mobile.sdk.core.communication

import android.webkit.WebView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.util.UUID

/**
 * A message between the SDK and a component's web view: what to do, who sends it, who receives
 * it, its id (a reply carries the id of the message it answers) and its parameters.
 */
data class WebViewMessage(
    val action: String,
    val sender: String,
    val receiver: String,
    val messageId: String,
    val params: Map<String, String>
) {
    /** The web view the message came through, when a web view handed it over. */
    var wrapper: WebViewWrapper? = null

    companion object {
        @JvmStatic
        fun generateMessageId(): String = UUID.randomUUID().toString()

        @JvmStatic
        fun generateId(): String = generateMessageId()
    }
}

/** Holds the web view a message came through, without keeping it alive. */
class WebViewWrapper(webView: WebView?) {
    val webView: WebView? by WeakReferenceDelegate(webView)
}
