package unnamed

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/** The settings every payment web page needs: scripts, DOM storage, and pages laid out to the view's width. */
object WebViewSetup {

    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun setup(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}
