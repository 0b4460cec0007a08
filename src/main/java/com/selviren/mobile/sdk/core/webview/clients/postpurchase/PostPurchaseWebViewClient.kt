package com.selviren.mobile.sdk.core.webview.clients.postpurchase

import android.webkit.WebView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.clients.BaseWebViewClient

/**
 * Used internally to monitor events related to page loading.
 *
 * @param commonSDKController The SDK Controller that this client works within.
 */
internal class PostPurchaseWebViewClient(commonSDKController: CommonSDKController) :
    BaseWebViewClient(commonSDKController) {

    /**
     * Held weakly so this client does not keep the controller alive; it reads as null once the
     * controller is collected.
     */
    val commonSDKController: CommonSDKController? by WeakReferenceDelegate(commonSDKController)

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Runs after the base handling and does nothing once the controller has been collected.
        commonSDKController?.handlePageFinished(view!!)
    }
}
