/*
 * Represents a nullable view instance ID as a checkout analytics payload that toMap turns into one
 * instanceId entry.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class CheckoutViewAttachedPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val payloadName: String = "checkout"

    /**
     * Null IDs keep the instanceId key with a null value.
     */
    override fun toMap(): Map<String, String?> =
            mapOf(
            "instanceId" to viewInstanceID
        )

    override fun toString(): String {
        return "CheckoutViewAttachedPayload(viewInstanceID=$viewInstanceID)"
    }
}
