/*
 * Shows a Tabby checkout page inside the third-channel web fragment and turns its JavaScript
 * events into app actions. newInstance stores the RedirectInfo in the arguments under
 * REDIRECT_INFO_KEY, and setupWebView registers TabbyJsBridge as tabbyAppListener before pages
 * load. After each page finishes, the client injects a script that forwards Tabby status changes
 * and closing to that bridge. A close message pops the parent back stack, while other statuses are
 * only logged.
 */
package com.fd.mod.trade

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fd.mod.trade.model.pay.RedirectInfo
import unnamed.ThirdChannelWebViewClient

class TabbyFragment : ThirdChannelFragment() {
    companion object {
        fun newInstance(redirectInfo: RedirectInfo): TabbyFragment {
            return TabbyFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(REDIRECT_INFO_KEY, redirectInfo)
                }
            }
        }
    }

    // 直接从 redirectUrl 中解析 product 参数
    private val product: String? by lazy {
        try {
            Uri.parse(mRedirectInfo.redirectUrl).getQueryParameter("product")
        } catch (e: Exception) {
            "installments"
        }
    }

    override fun setupWebView(webView: WebView) {
        super.setupWebView(webView)
        webView.addJavascriptInterface(TabbyJsBridge(), "tabbyAppListener")
    }

    override fun createWebViewClient(): WebViewClient {
        return object : ThirdChannelWebViewClient(this) {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                mTitleTv.text = mWebView.title
                trackPageFinished(url)
                // 注入JS监听Tabby事件
                val js = """
                var launchTabby = true;
                Tabby.onChange = function(data) {
                    tabbyAppListener.postMessage(data.payment.status);
                    if (data.status === 'created' && launchTabby) {
                        Tabby.launch({product: '$product'});
                        launchTabby = false;
                    }
                };
                Tabby.onClose = function() {
                    tabbyAppListener.postMessage('close');
                };
                """
                mWebView.evaluateJavascript(js) { }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                trackPageStarted(url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                trackError(
                    request?.url?.toString(),
                    error?.errorCode,
                    error?.description?.toString(),
                    request?.isForMainFrame
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (request.isForMainFrame) {
                    trackUrlOverride(request.url?.toString(), request.hasGesture())
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }.apply {
            payResultListener = listener
        }
    }

    inner class TabbyJsBridge {
        @JavascriptInterface
        fun postMessage(msg: String) {
            // Messages come from the injected script as payment statuses or 'close'; any other
            // value is ignored.
            when (msg) {
                "authorized" -> {
                    Log.e("tabby", "authorized")
                }

                "close" -> {
                    Log.e("tabby", "close")
                    parentFragmentManager.popBackStack()
                }

                "rejected" -> {
                    Log.e("tabby", "rejected")
                }

                else -> {

                }
            }
        }
    }
}
