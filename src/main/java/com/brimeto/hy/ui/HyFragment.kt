/*
 * Hosts a web page inside a fragment and relays events between the page and the native title bar,
 * retry view and page tracking. newInstance stores the URL and a top-bar flag in the arguments.
 * onCreateView then builds the layout and web view, and onActivityCreated reads the URL, attaches
 * the WebBridge, creates the title controller and starts loading. WebBridge.onMessage routes page
 * events by id to the error, progress, title, start and finish handlers. The errorShown flag is
 * shared between those handlers and decides whether the retry view stays visible once a load
 * finishes.
 */
package com.brimeto.hy.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.viewModels

import com.facebook.CallbackManager
import com.brimeto.android.FordealBaseActivity
import com.brimeto.hy.model.HyPageInfo
import com.brimeto.hy.secondaryPopInfo
import com.google.gson.JsonObject

import java.util.UUID

import org.json.JSONObject

import unnamed.ExposureHost
import unnamed.HandlerTask
import unnamed.HyConfig
import unnamed.HyPageCallbacks
import unnamed.Logger4
import unnamed.NavBarController
import unnamed.PageTracker
import unnamed.WebViewBinding
import unnamed.WebViewFragment
import unnamed.WebViewJsBridge
import unnamed.hideView

class HyFragment : WebViewFragment(), HyPageCallbacks, ExposureHost {
    var url: String? = null
    val lifecycleHelper = WebViewJsBridge()
    /**
     * Set by showError and cleared by startLoading; onPageLoaded hides the empty view only while
     * this is false, so an error reported during a load keeps the retry view showing after the
     * page finishes.
     */
    var errorShown = false

    var pageInfo: HyPageInfo? = null
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    val viewModel by viewModels<H5ViewModel>()
    val navigator: PageTracker = PageTracker()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: WebViewBinding
    /**
     * Assigned in onActivityCreated before initView, so initView and the bridge handlers depend on
     * that order.
     */
    lateinit var mHyTitle: NavBarController

    private fun initView() {
        mHyTitle.applyNavBar()
        // Retry goes through reload, which refreshes the page info before loading the stored URL
        // again.
        mBinding.emptyView.setOnRetryListener { reload() }
    }

    private fun showError(json: JSONObject?) {
        errorShown = true
        mBinding.emptyView.showRetry()
    }

    override fun downloadImage(imgUrl: String, filePath: String, callback: HandlerTask.Callback<String>) {
        viewModel.downloadImage(imgUrl, filePath, callback)
    }

    override fun getHostContext(): Context {
        return requireContext()
    }

    /**
     * Always returns true. With "1" it only opens the dialog; with "2" it opens the dialog and
     * also shows the button. Any other value, including null, skips the dialog but still shows the
     * button wired to the dialog.
     */
    override fun handleShare(shareInfo: JsonObject, auto: String?): Boolean {
        // "1": only pop up the share dialog; "2": pop it up and also show the share button
        return if (auto == "1") {
            HyConfig.getHostApi().showShareDialog(requireContext(), shareInfo, callbackManager)
            true
        } else {
            if (auto == "2") {
                HyConfig.getHostApi().showShareDialog(requireContext(), shareInfo, callbackManager)
            }

            mBinding.favoriteButton.visibility = View.VISIBLE
            mBinding.favoriteButton.setOnClickListener {
                HyConfig.getHostApi().showShareDialog(requireContext(), shareInfo, callbackManager)
            }
            true
        }
    }

    override fun openUrl(url: String?) {
        mHyTitle.applyUrlStyle(url)
    }

    override fun getCurrentUrl(): String {
        // Returns an empty string when there is no web view or it has no URL yet.
        return webView?.url ?: ""
    }

    override fun onBackPressed() {
        lifecycleHelper.goBack()
    }

    fun onPageLoaded() {
        mHyTitle.updateTitleForUrl(webView?.url ?: "", webView?.title)
        lifecycleHelper.reload()
        if (!errorShown) {
            mBinding.emptyView.hide()
        }
    }

    override fun setH5Mode(currentH5: Boolean) {
        navigator.popPage()
    }

    fun startLoading(url: String?) {
        errorShown = false
        navigator.leavePage(url)
        lifecycleHelper.loadUrl(url)
    }

