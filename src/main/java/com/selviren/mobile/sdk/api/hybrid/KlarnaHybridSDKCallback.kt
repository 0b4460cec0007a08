package com.selviren.mobile.sdk.api.hybrid

import android.webkit.WebView
import com.selviren.mobile.sdk.KlarnaMobileSDKError

/** The merchant's callback of the hybrid SDK: fullscreen changes of its web view, and errors. */
interface KlarnaHybridSDKCallback : KlarnaFullscreenEventCallback {
    fun onErrorOccurred(webView: WebView, error: KlarnaMobileSDKError)
}
