/*
 * Wraps one possibly null URL as the expressButtonUrl analytics payload, mapping it to a single
 * url key that is present even when null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class ExpressButtonLoadURLPayload internal constructor(
    internal val url: String?
) : AnalyticsPayload {
    override val payloadName: String
        get() = "expressButtonUrl"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            "url" to url
        )
    }
}
