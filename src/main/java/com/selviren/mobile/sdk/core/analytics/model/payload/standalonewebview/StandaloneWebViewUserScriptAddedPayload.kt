/*
 * Builds the analytics payload for a user script added to the standalone web view, reporting the
 * script's source text and its injection time.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.standalonewebview

import com.selviren.mobile.sdk.api.standalonewebview.KlarnaUserScript
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class StandaloneWebViewUserScriptAddedPayload(val userScript: KlarnaUserScript) :
    AnalyticsPayload {

    private val analyticsName: String = "standaloneWebView"

    /**
     * take(200) keeps at most the first 200 characters of the script source, and shorter sources
     * pass through unchanged.
     */
    override fun toMap(): Map<String, String> {
        return mapOf(
            "js" to userScript.source.take(200),
            "injectionTime" to userScript.injectionTime.name
        )
    }

    override val payloadName: String
        get() {
        return analyticsName
    }
}
