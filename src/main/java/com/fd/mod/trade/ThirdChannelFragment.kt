/*
 * Shows a third-party payment page in a WebView, built from the RedirectInfo that newInstance
 * stores under "REDIRECT_INFO", and reports how the page loads and ends. onViewCreated binds the
 * views, then onActivityCreated reads the argument, opens the tracker and loads the PayForm built
 * for it: Airwallex Google Pay HTML, a GET URL with query parameters, or POST redirect HTML. The
 * WebViewClient and WebChromeClient send page start, finish, error and override events to
 * PaymentWebTracker and to "payment_web_load_time" JSON events. The client's result listener
 * passes success or failure to the host's TaxPayListener. When the navigation-listener feature is
 * supported, a NavigationLogger is added during setup and removed in onDestroyView.
 */
package com.fd.mod.trade

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.webkit.WebViewFeature
import androidx.webkit.Navigation
import androidx.webkit.NavigationListener
import androidx.webkit.Page
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewCompat
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.trade.model.pay.PayForm
import com.fd.mod.trade.model.pay.RedirectInfo
import com.fd.mod.trade.tracker.PaymentWebTracker
import com.fd.mod.trade.utils.AirwallexGooglePayHelper
import com.google.gson.JsonObject
import unnamed.BaseFragment
import unnamed.CashPayViewModel2
import unnamed.Logger4
import unnamed.PaymentFormHtml
import unnamed.SingleEvent
import unnamed.TaxPayListener
import unnamed.ThirdChannelWebViewClient
import unnamed.WebViewSetup

//第三方支付页面，webview 展示
open class ThirdChannelFragment : BaseFragment() {

    /**
     * Set again from the page title after every finished load.
     */
    lateinit var mTitleTv: TextView
    lateinit var mWebView: WebView
    lateinit var mProgressBar: ProgressBar
    /**
     * Assigned in onAttach only when the host activity implements TaxPayListener; otherwise it
     * stays null and results are not forwarded to the host.
     */
    open var listener: TaxPayListener? = null
    /**
     * Assigned only when the argument is present; isAirwallexGPay and the JS bridge check
     * isInitialized first, but the tracker's payCodeProvider reads it directly.
     */
    lateinit var mRedirectInfo: RedirectInfo

    // 是否为 vault/paypal 流程
    private var isVaultPaypal: Boolean = false

    /**
     * Shared with the host activity; it supplies cashPayResult, which is the payNo source, plus
     * the status and result event streams.
     */
    private val viewModel by activityViewModels<CashPayViewModel2>()
    /**
     * The providers are lambdas, so payNo, payCode and feature support are read each time the
     * tracker emits, not when it is created.
     */
    private val tracker by lazy {
        PaymentWebTracker(
            payNoProvider = { viewModel.cashPayResult?.payNo },
            payCodeProvider = { mRedirectInfo.payCode },
            emit = { event, param -> EventCenter.getInstance().logEvent(this, event, param) },
            navSupportedProvider = { isPaymentRequestEnabled },
        )
    }
    /**
     * Evaluated once, so adding the listener in setupWebView and removing it in onDestroyView
     * always follow the same decision.
     */
    private val isPaymentRequestEnabled: Boolean by lazy {
        // the feature that gates WebViewCompat.addNavigationListener (the served webkit knows no "NAVIGATION_LISTENER")
        WebViewFeature.isFeatureSupported(WebViewFeature.NAVIGATION_LISTENER_V1)
    }

