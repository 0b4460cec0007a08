/*
 * Wraps a nullable view instance ID as a checkout analytics payload that flattens to a single map
 * entry.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class CheckoutApiResumePayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val payloadName: String = "checkout"

    /**
     * A null ID still yields the instanceId key, mapped to null.
     */
    override fun toMap(): Map<String, String?> =
            mapOf(
            "instanceId" to viewInstanceID
        )

    override fun toString(): String {
        return "CheckoutApiResumePayload(viewInstanceID=$viewInstanceID)"
    }
}
