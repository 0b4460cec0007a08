package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Hands the errors a page reports for the merchant ("merchantError": name, message, isFatal) to
 * the component's event handler and to the merchant's [eventCallback], if one was given; sends the
 * merchant's product events to the pages ("merchantMessage": eventName and its payload).
 */
internal class MerchantMessageDelegate(eventCallback: KlarnaEventCallback?) : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    private val eventCallback: KlarnaEventCallback? by WeakReferenceDelegate(eventCallback)

    override fun canHandleMessage(message: WebViewMessage) = message.action == "merchantError"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        val error = KlarnaMobileSDKError(
            message.params["name"] ?: "UnknownError",
            message.params["message"].orEmpty(),
            message.params["isFatal"] == "true",
            analyticsManager?.getAnalyticsId()
        )
        klarnaComponent?.let { it.eventHandler?.onError(it, error) }
        message.wrapper?.webView?.let { eventCallback?.onError(it, error) }
    }

    fun sendProductEvent(event: KlarnaProductEvent, controller: CommonSDKController) = controller.sendMessage(
        WebViewMessage(
            "merchantMessage", "Native", "Web", WebViewMessage.generateMessageId(),
            mapOf("eventName" to event.name) + event.payload.mapValues { it.value.toString() }
        )
    )
}
