/*
 * Runs a payment verification page in a WebView behind a non-cancelable loading dialog and reports
 * the outcome to callback. show loads either posted form HTML or a URL, and it may start a timer
 * that later loads payInfo.additionalUrl. The WebViewClient watches navigations, and a success
 * URL, a fail URL or a main-frame load error ends verification. onVerifySuccess and onVerifyFailed
 * then dismiss the dialog, mark the helper finished and destroy the WebView, so a helper serves
 * one verification only.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayForm
import com.fd.mod.trade.utils.PayUtils

class PayVerificationWebHelper(context: Context, val payInfo: NewCheckPayInfo) {

    var webView: WebView
    var loadingDialog: LoadingDialog
    var callback: TaxPayListener? = null
    /**
     * Set once an outcome is delivered, and checked by loadAdditionalUrl so the timed load is
     * skipped afterwards.
     */
    private var finished = false
    /**
     * Set by the first success, fail or error path in the client; later matches return early, so
     * the client notifies at most once.
     */
    private var redirecting = false

    init {
        webView = WebView(context)
        loadingDialog = LoadingDialog(context)
        loadingDialog.setDimAmount(0.4f)
        loadingDialog.setCancelable(false)
        WebViewSetup.setup(webView)
        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame errors end verification; a failing sub-resource is ignored.
                if(request != null && request.isForMainFrame) {
                    loadingDialog.dismiss()
                    if (!redirecting) {
                        redirecting = true
                        notifyFailed(request.url.toString())
                    }
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.e("NoSenseVerification", "onReceivedHttpError${request?.url}")
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("NoSenseVerification", "shouldOverrideUrlLoading url = $url")
                // Returning true cancels the navigation, so non-http schemes never load here,
                // while https passes this check.
                if (!url.startsWith("http")) return true
                // Success is tested first, so a URL matching both patterns counts as success.
                if (PayUtils.matchesSuccessUrl(url)) {
                    if (redirecting) return true
                    redirecting = true
                    notifySuccess(url)
                    return true
                }
                if (PayUtils.matchesFailUrl(url)) {
                    if (redirecting) return true
                    redirecting = true
                    notifyFailed(url)
                    return true
                }
                // Any other http URL loads normally.
                return false
            }
        }
    }

    fun show(lifecycle: Lifecycle, payForm: PayForm) {
        loadingDialog.show()
        // For POST, urlOrForm is loaded as HTML against baseUrl; otherwise it is loaded as the
        // URL.
        if(payForm.method == PayForm.Method.POST){
            webView.loadDataWithBaseURL(payForm.baseUrl, payForm.urlOrForm, "text/html", "utf-8", null)
        }else{
            webView.loadUrl(payForm.urlOrForm)
        }

        if(payInfo.checkRedirect
            && payInfo.checkDuration > 0
            && !payInfo.additionalUrl.isNullOrEmpty()) {
            // checkDuration is in seconds, so a value of 5 gives 5000 ms.
            val countDownController = CountDownController(
                payInfo.checkDuration*1000L,
                lifecycle
            )
            countDownController.startTimer {
                loadAdditionalUrl()
            }
        }
    }

    private fun loadAdditionalUrl() {
        if(finished) return
        Log.e("VerifyDebug", "load additional ulr:${payInfo.additionalUrl}")
        webView.loadUrl(payInfo.additionalUrl ?: return)
    }

    private fun notifyFailed(url: String) {
        onVerifyFailed(url)
    }

    private fun notifySuccess(url: String) {
        onVerifySuccess(url)
    }

    fun onVerifyFailed(url: String) {
        Log.e("VerifyDebug", "无感验证失败")
        callback?.onFail(url)
        loadingDialog.dismiss()
        finished = true
        webView.destroy()
    }

    fun onVerifySuccess(url: String) {
        Log.e("VerifyDebug", "无感验证成功")
        callback?.onSuccess(url )
        loadingDialog.dismiss()
        finished = true
        webView.destroy()
    }
}
