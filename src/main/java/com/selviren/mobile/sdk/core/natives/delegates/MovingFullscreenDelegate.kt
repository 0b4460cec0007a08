package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Moves a page's web view to fullscreen and back, in four steps the page asks for: before showing
 * (replaceWebView), showing (moveWebView), before hiding (replaceOverlay) and hiding
 * (restoreWebView). Each step is answered once it is done; while the content is fullscreen, the
 * page that showed it is its [sender]. [animated] says whether the moves are animated.
 */
internal abstract class MovingFullscreenDelegate(protected val animated: Boolean) : NativeFunctionsDelegate {

    var sender: String? = null
        private set

    private val pendingRequests = mutableSetOf<String>()

    abstract fun replaceWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    abstract fun moveWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    abstract fun replaceOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    abstract fun restoreWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    override fun canHandleMessage(message: WebViewMessage) = message.action in steps

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        synchronized(pendingRequests) { pendingRequests.add(message.messageId) }
        when (message.action) {
            "replaceWebView" -> replaceWebView(message, controller)
            "moveWebView" -> moveWebView(message, controller)
            "replaceOverlay" -> replaceOverlay(message, controller)
            "restoreWebView" -> restoreWebView(message, controller)
        }
    }

    fun replaceSender(nativeFunctionsController: NativeFunctionsController, sender: String?) {
        this.sender = sender
    }

    /** Ends the step of [message]; false when it was already ended. */
    fun completeRequest(nativeFunctionsController: NativeFunctionsController, message: WebViewMessage): Boolean =
        synchronized(pendingRequests) { pendingRequests.remove(message.messageId) }

    fun sendResponse(success: Boolean, message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) =
        nativeFunctionsController.sendResponse(message, "${message.action}Response", mapOf("success" to success.toString()))

    private companion object {
        val steps = setOf("replaceWebView", "moveWebView", "replaceOverlay", "restoreWebView")
    }
}
