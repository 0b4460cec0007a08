/*
 * Gives the SDK a web view listener whose instance hooks all do nothing and whose getHeaders
 * returns null, so the only logic is in the companion's debug checks. isDebuggable reads
 * FLAG_DEBUGGABLE from the application the SDK holds, and returns false while no application is
 * set.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent

/**
 * Hooks for Klarna web view events; all of them do nothing here.
 */
internal class KlarnaWebViewListener(parentComponent: SdkComponent?) {

    companion object {
        fun isDebuggable(): Boolean {
            val context = KlarnaMobileSDKCommon.getApplication()
            return context != null &&
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        /**
         * Test mode is always off.
         */
        fun isTestMode() : Boolean {
            return false
        }

        fun isDebugOrTest(): Boolean {
            // isTestMode always returns false, so this result is false in every case, although
            // isDebuggable still runs first.
            return isDebuggable() && isTestMode()
        }
    }

    /**
     *  Returns no extra headers.
     */
    fun getHeaders(context: Context): HashMap<String, String>? = null

    fun onResourceRequest(request: WebResourceRequest?) = Unit

    fun onPageStarted(commonSDKController: CommonSDKController, webView: WebView, url: String) =
        Unit

    fun onPageFinished(commonSDKController: CommonSDKController, webView: WebView, url: String) =
        Unit

    fun onPageLoaded(commonSDKController: CommonSDKController, webView: WebView, url: String) =
        Unit

    fun onRequestError(request: WebResourceRequest?) = Unit

    fun onWebViewMessage(message: WebViewMessage?) = Unit

    fun onMessageReceived(message: WebViewMessage?) = Unit

    fun setMessageCallback(callback: (String) -> Unit) = Unit

}
