package com.selviren.mobile.sdk.core.analytics.model.payload

/** The return URL that a component was given. */
internal data class ReturnUrlPayload(val returnUrl: String?) : AnalyticsPayload {

    override val payloadName: String = "returnUrl"

    override fun toMap(): Map<String, String?> = mapOf("returnUrl" to returnUrl)

    companion object {
        fun create(returnUrl: String?) = ReturnUrlPayload(returnUrl)
    }
}
