package com.selviren.mobile.sdk.core.analytics.model.payload

/**
 * The data an analytics event carries: under [payloadName], the entries of [toMap].
 */
interface AnalyticsPayload {
    val payloadName: String

    fun toMap(): Map<String, String?>
}
