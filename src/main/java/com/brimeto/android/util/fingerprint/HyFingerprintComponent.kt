/*
 * Reports the device id to a web attribution page whenever the id differs from the one last
 * stored. checkDid compares the current id with the persisted value, saves the new one and then,
 * on the main thread, builds a fresh WebView that carries the id as a cookie and loads the page
 * with this object as its client. The page ends its own life by navigating to a path of "close",
 * or a timeout tears the view down; both routes go through destroyWebView, which clears the shared
 * webView field.
 */
package com.brimeto.android.util.fingerprint

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fd.lib.views.SafeWebView
import com.brimeto.android.DeviceInfo
import unnamed.Logger4 as Logger
import com.brimeto.android.util.LocalStorage
import com.brimeto.android.util.WebViewUtils
import com.brimeto.hy.hy.HyUtils

class HyFingerprintComponent : WebViewClient() {
    val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun checkDid(needClear: Boolean = false) {
        val currentDid = DeviceInfo.getDid()
        val preDid = LocalStorage.get(DID_KEY, "")
        Logger.debug(TAG, "current did:$currentDid, preDid:$preDid")

        // The id is stored before the report runs, so a report that fails is not repeated by a
        // later call while the id stays the same.
        if (currentDid != preDid) {
            LocalStorage.put(DID_KEY, currentDid)
            reportFingerprint(needClear)
        }
    }

    var webView: WebView? = null
    private fun reportFingerprint(needClear: Boolean) {
        // All WebView work is posted to the main looper because a WebView must be created and used
        // on the UI thread; any previous view is destroyed first, so only one report page lives at
        // a time.
        mHandler.post {
            try {
                webView?.destroy()
                val view = SafeWebView(HyUtils.getAppContext())
                Logger.debug(TAG, "creat webview:$view")
                WebViewUtils.initWebView(view)
                // Registering this object as the client routes the page's navigations to
                // shouldOverrideUrlLoading, where the close signal is caught.
                view.webViewClient = this
                view.webChromeClient = ConsoleChromeClient()
                if (needClear) {
                    clearLocalStorage(view)
                }
                // Cookies are set before loadUrl so the first request for the page already carries
                // the device id.
                setCookies()
                view.loadUrl(ATTRIBUTION_URL)
                webView = view
                //防止页面没有及时关闭导致内存泄露
                mHandler.postDelayed({
                    if (webView === view) {
                        Logger.debug(TAG, "timeout destroy webview:$webView")
                        destroyWebView()
                    }
                }, TIMEOUT_MS)
            } catch (e: Exception) {
                Logger.error(TAG, "reportFingerprint", e)
            }
        }
    }

    private fun clearLocalStorage(webview: SafeWebView?) {
        // deleteAllData clears web storage for every origin, not only the attribution page, so a
        // report with needClear starts from empty storage.
        WebStorage.getInstance().deleteAllData();
        Logger.debug(TAG, "js clear localStorage")
    }

    private fun destroyWebView() {
        try {
            WebViewUtils.destroy(webView)
            webView = null
        } catch (e: Exception) {
            Logger.error(TAG, "destorySafely", e)
        }
    }

    /**
     * A navigation whose path, with all slashes removed, equals "close" (for example "/close" or
     * "/close/", but not "/a/close", which becomes "aclose") is the page's signal to finish;
     * returning true cancels that navigation and the view is destroyed. Other URLs return false
     * and load normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val uri = Uri.parse(url)
        val path = uri?.path
        val page = path?.replace("/", "")
        if (page == "close") {
            Logger.debug(TAG, "js destroy webview:$webView")
            destroyWebView()
            return true
        }
        return false
    }

    private fun setCookies() {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            val cookie = "gw-did=${DeviceInfo.getDid()};path=/;domain=$COOKIE_DOMAIN"
            cookieManager.setCookie(ATTRIBUTION_URL, cookie)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // flush writes cookies to storage and is only called on API 21 and later, where it
                // exists.
                cookieManager.flush()
            }
        } catch (e: Exception) {
            Logger.error("fingerprint", "setCookies", e)
        }
    }

    class ConsoleChromeClient : WebChromeClient() {
        override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
            super.onConsoleMessage(message, lineNumber, sourceID)
            Logger.debug(TAG, "line:$lineNumber, sourceID:$sourceID, message:$message")
        }
    }

    companion object {
        const val TAG = "ffingerprint"
        const val ATTRIBUTION_URL = "https://h5.shop.example/attribution/index.html"
        const val DID_KEY = "keyFingerDid"
        const val COOKIE_DOMAIN = ".shop.example"
        const val TIMEOUT_MS = 40L * 1000
    }
}
