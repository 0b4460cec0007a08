package com.selviren.mobile.sdk.core.webview.clients.checkout

import android.annotation.TargetApi
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.api.checkout.KlarnaCheckoutView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient
import unnamed.PairFactory

/**
 * WebViewClient that handles page navigation for the checkout view.
 */
internal class CheckoutWebViewClient(
    commonSDKController: CommonSDKController,
    checkoutView: KlarnaCheckoutView
) : BaseComponentWebViewClient(commonSDKController, checkoutView.context) {

    /**
     * Weak reference to the checkout view using this client.
     */
    private val checkoutView: KlarnaCheckoutView? by WeakReferenceDelegate(checkoutView)

    /**
     * Handle checkout url patterns and open web urls in the sandbox browser if possible.
     *
     * @return true if the url loading was overridden, false otherwise.
     */
    private fun handleCheckoutUrl(
        webView: WebView?,
        url: String?
    ): Boolean {
        // Url starts with http so attempt to launch it in a custom tab.
        if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
            // Check if the URL is webUrl.
            if (Patterns.WEB_URL.matcher(url).matches()) {
                // Any throwable from finding the activity or opening the url is logged, and the
                // method then returns false below.
                try {
                    // Returns straight from handleCheckoutUrl when an activity is found. With no
                    // view or activity, control falls through to return false.
                    checkoutView?.findActivity()?.let { activity ->
                        return sandboxBrowserController?.openUrl(activity, url, true) ?: false
                    }
                } catch (tr: Throwable) {
                    logError("Failed to load custom tabs intent for url $url, exception: ${tr.message}")
                }
            }
            // False lets the web view load the http(s) url itself, for example when it fails
            // WEB_URL or no activity is found.
            return false
        }

        // Url is a file so handle it in the webview
        if (url?.startsWith("file://") == true) {
            return false
        }

        val errorMessage =
            "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
        // Any other scheme, or a null url, is reported and then handed to fullscreen handling,
        // which may open it outside the web view.
        val event = createErrorEvent("failedToVerifyUrlForInternalBrowser", errorMessage)
            .withView(checkoutView)
            .withParams(
                mapOf(
                    PairFactory.pairOf("url", url ?: "not-available")
                )
            )
        sendAnalyticsEvent(event)
        return super.overrideFullscreenUrlLoading(webView, url)
    }

    /**
     * A null request becomes the string "null" through toString(). It matches no prefix, so it
     * takes the reporting path in handleCheckoutUrl.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
        handleCheckoutUrl(view, request?.url.toString())

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        handleCheckoutUrl(view, url)

}
