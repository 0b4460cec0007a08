package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class CheckoutViewAttachedPayload(
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val category: String = "checkout"

    override val parameters: Map<String, String?>
        get() = mapOf(
            "instanceId" to viewInstanceID
        )

    /**
     * Prints only the constructor property; category is left out of this text.
     */
    override fun toString(): String {
        return "CheckoutViewAttachedPayload(viewInstanceID=$viewInstanceID)"
    }
}
