package com.selviren.mobile.sdk.core.natives

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Hands each message from a web view to the first registered delegate that can handle it; the
 * delegates answer through [sendMessage], as [targetName].
 */
internal class NativeFunctionsController(
    parentComponent: SdkComponent?,
    private val messageSender: (WebViewMessage) -> Unit
) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    val targetName = "Native"

    private val delegates = mutableListOf<NativeFunctionsDelegate>()

    fun registerDelegate(delegate: NativeFunctionsDelegate) {
        if (delegate in delegates) return
        delegates.add(delegate)
        (delegate as? SdkComponent)?.let { if (it.parentComponent == null) it.parentComponent = this }
    }

    /** False when no delegate handles the message. */
    fun handleMessage(message: WebViewMessage): Boolean {
        val delegate = delegates.firstOrNull { it.canHandleMessage(message) } ?: return false
        delegate.handleMessage(message, this)
        return true
    }

    fun sendMessage(message: WebViewMessage) = messageSender(message)

    /** Answers [request] with [action], to its sender and under its message id. */
    fun sendResponse(request: WebViewMessage, action: String, params: Map<String, String>) =
        sendMessage(WebViewMessage(action, targetName, request.sender, request.messageId, params).also { it.wrapper = request.wrapper })
}