    /**
     * url must be non-null here, because updatePageInfo applies !! and throws a
     * NullPointerException on null.
     */
    fun reload() {
        updatePageInfo(url)
        (webView ?: return).loadPage(url, false)
    }

    inner class WebBridge(ac: Activity) : secondaryPopInfo(ac) {
        override fun getPageInfo(): HyPageInfo? {
            return this@HyFragment.pageInfo
        }

        /**
         * Unknown ids are ignored and null is always returned. The hard casts throw
         * ClassCastException on data of another type, while "webViewLoading" uses a safe cast, so
         * non-Int data becomes null.
         */
        override fun onMessage(id: String?, data: Any?): Any? {
            Logger4.log(LOG_TAG, "onMessage, id:$id, data:$data")
            when (id) {
                "onReceivedError" -> showError(data as JSONObject?)
                "webViewLoading" -> mHyTitle.updateProgress(data as? Int)
                "onReceivedTitle" -> mHyTitle.updateTitle(data as String?)
                "onPageFinished" -> onPageLoaded()
                "onPageStarted" -> startLoading(data as String?)
                else -> {
                }
            }
            return null
        }

        override fun onPageUrlChanged(url: String?) {
            updatePageInfo(url)
        }

        override fun getPageUrl2(): String? {
            return this@HyFragment.getPageUrl()
        }

        override fun getHostFragment(): ExposureHost {
            return this@HyFragment
        }
    }

    // Every update gets a fresh random page id
    fun updatePageInfo(url: String?) {
        // The info object is created once and then mutated in place, so holders of the same
        // reference see each update.
        var pageInfo = this.pageInfo
        if (pageInfo == null) {
            pageInfo = HyPageInfo()
            this.pageInfo = pageInfo
        }
        pageInfo.pageUrl = url!!
        pageInfo.randomPageId = UUID.randomUUID().toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger4.log(LOG_TAG, "onActivityCreated")

        url = arguments?.getString(KEY_URL)
        // A missing URL is recorded as an empty string.
        navigator.enterPage(url ?: "")
        updatePageInfo(url)
        webView?.attachWithHandler(requireActivity(), WebBridge(requireActivity()))

        lifecycleHelper.setWebView(webView)
        mHyTitle = NavBarController(url ?: "", this, mBinding)

        initView()

        // Loading starts only for a non-empty URL; a null or empty one leaves the web view blank.
        if (!url.isNullOrEmpty()) {
            webView?.loadPage(url, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger4.log(LOG_TAG, "onCreateView")
        mBinding = WebViewBinding.inflate(inflater, container, false)
        webView = HyWebview(requireContext())
        // Clears the container so the new web view becomes its only child.
        mBinding.contentLayout.removeAllViews()
        // Bundle.getBoolean returns false for a missing key, so arguments without the flag also
        // hide both bars; null arguments hide nothing.
        arguments?.getBoolean(KEY_SHOW_TOP_BAR)?.let {
            if (!it) {
                mBinding.statusBar.hideView()
                mBinding.bottomBar.hideView()
            }
        }
        mBinding.contentLayout.addView(webView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        )
        return mBinding.root
    }

    override fun onDestroy() {
        // The bridge helper is torn down before the base fragment's own destroy work.
        lifecycleHelper.onDestroy()
        super.onDestroy()
    }

    override fun reportEvent(aid: String?, apar: String?, extend: String?) {
        // The page tracker receives an empty string as its second argument for every event.
        val activity = requireActivity() as FordealBaseActivity?
        navigator.reportPageEvent(activity, "", aid, apar, extend)
    }

    override fun getHostActivity(): Activity {
        return requireActivity()
    }

    override fun getPageUrl(): String? {
        return navigator.getTopPageUrl()
    }

    companion object {
        const val KEY_SHOW_TOP_BAR = "showTopBar"
        const val KEY_URL = "url"
        const val LOG_TAG = "hy_ff"

        /**
         * Returns null for a null or empty URL, so callers must check the result; showTopBar
         * defaults to true, which keeps both bars visible.
         */
        fun newInstance(url: String?, showTopBar: Boolean = true): HyFragment? {
            if (url.isNullOrEmpty()) {
                return null
            }
            val fragment = HyFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putBoolean(KEY_SHOW_TOP_BAR, showTopBar)
            fragment.arguments = bundle
            return fragment
        }
    }
}
