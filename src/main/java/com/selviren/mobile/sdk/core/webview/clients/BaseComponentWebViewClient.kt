package com.selviren.mobile.sdk.core.webview.clients

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.model.payload.WebViewPayload
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.UriUtils
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.util.platform.openInExternalActivity
import unnamed.PairFactory

/**
 * Base web view client for the SDK's components.
 *
 * This class is abstract and is extended by the component specific clients.
 */
internal abstract class BaseComponentWebViewClient(
    commonSDKController: CommonSDKController,
    context: Context
) : CardScanningWebViewClient(commonSDKController, context) {

    /**
     * Held through WeakReferenceDelegate, so it can read as null; every use below goes through a
     * safe call.
     */
    val commonSDKController: CommonSDKController? by WeakReferenceDelegate(commonSDKController)

    /**
     * Validates that the url is safe, then tries to open it in an external activity
     * or in the sandbox browser.
     *
     * @param webView the web view that contains the url to be opened.
     * @param url the url in the web view to be opened.
     *
     * @return true if possible to open url, false otherwise.
     */
    internal fun overrideFullscreenUrlLoading(webView: WebView?, url: String?): Boolean {
        // A null url skips this check and ends in the failure event at the bottom. An unsafe url
        // is rejected before any activity is started.
        if (url != null && !UriUtils.isSafeUrl(url)) {
            val errorMessage = "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"$url\" is unsafe"
            logError(errorMessage)
            val event = createErrorEvent(
                "movingFullscreenRejectedUnsecureUrl", errorMessage
            )
                .withParam(PairFactory.pairOf("url", url))

            sendAnalyticsEvent(
                event.withPayload(
                    WebViewPayload.create(
                        webView,
                        commonSDKController?.findWebViewRole(webView)?.webViewType
                    )
                )
            )

            return false
        }

        // Try opening the URL in an external activity
        if (url != null) {
            // An external activity gets the first chance; the sandbox browser is tried only when
            // this returns false.
            if (context.openInExternalActivity(this, url, null, webView, "externalActivityNotFound", "fullscreenLoadUriSyntaxException")) {
                return true
            }

            // Try loading the URL in the sandbox browser
            if (webView != null) {
                val activity = webView.findActivity()
                if (activity != null) {
                    // A missing sandbox browser controller counts as not opened.
                    val didStartActivityForResult = sandboxBrowserController?.openUrl(activity, url, true) ?: false
                    if (didStartActivityForResult) return true
                }
            }
        }

        // Reached for a null url, a web view with no activity, or when neither target opened the
        // url.
        val errorMessage = "Failed to resolve $url when overriding fullscreen url loading"
        sendAnalyticsEvent(createErrorEvent("failedToResolveFullscreenUrl", errorMessage))
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Expects a non-null view whenever the controller is still reachable; a null view here
        // throws.
        commonSDKController?.handlePageFinished(view!!)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Reports each request to the debug manager, if there is one, and leaves the response to
        // the superclass.
        debugManager?.onResourceRequest(request)
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Subclasses must implement both overloads: WebView calls the request-based one from API 21
     * and the string one on older versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    abstract override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean

    abstract override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
}
