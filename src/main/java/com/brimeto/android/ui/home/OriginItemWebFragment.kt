/*
 * Shows one web page in a fragment and reports its load, scroll, error and navigation events to a
 * shared H5Monitor session, keyed by a random ID created for each instance. onCreateView starts
 * the session and creates the first WebView, and onViewCreated configures it and starts the first
 * load. After that, loadPage throws the WebView away and builds a fresh one for retries, reloads
 * and renderer crashes. The released flag, read through isWebViewAlive, keeps late callbacks off a
 * destroyed instance. Clicked links go to an external app, a native route, a new page in the host,
 * or this same WebView, and window.open popups hand their first web URL back to this page.
 */
package com.brimeto.android.ui.home

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.fd.api.search.SearchEntry
import com.brimeto.android.view.Toaster
import com.brimeto.hy.WebViewBlacklist
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActivityAware
import unnamed.ExternalLinkOpener
import unnamed.H5Monitor
import unnamed.HostConfig
import unnamed.MonitorConfig
import unnamed.MonitorJsBridge
import unnamed.matchesIgnoredUrl
import unnamed.OriginItemWebBinding
import unnamed.R
import unnamed.WebViewBridge
import unnamed.setOnThrottledClickListener

/**
 * 二级页：Web 展示与加载监控上报。
 * 支持 <input type="file"> 文件选择。
 * `window.open` 打开的新窗口在拿到首个有效地址后，交由当前页加载或跳转新页面。
 */
class OriginItemWebFragment : Fragment(), WebViewBridge {

    /**
     * Set in onCreateView, so destroyWebView checks isInitialized before it touches the container.
     */
    private lateinit var binding: OriginItemWebBinding

    /**
     * Replaced by loadPage on every rebuild, so a captured reference can point to a destroyed
     * instance; code reads it through isWebViewAlive or getWebView.
     */
    private lateinit var webView: WebView

    /**
     * The host activity implements this; onAttach casts the context, so a host without it leaves
     * listener null and every callback is skipped.
     */
    interface OriginItemListener {
        fun onCloseRequested()
        fun onEntryRequested(entryKey: String?)
        /**
         * onWebUrlClicked passes this fragment's own sessionId as parentSessionId.
         */
        fun onNavigateToUrl(url: String, parentSessionId: String?)
        /**
         * A true result for a clicked link finishes the whole activity, not just this page.
         */
        fun canHandleNatively(uri: Uri?): Boolean
        fun onPageResumed(url: String)
        fun onPagePaused(url: String)
        fun reportTag(tag: String, url: String)
    }

    private var listener: OriginItemListener? = null
    /**
     * Pending reply to the page's file input. onShowFileChooser answers any older one with null
     * before it stores the new one, and onFileChosen clears it after answering.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered in onAttach, before the fragment is created, as registerForActivityResult
     * requires; it takes an array of MIME types for OpenDocument.
     */
    private var filePickerLauncher: ActivityResultLauncher<Array<String>>? = null

    /** 页面是否已开始提交（onPageCommitVisible 后置 true）。用于判断慢加载告警是否该显示。 */
    private var pageCommitted = false
    /** 页面是否已可见（onPageCommitVisible 后置 true，重建 WebView 时重置）。 */
    private var pageVisible = false
    /** 是否已显示过慢加载 Toast。 */
    private var slowLoadShown = false
    /** 慢加载 Toast 定时 Job。 */
    private var slowLoadJob: Job? = null
    /** 页面加载进度（0-100）。 */
    private var progress = 0
    /** 记录上次上报的 Scroll Y 位置。 */
    private var lastScrollY = 0
    /** WebView 是否已释放。 */
    private var released = false
    /** 上次导航时间戳，用于 600ms 去抖。 */
    private var lastNavigateTime = 0L
    /** H5 监控追踪器单例。 */
    private val tracker: H5Monitor = H5Monitor.getInstance()
    /** 当前 Fragment 对应的会话 ID。 */
    private val sessionId = UUID.randomUUID().toString()

    /** 弹窗 WebView 列表（window.open 生成）。 */
    private val popupWebViews = mutableListOf<WebView>()
    /** Fragment 创建时间，用于判断是否在父会话窗口期内。 */
    private val createdAtMs = SystemClock.elapsedRealtime()

    /**
     * newInstance writes the key "URL"; a missing argument reads as an empty string, which callers
     * replace with about:blank or another fallback.
     */
    private fun getPageUrl(): String =
        arguments?.getString("URL").orEmpty()

    /** 从 arguments 取入口 tag，未传或空白时为 unknown。 */
    private fun getEntryTag(): String =
        arguments?.getString(ARG_ENTRY_TAG).orEmpty().ifBlank { "unknown" }

    /** 从 arguments 取父会话 ID。 */
    private fun getParentSessionId(): String? =
        arguments?.getString(ARG_PARENT_SESSION_ID).orEmpty().ifBlank { null }

    // region ========== WebView 管理 ==========

    /** 取消慢加载 Toast 定时 Job。 */
    private fun cancelSlowLoadAlert() {
        // Nulling the job lets scheduleSlowLoadAlert start a fresh timer on the next page start.
        slowLoadJob?.cancel()
        slowLoadJob = null
    }

