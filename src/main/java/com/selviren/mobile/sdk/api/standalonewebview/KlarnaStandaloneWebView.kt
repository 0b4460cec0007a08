/*
 * Sets up a WebView with JavaScript and DOM storage turned on, and sends its page events to a
 * single nullable listener, klarnaStandaloneWebViewClient. In init it installs one WebViewClient
 * and one WebChromeClient. Each of their overrides reads the listener when the event arrives and
 * passes it this outer view. When no listener is set, events are dropped, URL overrides and the
 * file chooser answer false, and permission requests are denied.
 */
package com.selviren.mobile.sdk.api.standalonewebview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view for a merchant's own pages, with scripts on, that reports what happens in it to its
 * [klarnaStandaloneWebViewClient]: loading, errors, navigation, file choosing and permissions.
 */
@SuppressLint("SetJavaScriptEnabled")
class KlarnaStandaloneWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /**
     * Read anew on each event, so it can be set or replaced at any time after construction.
     */
    var klarnaStandaloneWebViewClient: KlarnaStandaloneWebViewClient? = null

    init {
        // This field's setter property is KlarnaStandaloneWebView.
        settings.javaScriptEnabled = true
        // Lets pages use localStorage and sessionStorage.
        settings.domStorageEnabled = true
        // Assigning webViewClient or webChromeClient again on this view later would replace these
        // forwarders and cut the listener off.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Passes this@KlarnaStandaloneWebView rather than the view argument, so the
                // listener always gets the typed view; every forward below does the same.
                klarnaStandaloneWebViewClient?.onPageStarted(this@KlarnaStandaloneWebView, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                klarnaStandaloneWebViewClient?.onPageFinished(this@KlarnaStandaloneWebView, url)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                klarnaStandaloneWebViewClient?.doUpdateVisitedHistory(this@KlarnaStandaloneWebView, url, isReload)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // The deprecated overload goes to its own listener method, so the listener can
                // tell it apart from the request-based error below.
                klarnaStandaloneWebViewClient?.onLegacyReceivedError(this@KlarnaStandaloneWebView, errorCode, description, failingUrl)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                klarnaStandaloneWebViewClient?.onResourceReceivedError(this@KlarnaStandaloneWebView, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                klarnaStandaloneWebViewClient?.onReceivedHttpError(this@KlarnaStandaloneWebView, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                klarnaStandaloneWebViewClient?.onReceivedSslError(this@KlarnaStandaloneWebView, handler, error)
                // After the listener runs, the base handling runs as well; WebViewClient's default
                // cancels the handler, so the load does not continue over the certificate error.
                super.onReceivedSslError(view, handler, error)
            }

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                klarnaStandaloneWebViewClient?.onRenderProcessGone(this@KlarnaStandaloneWebView, detail)
                // Returning true tells the system the loss was handled, so the app process is not
                // killed; this WebView can't be used after that and has to be removed.
                return true
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                klarnaStandaloneWebViewClient?.shouldOverrideUrlString(this@KlarnaStandaloneWebView, url) == true

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                klarnaStandaloneWebViewClient?.shouldOverrideResourceRequest(this@KlarnaStandaloneWebView, request) == true
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100.
                klarnaStandaloneWebViewClient?.onProgressChanged(this@KlarnaStandaloneWebView, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
            ): Boolean = klarnaStandaloneWebViewClient?.onShowFileChooser(this@KlarnaStandaloneWebView, filePathCallback, fileChooserParams) == true

            override fun onPermissionRequest(request: PermissionRequest?) {
                // The request is denied when the call gives null, as it does when no listener is
                // set, so the page is not left waiting for an answer.
                klarnaStandaloneWebViewClient?.onPermissionRequest(this@KlarnaStandaloneWebView, request) ?: request?.deny()
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                klarnaStandaloneWebViewClient?.onPermissionRequestCanceled(this@KlarnaStandaloneWebView, request)
            }
        }
    }
}
