package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Hands the errors a page reports for the merchant ("merchantError": name, message, isFatal) to
 * the component's event handler and to the merchant's [eventCallback], if one was given.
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
}
