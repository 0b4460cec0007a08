package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload that happens when evaluating JavaScript in the WebView
 */
internal data class StandaloneWebViewEvaluateJSPayload(
    val js: String?
) : AnalyticsPayload {

    override val payloadName: String = "standaloneWebView"

    override fun toMap(): Map<String, String?> {
        // The script is cut to its first 200 characters, so a 500-character script reports only
        // 200.
        return mapOf(
            "js" to js?.take(200)
        )
    }
}
