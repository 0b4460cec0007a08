/*
 * Stores a nullable view instance ID in a checkout analytics payload that flattens to a single
 * instanceId entry.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class CheckoutViewDetachedPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val payloadName: String = "checkout"

    /**
     * When the ID is null the map still contains instanceId.
     */
    override fun toMap(): Map<String, String?> =
            mapOf(
            "instanceId" to viewInstanceID
        )

    override fun toString(): String {
        return "CheckoutViewDetachedPayload(viewInstanceID=$viewInstanceID)"
    }
}
