package com.selviren.mobile.sdk.api.hybrid

import android.webkit.WebView
import com.selviren.mobile.sdk.api.OnCompletion

/** Told before and after the SDK shows or hides fullscreen content over a merchant's web view. */
interface KlarnaFullscreenEventCallback {
    fun willShowFullscreenContent(webView: WebView, completion: OnCompletion)

    fun didShowFullscreenContent(webView: WebView, completion: OnCompletion)

    fun willHideFullscreenContent(webView: WebView, completion: OnCompletion)

    fun didHideFullscreenContent(webView: WebView, completion: OnCompletion)
}
