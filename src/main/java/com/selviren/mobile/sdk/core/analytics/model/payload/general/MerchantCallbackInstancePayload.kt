/*
 * Carries the simple class name of a merchant callback as a single map entry.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/** The kind of merchant callback that was set or removed. */
internal data class MerchantCallbackInstancePayload(val callbackClass: String) : AnalyticsPayload {
    /**
     * MerchantCallbackCalledPayload uses this same name, and the event builder keys payloads by
     * name, so on one event the payload added last replaces the other.
     */
    override val payloadName: String = "merchantCallback"

    override fun toMap(): Map<String, String?> = mapOf("callback" to callbackClass)

    companion object {
        fun fromClass(callbackClass: Class<*>) = MerchantCallbackInstancePayload(callbackClass.simpleName)
    }
}
