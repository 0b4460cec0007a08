package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload that happens when loadURL is called from the navigation
 */
internal data class StandaloneWebViewNavigationLoadURLPayload(
    val url: String?,
    val method: LoadURLMethod
) : AnalyticsPayload {

    override val payloadName: String = "standaloneWebView"

    override fun toMap(): Map<String, String?> {
        // This "type" key is separate from the type property above, and the method entry uses the
        // enum constant's name.
        return mapOf(
            "type" to "remote", // URLs are always reported as remote
            "url" to url,
            "method" to method.name
        )
    }
}
