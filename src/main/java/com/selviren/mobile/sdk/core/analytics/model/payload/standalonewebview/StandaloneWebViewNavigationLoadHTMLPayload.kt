package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload that happens when calling loadHtml from the navigation
 */
internal data class StandaloneWebViewNavigationLoadHTMLPayload(
    val data: String?
) : AnalyticsPayload {

    override val payloadName: String = "standaloneWebView"

    override fun toMap(): Map<String, String?> {
        // The HTML is cut to its first 200 characters, and null data stays null rather than empty.
        return mapOf(
            "data" to data?.take(200)
        )
    }
}
