package com.selviren.mobile.sdk.core.analytics.model.payload

import android.webkit.WebView

/** The web view an event concerns: the page it shows and its role. */
internal data class WebViewPayload(val url: String?, val webViewType: String?) : AnalyticsPayload {
    override val payloadName: String = "webView"

    override fun toMap(): Map<String, String?> = mapOf("url" to url, "type" to webViewType)

    companion object {
        fun create(webView: WebView?, webViewType: String?) = WebViewPayload(webView?.url, webViewType)
    }
}
