package com.selviren.mobile.sdk.core.webview.clients.payments

import android.annotation.TargetApi
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

/**
 * WebViewClient used internally in PaymentsWebView to handle urls.
 */
internal class PaymentsWebViewClient(
    commonSDKController: CommonSDKController,
    private val paymentView: PaymentViewAbstraction
) :
    BaseComponentWebViewClient(commonSDKController, paymentView.context) {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives a null url, which ends up in the else branch of handleUrl.
        val url = request?.url?.toString()
        return handleUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(view, url)
    }

    /**
     * Handle urls via opening them in a sandboxed browser and verify that the url is strictly of type http or https
     * @param url the url that was loaded in the web view
     */
    private fun handleUrl(webView: WebView?, url: String?): Boolean {
        return when {
            url?.startsWith("http://") == true || url?.startsWith("https://") == true -> {
                // A URL that fails the pattern match, has no activity to open it in, or whose open
                // throws reaches the false below, so the WebView loads it in place.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    try {
                        val activity = paymentView.findActivity()
                        if (activity != null) {
                            // The browser controller's result is returned directly; a null
                            // controller gives false through the elvis.
                            return sandboxBrowserController?.openUrl(
                                activity,
                                url,
                                true
                            )
                                ?: false
                        }
                    } catch (ex: Throwable) {
                        logError(msg = "Failed to load custom tabs intent for url $url, exception: ${ex.message}")
                    }
                }

                false
            }

            url?.startsWith("file://") == true -> {
                return false
            }

            else -> {
                sendAnalyticsEvent(
                    createErrorEvent(
                        category = "failedToVerifyUrlForInternalBrowser",
                        message = "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
                    )
                        .withView(paymentView)
                        .withParams(mapOf("url" to (url ?: "not-available")))
                )

                overrideFullscreenUrlLoading(webView, url)
            }
        }
    }
}
