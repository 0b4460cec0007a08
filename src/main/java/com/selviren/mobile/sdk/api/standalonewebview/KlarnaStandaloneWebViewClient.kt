/*
 * Gathers overridable callbacks for a standalone web view: page start and finish, history updates,
 * load progress, several kinds of load error, URL and request interception, file choosing, and
 * permission requests and their cancellation. Each method's default either does nothing or returns
 * false. Every parameter is nullable, so overrides must handle null values.
 */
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
     */
    open fun onPageStarted(webView: KlarnaStandaloneWebView?, url: String?, favicon: Bitmap?) {}

    open fun onPageFinished(webView: KlarnaStandaloneWebView?, url: String?) {}

    open fun doUpdateVisitedHistory(webView: KlarnaStandaloneWebView?, url: String?, isReload: Boolean) {}

    open fun onProgressChanged(webView: KlarnaStandaloneWebView?, newProgress: Int) {}

    /**
     * Receives an error as a bare code, description and failing URL string, whereas the resource
     * variant below gets the request and error objects.
     */
    open fun onLegacyReceivedError(webView: KlarnaStandaloneWebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    open fun onResourceReceivedError(webView: KlarnaStandaloneWebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    open fun onReceivedHttpError(webView: KlarnaStandaloneWebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    open fun onReceivedSslError(webView: KlarnaStandaloneWebView?, handler: SslErrorHandler?, error: SslError?) {}

    open fun onRenderProcessGone(webView: KlarnaStandaloneWebView?, detail: RenderProcessGoneDetail?) {}

    /**
     * Both override checks return false unless a subclass overrides them; this one sees the URL
     * only as a string, the next one sees the full request.
     */
    @Suppress("unused", "UnusedParameter")
    open fun shouldOverrideUrlString(webView: KlarnaStandaloneWebView?, url: String?): Boolean = false

    open fun shouldOverrideResourceRequest(webView: KlarnaStandaloneWebView?, request: WebResourceRequest?): Boolean = false

    /**
     * Returns false by default; an override is handed the file-path callback and the chooser
     * parameters.
     */
    open fun onShowFileChooser(webView: KlarnaStandaloneWebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean = false

    open fun onPermissionRequest(webView: KlarnaStandaloneWebView?, request: PermissionRequest?) {}

    open fun onPermissionRequestCanceled(webView: KlarnaStandaloneWebView?, request: PermissionRequest?) {}
}
