package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/** Which merchant callback the SDK called: its interface, method and, for an error, the error's name. */
internal data class MerchantCallbackCalledPayload(val callbackClass: String, val method: String, val param: String?) :
    AnalyticsPayload {
    override val payloadName: String = "merchantCallback"

    override fun toMap(): Map<String, String?> = mapOf("callback" to callbackClass, "method" to method, "param" to param)

    companion object {
        fun create(callbackClass: Class<*>, method: String, param: String? = null) =
            MerchantCallbackCalledPayload(callbackClass.simpleName, method, param)
    }
}