    /** 初始化 WebView 配置（Cookie、UA、JS Bridge、WebViewClient/WebChromeClient）。 */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView() {
        // A scale of 0 keeps the default initial zoom, so with useWideViewPort and
        // loadWithOverviewMode below, pages fit the screen width.
        webView.setInitialScale(0)
        webView.setVerticalScrollBarEnabled(false)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // This is a static, process-wide setting, not one tied to this WebView.
        CookieManager.setAcceptFileSchemeCookies(true)
        // Third-party cookie acceptance is set per WebView, so it must run again for every
        // instance loadPage creates, which setupWebView does.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            textZoom = 100
            useWideViewPort = true
            loadWithOverviewMode = true
            // Together with setSupportMultipleWindows, this sends window.open to onCreateWindow
            // below instead of loading it in the same view.
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            databaseEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            mediaPlaybackRequiresUserGesture = false
            // The suffix is appended only when absent, so running setup more than once cannot
            // stack it.
            userAgentString = userAgentString.let { ua ->
                if (ua.contains(USER_AGENT_SUFFIX)) ua else ua + USER_AGENT_SUFFIX
            }
        }

        // The script bridge is installed only for this one entry tag. Its lambdas read sessionId
        // and the live WebView when they are called, so they give null after release or rebuild.
        if (getEntryTag() == "search_deal_web") {
            webView.addJavascriptInterface(
                MonitorJsBridge({ sessionId }, { if (isWebViewAlive()) webView else null }),
                "h5Monitor"
            )
        }
        // The page-state callbacks below each return early when the fragment is detached or the
        // WebView released, because events can still arrive from a view being torn down.
        webView.webViewClient = object : WebViewClient() {

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                if (!isAdded() || view == null || !isWebViewAlive()) return
                // Both flags stop showSlowLoadToast. pageCommitted is reset on each onPageStarted,
                // but pageVisible stays true until loadPage rebuilds the view, so later
                // navigations in the same WebView never schedule the toast.
                pageCommitted = true
                pageVisible = true
                tracker.markPageCommitted(sessionId)
                hideWaitingState()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!isAdded() || view == null || !isWebViewAlive()) return
                hideWaitingState()
                resetProgressBar()
                tracker.onPageFinished(url, sessionId)
                // The tracker may return no script, in which case nothing is injected; a failing
                // evaluation is only logged.
                tracker.scheduleFinishDelay(sessionId)
                tracker.getCopyListenerScript(sessionId)?.let { script ->
                    try {
                        view.evaluateJavascript(script, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!isAdded() || view == null || !isWebViewAlive()) return
                // Resetting progress to 0 lets onProgressChanged, which only accepts rising
                // values, follow the new load from the start.
                pageCommitted = false
                progress = 0
                binding.loadingView.showWaiting()
                updateProgress(0)
                // This is a no-op once a page of this WebView has become visible or the toast has
                // already been shown.
                scheduleSlowLoadAlert()
                // A blank or about:blank start URL, such as the empty first document, is reported
                // as the argument URL.
                val finalUrl = url?.takeIf { it.isNotBlank() && it != "about:blank" } ?: getPageUrl()
                // bindWebView runs on every page start, so the tracker always holds the instance
                // that is actually loading.
                tracker.onPageStart(finalUrl, getPageUrl(), sessionId, webView, this@OriginItemWebFragment, activity as? ActivityAware)
                tracker.bindWebView(webView, sessionId)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (!isAdded() || view == null || !isWebViewAlive()) return
                // Sub-resource failures such as images or scripts are ignored; only a
                // main-document failure changes the UI and is reported.
                if (request == null || !request.isForMainFrame) return
                val failUrl = request.url?.toString() ?: getPageUrl()
                val code = error?.errorCode ?: 0
                val desc = error?.description?.toString()
                tracker.reportProvisionalLoadFail(failUrl, code, desc, sessionId)
                tracker.onPageLoadFail(failUrl, code, desc, sessionId)
                // The slow-load timer and progress bar are stopped before recovery is tried, so a
                // failed page never shows the toast afterwards.
                cancelSlowLoadAlert()
                resetProgressBar()
                // True means a short-link recovery is running and owns the loading view. Otherwise
                // the view shows retry for retryable codes and is hidden for the two excluded
                // ones.
                if (handleLoadError(failUrl, code)) return
                if (isRetryableError(code).also { if (it) binding.loadingView.showRetry() else binding.loadingView.hide() }) {
                    return
                }
            }

            // Returning true tells the WebView the app handled the renderer loss. The dead
            // instance must then not be used again, so every branch either rebuilds through
            // loadPage or releases it.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                // didCrash needs API 26, so older devices always report false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tracker.onRenderProcessGone(view?.url ?: getPageUrl(), sessionId, detail?.didCrash() == true)
                } else {
                    tracker.onRenderProcessGone(view?.url ?: getPageUrl(), sessionId, false)
                }
                // A missing session counts as 0. Reload is allowed while lineCount is at or below
                // the configured maximum: with a maximum of 2, counts 0 to 2 reload and 3 gives
                // up.
                val needReload = (tracker.getSession(sessionId)?.lineCount ?: 0) <= MonitorConfig.getSharedInstance().getMaxTerminateRetry()
                // loadPage destroys the crashed instance before it builds and loads a new one.
                if (needReload && isAdded() && context != null) {
                    tracker.retryCurrentPage("process_terminated", true, sessionId)
                    loadPage(getCurrentUrl())
                } else {
                    // When the fragment is detached the retry is still recorded if within the
                    // limit, but the view is released and a retry button appears only if the
                    // fragment is still added.
                    if (needReload) tracker.retryCurrentPage("process_terminated", true, sessionId)
                    releaseWebView()
                    cancelSlowLoadAlert()
                    resetProgressBar()
                    if (isAdded()) binding.loadingView.showRetry()
                }
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val targetUrl = request?.url?.toString()
                // The blacklist check runs before any other routing, so a blocked URL is always
                // cancelled. The tip shows only for main-frame or unknown requests while the
                // fragment is attached.
                if (WebViewBlacklist.isBlacklisted(targetUrl)) {
                    if ((request == null || request.isForMainFrame) && isAdded() && !isDetached) {
                        WebViewBlacklist.postShowTipForFragment(this@OriginItemWebFragment)
                    }
                    return true
                }
                // Once the fragment's view is gone, the routing below, which needs the context,
                // activity or listener, is skipped and the WebView decides.
                if (this@OriginItemWebFragment.view == null || isDetached) return super.shouldOverrideUrlLoading(view, request)
                // A missing request or URL cancels the navigation.
                if (request == null) return true
                val requestUri = request.url ?: return true
                // Store links open outside the app and are never loaded in the WebView.
                if (isAppStoreUrl(requestUri)) {
                    tracker.markReason("app_store", sessionId)
                    ExternalLinkOpener.openViewUri(requireContext(), requestUri)
                    return true
                }
                listener?.let {
                    if (it.canHandleNatively(requestUri)) {
                        tracker.markReason("native_route", sessionId)
                        // A native route replaces the whole activity, so the navigation is
                        // cancelled and the activity finishes.
                        requireActivity().finish()
                        return true
                    }
                }
                val scheme = requestUri.scheme ?: return true
                // Opaque URIs such as mailto:someone have no authority part and are treated as
                // non-web whatever their scheme.
                if (requestUri.isOpaque) {
                    openNonWebScheme(requestUri, scheme.lowercase())
                    return true
                }
                if (scheme != "http" && scheme != "https") {
                    openNonWebScheme(requestUri, scheme.lowercase())
                    return true
                }
                // Only main-frame navigations with a user gesture are taken over; scripted
                // navigations, subframes and other requests fall through and load in place.
                if (request.isForMainFrame && request.hasGesture()) {
                    if (requestUri.host?.endsWith(".onelink.me") == true) {
                        tracker.markReason("onelink_out", sessionId)
                        ExternalLinkOpener.openViewUri(requireContext(), requestUri)
                        return true
                    }
                    // Non-GET requests such as form posts, and redirects, load in place.
                    if (request.method.equals("GET", ignoreCase = true) && !request.isRedirect) {
                        val actualUrl = requestUri.toString()
                        // While any popup WebView is alive, a click is cancelled and nothing else
                        // opens.
                        if (popupWebViews.isNotEmpty()) {
                            return true
                        }
                        // Inside the parent-session window on an absorbing host the URL loads
                        // here; otherwise the host is asked to open it as a new page.
                        if (tryLoadSessionUrl(actualUrl)) {
                            return true
                        }
                        onWebUrlClicked(actualUrl)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Returning false refuses the window, so window.open gets no window in the page.
                if (!isAdded() || view == null || resultMsg == null) return false
                // The popup is tracked at once, so onDestroyView can destroy it even if the page
                // never closes it.
                val popupWebView = WebView(view.context ?: return false).also {
                    popupWebViews.add(it)
                }
                // Shared only by this popup's two callbacks. Once it is true, onPopupUrl returns
                // it unchanged and later URLs are ignored.
                var redirected = false
                // 弹窗拿到首个有效地址后即交回当前页处理并销毁
                popupWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Non-web schemes return false and are left for the popup to handle
                        // itself.
                        val targetUrl = request?.url?.takeIf { it.scheme == "http" || it.scheme == "https" }?.toString()
                            ?: return false
                        // After the takeover the result is true, which cancels the load inside the
                        // popup.
                        redirected = onPopupUrl(redirected, this@OriginItemWebFragment, popupWebView, targetUrl)
                        return redirected
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // onPageStarted also captures the URL, for loads where
                        // shouldOverrideUrlLoading is not called.
                        redirected = onPopupUrl(redirected, this@OriginItemWebFragment, popupWebView, url)
                    }
                }
                popupWebView.webChromeClient = object : WebChromeClient() {
                    override fun onCloseWindow(window: WebView?) {
                        // remove returns false when onPopupUrl already removed and destroyed this
                        // popup, so destroy is not called twice.
                        if (popupWebViews.remove(popupWebView)) popupWebView.destroy()
                    }
                }
                val transport = resultMsg.obj as? WebView.WebViewTransport ?: run {
                    // 无法取弹窗 WebView，释放占位避免 Activity 泄漏
                    popupWebViews.remove(popupWebView)
                    popupWebView.destroy()
                    return false
                }
                // The tracker is told about the window only after the transport was obtained, so
                // refused windows are never counted.
                tracker.onWindowOpen(sessionId)
                transport.webView = popupWebView
                // Sending the message hands the popup to the WebView, which then loads the
                // window.open target in it.
                resultMsg.sendToTarget()
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (!isAdded() || view == null || !isWebViewAlive()) return
                // Progress only rises within a load; for example, 30 arriving after 60 is dropped
                // until onPageStarted resets progress to 0.
                if (newProgress >= progress) {
                    progress = newProgress
                    updateProgress(newProgress)
                    // At 100 the bar is hidden instead of being left full.
                    if (newProgress >= 100) resetProgressBar()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // 取消上一次未完成的选择
                this@OriginItemWebFragment.filePathCallback?.onReceiveValue(null)
                this@OriginItemWebFragment.filePathCallback = filePathCallback
                val acceptTypes = fileChooserParams?.acceptTypes
                    ?.flatMap { it.split(',') }
                    ?.map { type ->
                        val trimmed = type.trim()
                        if (trimmed.startsWith(".")) MimeTypeMap.getSingleton().getMimeTypeFromExtension(trimmed.substring(1).lowercase()).orEmpty() else trimmed
                    }
                    ?.filter { it.contains('/') }
                    ?.takeIf { it.isNotEmpty() }
                    ?.toTypedArray()
                    ?: arrayOf("*/*")
                // OpenDocument returns a single URI, which arrives in onFileChosen.
                filePickerLauncher?.launch(acceptTypes)
                return true
            }
        }

        webView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isWebViewAlive()) return@setOnScrollChangeListener
            // Only downward moves of at least 8 px are reported: from lastScrollY 100, the next
            // report comes at 108 or more. Scrolling up never lowers lastScrollY, which is reset
            // only by loadPage.
            if (scrollY >= lastScrollY + 8) {
                lastScrollY = scrollY
                val height = v.height
                val pixelContentHeight = getPixelContentHeight()
                tracker.updateScroll(scrollY, height, pixelContentHeight, sessionId)
            }
        }
    }

    /** 获取 WebView 内容像素高度。 */
    private fun getPixelContentHeight(): Int {
        if (!isWebViewAlive()) return 0
        return try {
            val contentHeight = webView.contentHeight
            // contentHeight is in CSS pixels; multiplying by scale gives screen pixels, so 2000 at
            // scale 2.5 gives 5000.
            if (contentHeight <= 0) 0 else (contentHeight.toFloat() * webView.scale).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /** 获取当前页面 HOST。 */
    fun getCurrentHost(): String? {
        val currentUrl = try {
            if (isWebViewAlive()) webView.url else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // When the WebView has no usable URL, the argument URL is parsed instead; a URL without a
        // host gives null.
        val safeUrl = currentUrl?.takeIf { it.isNotBlank() && it != "about:blank" }
            ?: getPageUrl()
        return Uri.parse(safeUrl).host
    }

    /** 获取当前页面 URL（WebView 当前地址、会话原始地址或入参地址）。 */
    fun getCurrentUrl(): String {
        // Fallback order: the live WebView's URL, then the session's original URL, then the
        // argument URL. Blank and about:blank are skipped at each step.
        try {
            if (isWebViewAlive()) {
                webView.url?.let { url ->
                    if (url.isNotBlank() && url != "about:blank") return url
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tracker.getSession(sessionId)?.originalUrl
            ?.takeIf { it.isNotBlank() && it != "about:blank" }
            ?.let { return it }
        return getPageUrl()
    }

    /** 释放当前 WebView。 */
    fun releaseWebView() {
        // When the view is already gone, only the flag is set, so later calls keep treating it as
        // released.
        if (isWebViewAlive()) {
            destroyWebView(webView)
        } else {
            released = true
        }
    }

    /**
     * released is set before any call that may throw, so a failed teardown still counts as
     * released.
     */
    private fun destroyWebView(target: WebView) {
        released = true
        try {
            target.stopLoading()
            // Plain clients replace this fragment's clients, so the dying view stops calling back
            // into the fragment.
            target.webViewClient = WebViewClient()
            target.webChromeClient = null
            if (::binding.isInitialized) {
                binding.webContainer.removeView(target)
            }
            target.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    // region ========== 页面加载 ==========

    /** 重建 WebView 并加载页面（含黑名单过滤）。 */
    private fun loadPage(url: String) {
        // Each call builds a new WebView instead of reusing the old one, which a renderer crash
        // requires and which gives retries a clean state.
        val context = context ?: return
        if (!isAdded()) return
        if (isWebViewAlive()) {
            destroyWebView(webView)
        }

        webView = WebView(context)
        released = false
        // The new instance is bound to the session before setup and loading, so its first events
        // are tracked against it.
        tracker.bindWebView(webView, sessionId)
        binding.webContainer.removeAllViews()
        binding.webContainer.addView(webView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // Settings, clients and cookies are applied before the state reset and load, so the new
        // page starts at 0 progress and can show the slow-load toast again.
        setupWebView()
        pageCommitted = false
        pageVisible = false
        slowLoadShown = false
        progress = 0
        lastScrollY = 0

        // A blank URL falls back to the argument URL and then to about:blank.
        val finalUrl = url.ifBlank { getPageUrl() }.ifBlank { "about:blank" }

        // A blacklisted URL leaves the empty new WebView on screen; isUrlAllowed hides the loading
        // view and posts the tip.
        if (isUrlAllowed(finalUrl)) {
            binding.loadingView.showWaiting()
            webView.loadUrl(finalUrl)
        }
    }

    /** 安排慢加载提示。 */
    private fun scheduleSlowLoadAlert() {
        // Each start replaces the previous timer, so the toast can fire only 20 seconds after the
        // latest page start. The view lifecycle scope cancels it when the view is destroyed.
        if (pageVisible || slowLoadShown) return
        cancelSlowLoadAlert()
        if (!isAdded()) return
        slowLoadJob = viewLifecycleOwner.lifecycleScope.launch {
            kotlinx.coroutines.delay(SLOW_LOAD_DELAY_MS)
            showSlowLoadToast()
        }
    }

    /** 更新进度条 UI。 */
    private fun updateProgress(progress: Int) {
        binding.progressBar.visibility = View.VISIBLE
        // Values outside 0 to 100 are clamped: 120 shows as 100 and -5 as 0.
        binding.progressBar.progress = progress.coerceIn(0, 100)
    }

    // endregion

    // region ========== 生命周期 ==========

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast gives null for a context that does not implement the listener.
        listener = context as? OriginItemListener
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { onFileChosen(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The WebView is created here but configured and loaded only from onViewCreated, through
        // setupListeners.
        binding = OriginItemWebBinding.inflate(inflater, container, false)

        val pageUrl = getPageUrl().ifBlank { "about:blank" }
        // The session starts before any WebView event, so every tracker call keyed by sessionId
        // finds it. A missing entry tag is reported as unknown, and a blank parent ID as null.
        tracker.startOriginSession(sessionId, pageUrl, getEntryTag(), getParentSessionId())

        webView = WebView(requireContext())
        released = false
        tracker.bindWebView(webView, sessionId)
        binding.webContainer.removeAllViews()
        binding.webContainer.addView(webView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        return binding.root
    }

    override fun onDestroyView() {
        cancelSlowLoadAlert()
        // Popups are destroyed and forgotten first, so none survive the view.
        popupWebViews.forEach {
            try {
                it.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        popupWebViews.clear()
        // The session ends before the main WebView is destroyed.
        tracker.endSession(sessionId)
        if (isWebViewAlive()) {
            destroyWebView(webView)
        } else {
            released = true
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Pause and resume are forwarded only to a live WebView; the foreground state is reported
        // to the tracker at the same time.
        if (!isWebViewAlive()) return
        try {
            if (hidden) {
                webView.onPause()
                tracker.setForeground(sessionId, false)
            } else {
                webView.onResume()
                tracker.setForeground(sessionId, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The final scroll position is reported before pausing, regardless of the 8 px step used while
     * scrolling.
     */
    override fun onPause() {
        super.onPause()
        if (isWebViewAlive()) {
            try {
                val scrollY = webView.scrollY
                val height = webView.height
                val pixelContentHeight = getPixelContentHeight()
                tracker.updateScroll(scrollY, height, pixelContentHeight, sessionId)
                webView.onPause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tracker.setForeground(sessionId, false)
        // The host is told about pauses only of a visible page, not a hidden one.
        if (!isHidden) listener?.onPagePaused(getPageUrl())
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden && isWebViewAlive()) {
            try {
                webView.onResume()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tracker.setForeground(sessionId, true)
        }
        if (!isHidden) {
            // Delayed 50 ms and checked again, so a fragment hidden right after resuming does not
            // report a resume.
            lifecycleScope.launch {
                kotlinx.coroutines.delay(50)
                if (!isHidden) listener?.onPageResumed(getPageUrl())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    // endregion

    // region ========== 事件监听 ==========

    private fun setupListeners() {
        // startInitialLoad configures the WebView created in onCreateView and starts the first
        // load before any button can trigger a reload.
        startInitialLoad()

        binding.loadingView.setOnRetryListener { onRetryClick(it) }
        // Each button ignores repeat taps within 1000 ms.
        binding.ivBack.setOnThrottledClickListener(1000L) { onBackClick(it) }
        binding.layoutNote.setOnThrottledClickListener(1000L) { onNoteClick(it) }
        binding.ivReport.setOnThrottledClickListener(1000L) { onReportClick(it) }
    }

    /**
     * Back first walks the WebView history and asks the host to close only when there is none, or
     * when the view is released.
     */
    private fun onBackClick(v: View) {
        try {
            if (isWebViewAlive() && webView.canGoBack()) {
                webView.goBack()
                return
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        listener?.onCloseRequested()
    }

    private fun onNoteClick(v: View) =
        listener?.onEntryRequested(SearchEntry.NOTE.key)

    private fun onReportClick(v: View) = reportFromTag()

    /**
     * A retry is counted as a refresh and rebuilds the WebView from the current URL.
     */
    private fun onRetryClick(v: View) {
        tracker.onRefresh(sessionId)
        loadPage(getCurrentUrl())
    }

    // endregion

    // region ========== WebViewBridge 接口 ==========

    override fun sendMessage(message: String) {
        // Messages are dropped when the fragment is detached.
        if (!isAdded()) return
        try {
            Toaster.show(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Host reloads rebuild the WebView like a retry, but are not counted as refreshes.
     */
    override fun reload() {
        loadPage(getCurrentUrl())
    }

    /** 在当前 WebView 执行脚本，不可用或失败时回调 null。 */
    override fun evaluateJavascript2(js: String, callback: ValueCallback<String?>) {
        // The callback gets exactly one call: the script result, or null when the fragment is
        // detached, the view released, or evaluation throws.
        if (isAdded() && isWebViewAlive()) {
            try {
                webView.evaluateJavascript(js, callback)
                return
            } catch (e: Exception) {
                callback.onReceiveValue(null)
                return
            }
        }
        callback.onReceiveValue(null)
    }

    /** 当前可用的 WebView，已释放时为 null。 */
    override fun getWebView(): WebView? =
        if (isWebViewAlive()) webView else null

    // endregion

    // region ========== 顶栏上报 ==========

    /** 记录从菜单打开外部浏览器。 */
    fun onMenuClicked() {
        tracker.onOpenBrowser("menu", sessionId)
    }

    /** 重新加载当前页。 */
    fun reloadCurrentPage() {
        // Same rebuild as the retry button, recorded as a refresh first.
        tracker.onRefresh(sessionId)
        loadPage(getCurrentUrl())
    }

    /** 将 Fragment tag 与当前 URL 回调给宿主。 */
    private fun reportFromTag() {
        // A fragment added without a tag reports nothing.
        val tag = tag ?: return
        listener?.reportTag(tag, getCurrentUrl())
    }

    /** 调起外部浏览器打开。 */
    fun openInExternalApp(source: String) {
        val url = getCurrentUrl()
        // Blacklisted URLs are not opened outside either; the open is recorded only when starting
        // the activity did not throw.
        if (url.isBlank() || !isUrlAllowed(url)) return
        try {
            ExternalLinkOpener.openViewUri(requireContext(), Uri.parse(url))
            tracker.onOpenBrowser(source, sessionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    // region ========== 导航逻辑 ==========

    /** 在同一个 WebView 内加载 HTTP/HTTPS URL，发布新导航意图。 */
    private fun tryLoadSessionUrl(url: String): Boolean {
        // Returns true when the URL was handled here, including a blacklisted one that is
        // cancelled with a tip. False sends the caller on to the host navigation. Both handled
        // cases stamp the debounce time.
        if (!isParentSessionActive() || !isHttpUrl(url) || !isWebViewAlive()) return false
        if (!isUrlAllowed(url)) {
            recordNavigateTime()
            return true
        }
        try {
            webView.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        recordNavigateTime()
        return true
    }

    /** 黑名单检查拦截。 */
    private fun isUrlAllowed(url: String): Boolean {
        // Returns true for allowed URLs. For a blocked one it hides the loading view when attached
        // and always posts the tip.
        if (!WebViewBlacklist.isBlacklisted(url)) return true
        if (isAdded()) {
            binding.loadingView.hide()
        }
        WebViewBlacklist.postShowTipForFragment(this)
        return false
    }

    /** 网页链接跳转，交由宿主打开新页面。 */
    private fun onWebUrlClicked(url: String) {
        if (url.isBlank() || url == "about:blank" || !isHttpUrl(url)) return
        if (WebViewBlacklist.isBlacklisted(url)) {
            WebViewBlacklist.postShowTipForFragment(this)
            return
        }
        val now = SystemClock.elapsedRealtime()
        // With a previous navigation at 10,000 ms, a click at 10,500 is dropped and one at 10,600
        // passes. The first click always passes because the time starts at 0. tryLoadSessionUrl
        // stamps this time too, so it also suppresses the next host navigation.
        if (lastNavigateTime > 0L && now - lastNavigateTime < NAV_DEBOUNCE_MS) return
        lastNavigateTime = now
        tracker.onInpageNavigation(sessionId)
        try {
            listener?.onNavigateToUrl(url, sessionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 记录本次导航事件时间戳。 */
    private fun recordNavigateTime() {
        lastNavigateTime = SystemClock.elapsedRealtime()
    }

    // endregion

    // region ========== URL 工具 ==========

    /** 是否为网页 URL。 */
    private fun isHttpUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        return uri.host.orEmpty().isNotBlank() && (scheme == "http" || scheme == "https")
    }

    /** 是否为应用商店 (Play Store, App Store)。 */
    private fun isAppStoreUrl(uri: Uri): Boolean {
        // This is a substring match on the lowercased host, so any host containing one of these
        // names counts.
        val host = uri.host?.lowercase().orEmpty()
        return host.contains("play.google.com")
                || host.contains("market.android.com")
                || host.contains("itunes.apple.com")
                || host.contains("apps.apple.com")
    }

    /**
     * 非 HTTP/HTTPS scheme 的拦截路由。
     */
    private fun openNonWebScheme(uri: Uri, lower: String) {
        // Empty or reserved schemes go to the external opener and are not reported. Other schemes
        // try an activity, and the tracker receives the scheme with its success or failure.
        if (lower.isEmpty() || lower in SYSTEM_SCHEMES) {
            ExternalLinkOpener.openViewUri(requireContext(), uri)
            return
        }
        tracker.onDeeplink(lower, tryStartActivity(uri, lower), sessionId)
    }

    /** 尝试调用系统 Intent 打开 Deep Link。 */
    private fun tryStartActivity(uri: Uri, schemeLower: String): Boolean {
        return try {
            // tel links open the dialer with the number filled in, rather than placing a call.
            val intent = if (schemeLower == "tel") {
                Intent(Intent.ACTION_DIAL).apply { data = uri }
            } else {
                Intent(Intent.ACTION_VIEW).apply { data = uri }
            }
            requireContext().startActivity(intent)
            true
        } catch (ignored: ActivityNotFoundException) {
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** 判定加载错误是否显示重试选项。 */
    private fun isRetryableError(code: Int): Boolean {
        // These are the same two codes that handleLoadError never tries to recover; every other
        // code, including 0 for a missing error, offers retry.
        return code !in listOf(
            -10,
            -12,
        )
    }

    // endregion

    // region ========== 内部回调 ==========

    /** 处理弹窗页面的 URL 捕获逻辑。 */
    private fun onPopupUrl(
        passed: Boolean,
        fragment: OriginItemWebFragment,
        popup: WebView,
        url: String?
    ): Boolean {
        // Once a popup has passed on a URL, later calls return true unchanged. Blank URLs leave
        // the state false, so a later URL can still be taken.
        if (passed || url.isNullOrBlank() || url == "about:blank") return passed
        // Removing the popup from the list before destroying it keeps onCloseWindow and
        // onDestroyView from destroying it again.
        fragment.popupWebViews.remove(popup)
        fragment.tracker.onInpageBack(fragment.sessionId)
        // The URL gets the same routing as a user click: in place when possible, otherwise a new
        // page.
        if (!fragment.tryLoadSessionUrl(url)) fragment.onWebUrlClicked(url)
        popup.stopLoading()
        popup.destroy()
        return true
    }

    /** 加载失败时尝试短链回退，已接管处理时返回 true。 */
    private fun handleLoadError(url: String, errorCode: Int): Boolean {
        return when (errorCode) {
            -12, -10 -> { // ERROR_BAD_URL, ERROR_UNSUPPORTED_SCHEME
                false
            }
            else -> {
                // Recovery needs the config switch, a target matching the tracker's list (the
                // argument URL is preferred over the failing one), and markRecoveryStarted
                // returning true for the session.
                if (!MonitorConfig.getSharedInstance().isShortLinkFallbackEnabled()) return false
                val originUrl = getPageUrl().ifBlank { url }
                val target = when {
                    tracker.matchesIgnoredUrl(originUrl) -> originUrl
                    tracker.matchesIgnoredUrl(url) -> url
                    else -> return false
                }
                if (!tracker.markRecoveryStarted(sessionId)) return false

                // The waiting state stays up until onFallbackResult receives the resolved address.
                binding.loadingView.showWaiting()
                tracker.resolveShortLink(target, getUserAgent()) { redirectUrl ->
                    onFallbackResult(target, errorCode, redirectUrl)
                }
                true
            }
        }
    }

    /** 判断是否仍处于父会话创建后 2 秒内、且当前 host 命中吸收列表（命中时导航在当前 WebView 内加载）。 */
    private fun isParentSessionActive(): Boolean {
        // All three must hold: there is a parent ID, less than 2 s has passed since creation, and
        // the current host matches the absorb list.
        getParentSessionId() ?: return false
        // 1,500 ms after creation passes, and 2,000 ms or later fails.
        if (SystemClock.elapsedRealtime() - createdAtMs >= PARENT_SESSION_WINDOW_MS) return false
        return HostConfig.matchesHostSuffix(getCurrentHost(), HostConfig.getHostLists().absorbWindowOpen)
    }

    /** WebView 是否仍可用。 */
    private fun isWebViewAlive(): Boolean =
        ::webView.isInitialized && !released

    /** 获取当前 WebView UA（短链解析用）。 */
    private fun getUserAgent(): String? =
        if (isWebViewAlive()) {
            try {
                // Reading settings on a view being torn down may throw; null is returned then.
                webView.settings.userAgentString
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

    // endregion

    // region ========== UI 更新 ==========

    /** 隐藏加载状态（onPageFinished / onPageCommitVisible 后调用）。 */
    private fun hideWaitingState() {
        // The slow-load timer is cancelled together with hiding, so the toast cannot appear after
        // content shows.
        if (isAdded() && isWebViewAlive()) {
            cancelSlowLoadAlert()
            binding.loadingView.hide()
        }
    }

    /** 重置进度条显示。 */
    private fun resetProgressBar() {
        // Progress is zeroed along with hiding, so a later updateProgress starts from a clean bar.
        binding.progressBar.progress = 0
        binding.progressBar.visibility = View.GONE
    }

    /** 显示慢加载提示。 */
    private fun showSlowLoadToast() {
        // Checked again after the 20 s delay, because the page may have committed or the fragment
        // detached in the meantime.
        if (!isAdded() || pageCommitted || pageVisible || slowLoadShown) return
        slowLoadShown = true
        try {
            Toaster.show(getString(R.string.h5_origin_slow_load))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 初始化 WebView 并加载入参页面（命中短链规则时先解析跳转地址）。 */
    private fun startInitialLoad() {
        // The WebView must be configured before either loading path below.
        setupWebView()
        val url = getPageUrl().ifBlank { "about:blank" }
        // URLs the tracker matches are resolved first; loadUrlIfAttached then loads the resolved
        // target, or the original when resolution gives nothing.
        if (tracker.matchesBlockedUrl(url)) {
            binding.loadingView.showWaiting()
            tracker.resolveShortLink(url, getUserAgent()) { redirectUrl ->
                loadUrlIfAttached(url, redirectUrl)
            }
            return
        }
        if (isUrlAllowed(url)) {
            binding.loadingView.showWaiting()
            webView.loadUrl(url)
        }
    }

    /** 处理短链接重定向结果。 */
    private fun loadUrlIfAttached(originalUrl: String, redirectUrl: String?) {
        // The result may arrive after detach or release, and either one ends it without loading.
        if (!isAdded() || released) return
        // A null or blank redirect falls back to the original URL, which still passes the
        // blacklist check below.
        val safeUrl = redirectUrl?.takeIf { it.isNotBlank() } ?: originalUrl
        if (!isUrlAllowed(safeUrl)) return
        try {
            webView.loadUrl(safeUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 处理加载失败后短链回退的解析结果。 */
    private fun onFallbackResult(originalUrl: String, errorCode: Int, redirectUrl: String?) {
        if (!isAdded() || released) return
        // A redirect equal to the original is treated as no result.
        val finalUrl = redirectUrl?.takeIf { it.isNotBlank() && it != originalUrl }
        tracker.reportShortLinkFallback(originalUrl, finalUrl, errorCode, sessionId)
        // Without a new target or a live view, the same retry-or-hide choice as onReceivedError is
        // made.
        if (finalUrl == null || !isWebViewAlive()) {
            if (isRetryableError(errorCode)) binding.loadingView.showRetry() else binding.loadingView.hide()
            return
        }
        if (!isUrlAllowed(finalUrl)) return
        try {
            webView.loadUrl(finalUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            if (isRetryableError(errorCode)) binding.loadingView.showRetry()
        }
    }

    // endregion

    /** APP 文件选择器回调。 */
    private fun onFileChosen(uri: Uri?) {
        // The callback is answered once, with the chosen URI or with null on cancel, and then
        // cleared.
        val cb = filePathCallback
        if (uri != null) {
            cb?.onReceiveValue(arrayOf(uri))
        } else {
            cb?.onReceiveValue(null)
        }
        filePathCallback = null
    }

    companion object {
        /** 创建 OriginItemWebFragment 实例。 */
        fun newInstance(
            url: String?,
            entryTag: String?,
            parentSessionId: String? = null
        ): OriginItemWebFragment {
            // Null arguments are stored as null and read back as empty or null by the getters.
            val args = Bundle().apply {
                putString("URL", url)
                putString(ARG_ENTRY_TAG, entryTag)
                putString(ARG_PARENT_SESSION_ID, parentSessionId)
            }
            return OriginItemWebFragment().apply { arguments = args }
        }

        /** 入口 Tag 参数键。 */
        const val ARG_ENTRY_TAG = "origin_tag_entry"
        /** 父会话 ID 参数键。 */
        const val ARG_PARENT_SESSION_ID = "origin_tag_parent_session_id"
        /** 慢加载 Toast 延迟阈值：20 秒。 */
        const val SLOW_LOAD_DELAY_MS = 20_000L
        /** 父会话窗口期：创建后 2 秒内的导航可在当前 WebView 内加载。 */
        const val PARENT_SESSION_WINDOW_MS = 2_000L
        /** 导航去抖窗口：距上次导航 600ms 内不重复导航。 */
        const val NAV_DEBOUNCE_MS = 600L
        /** 直接交给外部打开的保留 Scheme。 */
        @JvmField
        val SYSTEM_SCHEMES = setOf("about", "javascript", "blob", "data", "file")
        /** 追加到 WebView User-Agent 的后缀。 */
        const val USER_AGENT_SUFFIX = " UltimateQ/42"
    }
}
