/*
 * Records a call on the standalone WebView's client as an analytics payload with method, URL,
 * error and optional extra parameters.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload for a call to the standalone WebView's client
 */
internal data class StandaloneWebViewClientCalledPayload(
    val method: String,
    val url: String?,
    val error: String?,
    val extraParams: String? = null
) : AnalyticsPayload {

    /**
     * The other standalone WebView payloads share this name, so the map keys tell them apart.
     */
    override val payloadName: String = "standaloneWebView"

    /**
     * Only method is non-null, and extraParams is null unless given.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "method" to method,
            "url" to url,
            "error" to error,
            "extraParams" to extraParams
        )
    }
}
