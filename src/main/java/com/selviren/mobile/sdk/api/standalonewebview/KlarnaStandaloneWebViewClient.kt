package com.selviren.mobile.sdk.api.standalonewebview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * Class grouping WebView client's methods, to customise and control the WebView content.
 */
open class KlarnaStandaloneWebViewClient {

    /**
     * Every hook defaults to doing nothing, so a subclass overrides only the events it needs.
     * Being internal, these can only be overridden inside this module.
     */
    internal open fun onPageStarted(webView: KlarnaStandaloneWebView?, url: String?, favicon: Bitmap?) {}

    internal open fun onPageFinished(webView: KlarnaStandaloneWebView?, url: String?) {}

    internal open fun doUpdateVisitedHistory(webView: KlarnaStandaloneWebView?, url: String?, isReload: Boolean) {}

    internal open fun onProgressChanged(webView: KlarnaStandaloneWebView?, newProgress: Int) {}

    internal open fun onLegacyReceivedError(webView: KlarnaStandaloneWebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    internal open fun onResourceReceivedError(webView: KlarnaStandaloneWebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    internal open fun onReceivedHttpError(webView: KlarnaStandaloneWebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    /**
     * The default neither proceeds nor cancels the handler.
     */
    internal open fun onReceivedSslError(webView: KlarnaStandaloneWebView?, handler: SslErrorHandler?, error: SslError?) {}

    internal open fun onRenderProcessGone(webView: KlarnaStandaloneWebView?, detail: RenderProcessGoneDetail?) {}

    @Suppress("unused", "UnusedParameter")
    internal open fun shouldOverrideUrlString(webView: KlarnaStandaloneWebView?, url: String?): Boolean = false

    internal open fun shouldOverrideResourceRequest(webView: KlarnaStandaloneWebView?, request: WebResourceRequest?): Boolean = false

    /**
     * The default returns false and never invokes filePathCallback.
     */
    internal open fun onShowFileChooser(webView: KlarnaStandaloneWebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean = false

    internal open fun onPermissionRequest(webView: KlarnaStandaloneWebView?, request: PermissionRequest?) {}

    internal open fun onPermissionRequestCanceled(webView: KlarnaStandaloneWebView?, request: PermissionRequest?) {}
}
