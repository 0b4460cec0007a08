package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload that happens when a JavaScript interface is removed from the WebView
 */
internal data class StandaloneWebViewJSInterfaceRemovedPayload(
    val name: String?
) : AnalyticsPayload {

    /**
     * The type and map match the added payload exactly; nothing in toMap marks a removal.
     */
    override val payloadName: String = "standaloneWebView"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            "name" to name
        )
    }
}
