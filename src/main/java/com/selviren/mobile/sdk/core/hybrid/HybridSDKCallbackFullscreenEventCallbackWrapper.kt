/*
 * Adapts a nullable hybrid SDK callback to the fullscreen event callback interface by forwarding
 * each of four show and hide notifications with the same WebView and completion. When the wrapped
 * callback is null, every notification is dropped, and the completion is not invoked here.
 */
package com.selviren.mobile.sdk.core.hybrid

import android.webkit.WebView
import com.selviren.mobile.sdk.api.OnCompletion
import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback

/**
 * This class wraps the KlarnaHybridSDKCallback object so it can be used as a
 * KlarnaFullscreenEventCallback listener.
 */
internal class HybridSDKCallbackFullscreenEventCallbackWrapper(private val hybridSDKCallback: KlarnaHybridSDKCallback?) :
    KlarnaFullscreenEventCallback {
    /**
     * Each override passes its arguments through unchanged. The four overrides differ only in
     * which callback method they call.
     */
    override fun didHideFullscreenContent(webView: WebView, completion: OnCompletion) {
        hybridSDKCallback?.didHideFullscreenContent(webView, completion)
    }

    override fun didShowFullscreenContent(webView: WebView, completion: OnCompletion) {
        hybridSDKCallback?.didShowFullscreenContent(webView, completion)
    }

    override fun willHideFullscreenContent(webView: WebView, completion: OnCompletion) {
        hybridSDKCallback?.willHideFullscreenContent(webView, completion)
    }

    override fun willShowFullscreenContent(webView: WebView, completion: OnCompletion) {
        hybridSDKCallback?.willShowFullscreenContent(webView, completion)
    }
}
