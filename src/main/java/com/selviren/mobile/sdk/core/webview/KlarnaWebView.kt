package com.selviren.mobile.sdk.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.selviren.mobile.sdk.core.Integration

/**
 * The web view in which an SDK product shows its pages: scripts and storage on, and the product
 * named in the user agent so that its pages know where they run.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class KlarnaWebView(context: Context, val integration: Integration) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.userAgentString = "${settings.userAgentString} KlarnaMobileSDK/${integration.name}"
    }
}
