package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload that happens when a JavaScript interface is added to the WebView
 */
internal data class StandaloneWebViewJSInterfaceAddedPayload(
    val name: String?
) : AnalyticsPayload {

    /**
     * The type and map match the removal payload exactly, so the two produce identical output.
     */
    override val payloadName: String = "standaloneWebView"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            "name" to name
        )
    }
}
