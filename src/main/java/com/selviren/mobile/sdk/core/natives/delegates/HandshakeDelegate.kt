/*
 * Answers "handshake" with four string params: the integration's name and the component's
 * products, environment and region.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Answers a page's handshake with what it runs in: the product, its environment and region. */
internal class HandshakeDelegate : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    override fun canHandleMessage(message: WebViewMessage) = message.action == "handshake"

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        // Each value falls back to an empty string when its source can't be reached, so the page
        // always gets all four keys. Products are joined by their values with commas and no
        // spaces, so two products give "a,b".
        controller.sendResponse(
            message, "handshakeResponse",
            mapOf(
                "integration" to optionsController?.getIntegration()?.name.orEmpty(),
                "products" to klarnaComponent?.products?.joinToString(",") { it.value }.orEmpty(),
                "environment" to klarnaComponent?.environment?.value.orEmpty(),
                "region" to klarnaComponent?.region?.value.orEmpty()
            )
        )
    }
}
