package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * A null viewInstanceID still produces the "instanceId" entry, with a null value.
 */
data class CheckoutApiResumePayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val category: String = "checkout"

    override val parameters: Map<String, String?>
        get() = mapOf(
            "instanceId" to viewInstanceID
        )

    override fun toString(): String {
        return "CheckoutApiResumePayload(viewInstanceID=$viewInstanceID)"
    }
}
