package com.selviren.mobile.sdk.core.hybrid

import android.view.View
import android.webkit.WebView
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback

/**
 * This class wraps the KlarnaHybridSDKCallback object so it can be used as a
 * KlarnaEventCallback listener.
 */
internal class HybridSDKCallbackEventCallbackWrapper(private val hybridSDKCallback: KlarnaHybridSDKCallback?) : KlarnaEventCallback {

    /**
     * Forward the error to onErrorOccurred when the view is a WebView.
     */
    override fun onError(view: View, error: KlarnaMobileSDKError) {
        (view as? WebView)?.let { webView ->
            hybridSDKCallback?.onErrorOccurred(webView, error)
        }
    }

    /**
     * Ignore the event.
     */
    override fun onEvent(view: View, eventName: String, params: Map<String, Any?>) { }
}