    companion object Factory {
        /**
         * Only the RedirectInfo is passed, as a Parcelable argument, so the fragment can be
         * recreated with it.
         */
        fun newInstance(data: RedirectInfo): ThirdChannelFragment {
            return ThirdChannelFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("REDIRECT_INFO", data)
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so mWebView is already bound when loadPayForm uses it; without the
     * argument nothing is loaded and the tracker is never opened.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val redirectInfo =
            arguments?.getParcelable<RedirectInfo>("REDIRECT_INFO")
        redirectInfo?.let { data ->
            this.mRedirectInfo = data
            // Called before loading so the open event comes before any page event.
            tracker.onOpen()
            loadPayForm(buildPayForm(data))
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? TaxPayListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The close summary is sent before the WebView is torn down.
        tracker.emitCloseSummary()
        if (mWebView != null) {
            // Guarded by the same flag as the add, and it passes the same lazy payListener
            // instance.
            if (isPaymentRequestEnabled) {
                WebViewCompat.removeNavigationListener(mWebView, payListener)
            }
            mWebView.destroy()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_3ds_check

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitleTv = view.findViewById<TextView>(R.id.tv_title)!!
        mWebView = view.findViewById<WebView>(R.id.web_view)!!
        mProgressBar = view.findViewById<ProgressBar>(R.id.pb)!!
        // Closing does not pop the fragment here; it posts status 0 for observers of
        // payStatusEvents.
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            viewModel.payStatusEvents.value = SingleEvent(0)
        }
        // getContentIfNotHandled returns null once an event is consumed, so each result acts once:
        // it goes back in WebView history if possible, otherwise it signals status 0 like the
        // close button.
        viewModel.payResultEvents.observe(viewLifecycleOwner) { fe ->
            if (fe.getContentIfNotHandled() != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                } else {
                    viewModel.payStatusEvents.value = SingleEvent(0)
                }
            }
        }
    }

    private fun loadPayForm(payForm: PayForm) {
        // Setup comes first so the navigation listener is registered before any navigation starts.
        setupWebView(mWebView)
        //PaymentRequest
        if (isAirwallexGPay()) {
            // If the feature is missing, only a log and an event are emitted; the bridge is still
            // added and the page still loads.
            if (WebViewFeature.isFeatureSupported("PAYMENT_REQUEST")) {
                WebSettingsCompat.setPaymentRequestEnabled(mWebView.settings, true)
                Logger4.d("ThirdChannelWeb", "AirwallexGPay: PaymentRequest enabled")
            } else {
                Logger4.d("ThirdChannelWeb", "AirwallexGPay: PaymentRequest NOT supported by this WebView")
                EventCenter.getInstance().logEvent(this, "webview_not_supported_airwallex_gpay", null)
            }
            // Added before the load call because a JavaScript interface becomes visible to page
            // script only from the next page load.
            mWebView.addJavascriptInterface(AirwallexPayBridge(), "AirwallexPayBridge")
        }
        mWebView.webViewClient = createWebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            // Page alerts are confirmed at once without showing a dialog; returning true tells the
            // WebView the alert was handled.
            override fun onJsAlert(
                view: WebView, url: String, message: String, result: JsResult
            ): Boolean {
                result.confirm()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Logger4.d("ThirdChannelWeb", "webview progress = $newProgress")
                mProgressBar.progress = newProgress
                // Example: progress 40 shows the bar at 40; progress 100 hides it.
                mProgressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        if (payForm.method == PayForm.Method.POST) {
            // The HTML is loaded as data, with baseUrl as its origin, so relative URLs and the
            // form's origin resolve against the payment domain.
            mWebView.loadDataWithBaseURL(
                payForm.baseUrl, payForm.urlOrForm, "text/html", "utf-8", null
            )
        } else {
            // 检测 vault/paypal 标识
            markVaultPaypal(payForm.urlOrForm)
            mWebView.loadUrl(payForm.urlOrForm)
        }
    }

    private fun isAirwallexGPay(): Boolean {
        // Without this guard, reading the lateinit property before it is assigned would throw.
        if (!::mRedirectInfo.isInitialized) return false
        return mRedirectInfo.redirectMethod == "AIRWALLEX_GPAY"
    }

    /**
     * Airwallex Google Pay takes priority over redirectMethod "GET"; any other method value
     * produces POST redirect HTML whose base is formDomain.
     */
    private fun buildPayForm(data: RedirectInfo): PayForm {
        if (data.redirectMethod == "AIRWALLEX_GPAY") {
            val html = AirwallexGooglePayHelper.buildHtml(requireContext(), data.redirectParam)
            // A blank or null formDomain falls back to the fixed default domain.
            val baseUrl = data.formDomain?.takeIf { it.isNotBlank() } ?: "https://payment.shop.example"
            if (html == null) {
                // Failure is reported on the view's message queue, so it runs after the current
                // lifecycle callback; if there is no view, nothing is reported.
                view?.post {
                    trackResult("fail")
                    listener?.onFail("airwallex_gpay_html_build_failed")
                }
                // Placeholder HTML is still returned, so the caller's load path stays the same on
                // failure.
                return PayForm(
                    urlOrForm = "<html><body>Google Pay init failed</body></html>",
                    baseUrl = baseUrl,
                    method = PayForm.Method.POST
                )
            }
            return PayForm(
                urlOrForm = html, baseUrl = baseUrl, method = PayForm.Method.POST
            )
        }
        // Not used on the Airwallex branch, which passes redirectParam to the helper unparsed.
        val params = data.parseParam()

        return if (data.redirectMethod == "GET") {
            PayForm(
                urlOrForm = PaymentFormHtml.appendQueryParams(data.redirectUrl, params),
                baseUrl = null,
                method = PayForm.Method.GET
            )
        } else {
            PayForm(
                urlOrForm = PaymentFormHtml.buildRedirectHtml(data.redirectUrl, params),
                baseUrl = data.formDomain,
                method = PayForm.Method.POST
            )
        }
    }

    /**
     * Open so subclasses can supply their own client; each override logs, calls super, then
     * reports to the tracker and to onPageLoad.
     */
    open fun createWebViewClient(): WebViewClient {
        return object : ThirdChannelWebViewClient(this@ThirdChannelFragment) {
            override fun onPageFinished(view: WebView, url: String) {
                Logger4.d("ThirdChannelWeb", "onPageFinished: url=$url")
                super.onPageFinished(view, url)
                mTitleTv.text = mWebView.title
                trackPageFinished(url)
                onPageLoad(url, "finish")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger4.d("ThirdChannelWeb", "onPageStarted: url=$url")
                super.onPageStarted(view, url, favicon)
                trackPageStarted(url)
                onPageLoad(url, "start")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logger4.d(
                    "ThirdChannelWeb",
                    "onReceivedError: url=${request?.url}, isMainFrame=${request?.isForMainFrame}, code=${error?.errorCode}, desc=${error?.description}"
                )
                super.onReceivedError(view, request, error)
                // Errors from all frames are tracked, and isMainFrame lets the tracker tell them
                // apart.
                trackError(
                    url = request?.url?.toString(),
                    code = error?.errorCode,
                    desc = error?.description?.toString(),
                    isMainFrame = request?.isForMainFrame
                )
                onPageLoad(
                    request?.url?.toString(), "fail",
                    error?.errorCode,
                    error?.description?.toString(),
                    request?.isForMainFrame
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                Logger4.d(
                    "ThirdChannelWeb",
                    "shouldOverrideUrlLoading(req): url=${request.url}, isMainFrame=${request.isForMainFrame}, hasGesture=${request.hasGesture()}, isRedirect=${request.isRedirect}, method=${request.method}"
                )
                // Only main-frame navigations are counted, so iframe loads do not inflate the
                // tracker.
                if (request.isForMainFrame) {
                    trackUrlOverride(request.url?.toString(), request.hasGesture())
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger4.d(
                    "ThirdChannelWeb",
                    "shouldOverrideUrlLoading(url): isVaultPaypal=${isVaultPaypal}, url=$url"
                )
                // vault/paypal 流程中拦截 about:blank#blocked
                if (isVaultPaypal && url == "about:blank#blocked") {
                    // Returning true cancels the load, so the WebView stays on the current page.
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }.apply {
            // The host listener is told first, then the outcome is logged as a "get_result" event.
            payResultListener = (object : TaxPayListener {
                override fun onFail(errMsg: String?) {
                    listener?.onFail(errMsg)
                    onRedirectResult(errMsg, "fail")
                }

                override fun onSuccess(extra: String?) {
                    listener?.onSuccess(extra)
                    onRedirectResult(extra, "success")
                }
            })
        }
    }

    /**
     * Open so subclasses can add settings; the base WebViewSetup runs before the listener is
     * registered.
     */
    open fun setupWebView(webView: WebView) {
        WebViewSetup.setup(webView)
        if (isPaymentRequestEnabled) {
            WebViewCompat.addNavigationListener(webView, payListener)
        }
    }

    // 检测 URL 是否为 vault/paypal 流程
    private fun markVaultPaypal(url: String) {
        // A substring match anywhere in the URL; once set, the flag stays true for this fragment.
        if (url.contains("/vault/paypal.html")) {
            isVaultPaypal = true
        }
    }

    /**
     * Mostly logs the navigation lifecycle; only the paint timings reach the tracker, tagged with
     * its current session count.
     */
    inner class NavigationLogger : NavigationListener {
        override fun onNavigationStarted(navigation: Navigation) {
            Logger4.d(
                "ThirdChannelWeb",
                "navStarted: url=${navigation.getUrl()}, initiatedByPage=${navigation.wasInitiatedByPage()}, isReload=${navigation.isReload()}"
            )
        }

        // The served webkit (1.15) reports the paint time in microseconds and a Page without url.
        override fun onFirstContentfulPaint(page: Page, loadTimeUs: Long) {
            // Integer division truncates: 2,500,000 µs gives 2500 ms, and 999 µs gives 0.
            val durationMillis = loadTimeUs / 1000
            Logger4.d(
                "ThirdChannelWeb",
                "navFcp: durationMillis=$durationMillis, url=${mWebView.url}"
            )
            tracker.onFirstContentfulPaint(tracker.sessionCount(), durationMillis)
        }

        // No performance-mark or LCP callback in the served webkit (1.15): these two wait for it.
        fun onMetadataReceived(page: Page, markName: String, markTimeMillis: Long) {
            Logger4.d(
                "ThirdChannelWeb",
                "navMark: name=$markName, markTimeMillis=$markTimeMillis, url=${mWebView.url}"
            )
        }

        override fun onNavigationRedirected(navigation: Navigation) {
            Logger4.d("ThirdChannelWeb", "navRedirected: url=${navigation.getUrl()}")
        }

        override fun onNavigationCompleted(navigation: Navigation) {
            Logger4.d(
                "ThirdChannelWeb",
                "navCompleted: url=${navigation.getUrl()}, didCommit=${navigation.didCommit()}, pageUrl=${mWebView.url}"
            )
        }

        override fun onPageDeleted(page: Page) {
            Logger4.d("ThirdChannelWeb", "navPageDeleted: url=${mWebView.url}")
        }

        override fun onPageDomContentLoadedEvent(page: Page) {
            Logger4.d("ThirdChannelWeb", "navPageDomContentLoaded: url=${mWebView.url}")
        }

        /**
         * Declared without override; its duration goes to the tracker as the largest contentful
         * paint, already in milliseconds.
         */
        fun onSeekStarted(page: Page, durationMillis: Long) {
            Logger4.d(
                "ThirdChannelWeb",
                "navLcp: durationMillis=$durationMillis, url=${mWebView.url}"
            )
            tracker.onLargestContentfulPaint(tracker.sessionCount(), durationMillis)
        }

        override fun onPageLoadEvent(page: Page) {
            Logger4.d("ThirdChannelWeb", "navPageLoadEvent(window.load): url=${mWebView.url}")
        }
    }

    /**
     * Lazy so that registration and removal get the identical instance, which removal needs in
     * order to match.
     */
    private val payListener: NavigationLogger by lazy {
        NavigationLogger()
    }

    @Keep
    inner class AirwallexPayBridge {
        @JavascriptInterface
        fun onPayMonitor(detail: String?) {
            // Bridge methods run on a WebView background thread, so any exception is caught and
            // logged here rather than reaching the JavaScript call.
            try {
                val payNo = viewModel.cashPayResult?.payNo
                val payCode =
                    if (this@ThirdChannelFragment::mRedirectInfo.isInitialized) mRedirectInfo.payCode else null
                val redirectMethod =
                    if (this@ThirdChannelFragment::mRedirectInfo.isInitialized) mRedirectInfo.redirectMethod else null
                // A null mapping means the detail is not reported, and the method returns without
                // logging anything.
                val eventPair = AirwallexGooglePayHelper.mapPayMonitorEvent(
                    detail = detail,
                    payNo = payNo,
                    payCode = payCode,
                    redirectMethod = redirectMethod
                ) ?: return
                // The event is logged on the UI thread; if the fragment is detached and activity
                // is null, it is dropped.
                activity?.runOnUiThread {
                    postPayMonitorEvent(eventPair)
                }
            } catch (e: Exception) {
                Logger4.e("ThirdChannelWeb", "AirwallexPayMonitor: onPayMonitor failed", e)
            }
        }

        private fun postPayMonitorEvent(eventPair: Pair<String, String>) {
            EventCenter.getInstance().logEvent(
                this@ThirdChannelFragment,
                eventPair.first,
                eventPair.second
            )
        }
    }

    /**
     * These public wrappers let the WebViewClient report to the private tracker.
     */
    fun trackPageFinished(url: String?) {
        tracker.onPageFinished(url)
    }

    fun trackPageStarted(url: String?) {
        tracker.onPageStarted(url)

    }

    fun trackUrlOverride(url: String?, hasGesture: Boolean) {
        tracker.onNavigation(url, hasGesture)
    }

    fun trackError(url: String?, code: Int?, desc: String?, isMainFrame: Boolean?) {
        tracker.onMainFrameError(url, code, desc, isMainFrame)
    }

    fun trackResult(type: String) {
        tracker.onResult(type)
    }

    /**
     * Builds one JSON event per page callback and skips null or empty URLs; error fields are added
     * only when present, e.g. a failure adds loadType "fail", errorCode, errorDesc and
     * isMainFrame.
     */
    private fun onPageLoad(
        requestUrl: String?,
        loadType: String,
        errorCode: Int? = null,
        errorDesc: String? = null,
        isMainFrame: Boolean? = null
    ) {
        if (requestUrl.isNullOrEmpty()) return
        val gson = GsonHolder.getGson()
        val jsonObject = JsonObject()
        jsonObject.addProperty("loadType", loadType)
        jsonObject.addProperty("time", System.currentTimeMillis())
        jsonObject.addProperty("payNo", viewModel.cashPayResult?.payNo)
        jsonObject.addProperty("url", requestUrl)
        errorCode?.let { jsonObject.addProperty("errorCode", it) }
        errorDesc?.let { jsonObject.addProperty("errorDesc", it) }
        isMainFrame?.let { jsonObject.addProperty("isMainFrame", it) }

        val loadTimeInfo = gson.toJson(jsonObject)
        EventCenter.getInstance().logEvent(this, "payment_web_load_time", loadTimeInfo)
    }

    /**
     * The url parameter carries the error message or success extra from the result listener; when
     * it is empty only the debug log is written.
     */
    private fun onRedirectResult(url: String?, result: String?) {
        Logger4.d(
            "ThirdChannelWeb",
            "onRedirectResult: result=${result}, url=$url"
        )
        if (url.isNullOrEmpty()) return

        val gson = GsonHolder.getGson()
        val jsonObject = JsonObject()
        jsonObject.addProperty("loadType", "get_result")
        jsonObject.addProperty("time", System.currentTimeMillis())
        jsonObject.addProperty("payNo", viewModel.cashPayResult?.payNo)
        jsonObject.addProperty("result", result)
        jsonObject.addProperty("url", url)
        val loadTimeInfo = gson.toJson(jsonObject)
        EventCenter.getInstance().logEvent(this, "payment_web_load_time", loadTimeInfo)
    }
}
