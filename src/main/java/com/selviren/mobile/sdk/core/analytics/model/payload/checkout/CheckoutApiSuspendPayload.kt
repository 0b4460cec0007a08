/*
 * Packages a nullable view instance ID into a checkout analytics payload whose map form has
 * exactly one key.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class CheckoutApiSuspendPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val payloadName: String = "checkout"

    /**
     * A missing ID is kept as a null value, not dropped.
     */
    override fun toMap(): Map<String, String?> =
            mapOf(
            "instanceId" to viewInstanceID
        )

    override fun toString(): String {
        return "CheckoutApiSuspendPayload(viewInstanceID=$viewInstanceID)"
    }
}
