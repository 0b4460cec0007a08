/*
 * Holds a nullable view instance ID as a checkout analytics payload, exposed through toMap as one
 * instanceId entry.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class CheckoutApiSetSnippetPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val payloadName: String = "checkout"

    /**
     * The instanceId key is present even when the ID is null.
     */
    override fun toMap(): Map<String, String?> =
            mapOf(
            "instanceId" to viewInstanceID
        )

    override fun toString(): String {
        return "CheckoutApiSetSnippetPayload(viewInstanceID=$viewInstanceID)"
    }
}
