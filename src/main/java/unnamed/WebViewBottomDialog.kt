/*
 * Shows a web page in a dialog anchored to the bottom of the screen. The header views (title,
 * close button, optional icon) are found by hand in an outer layout. The WebView, progress bar and
 * action button come from a data-bound layout that is added into that layout's container. Callers
 * set the public fields or the with-height builders before showing: onCreateView reads the fields
 * once and onStart reads heightPx. shouldOverrideUrlLoading sends opaque and non-web schemes to
 * ExternalLinkOpener and keeps ordinary web navigation inside. onActivityCreated stretches the
 * window over the whole screen, pins the content to the bottom and lets a tap on the surrounding
 * area dismiss.
 */
package unnamed

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.fd.lib.common.R

/**
 * WebView を表示するボトムダイアログ。
 * ダイアログ最下部に表示され、タイトル・閉じるボタン、WebView、アクションボタンを含む。
 */
class WebViewBottomDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView; onViewCreated, onStart and onDestroyView read it and would
     * throw if inflation had not happened.
     */
    lateinit var mDataBinding: DialogWebviewBinding
    lateinit var  mClose :ImageView
    lateinit var mTopIcon: ImageView
    lateinit var mTitle: TextView

    /**
     * A null or blank url skips WebView setup entirely: no settings, clients or load.
     */
    var url: String? = null
    var listener: ActionListener? = null
    var buttonText: String? = null
    var buttonTextColor: Int? = null
    var title: String? = null
    var iconUrl: String? = null
    var hideTitle: Boolean = false
    var buttonBackground: Drawable? = null
    /**
     * Null or non-positive leaves the bottom container at its layout height.
     */
    var heightPx: Int? = null

    var showButton = true
    /**
     * A null title becomes a single space, so the isEmpty check below is true only for an explicit
     * "" title; a null title keeps the header visible with blank text.
     */
    private val titleOrEmpty: String
        get() = title ?: " "
    val dataBindingLayoutId: Int
        get() = R.layout.dialog_webview

    /**
     * The view is built by the onCreateView override below rather than from a layout id.
     */
    override fun getLayoutResId(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 外側のコンテナ（コンテナのみ）
        val root = layoutInflater.inflate(R.layout.webview_bottom_dialog, container, false)
        // ヘッダー要素を手動で検索
        mTitle = root.findViewById<TextView>(R.id.tv_title)!!
        mClose = root.findViewById<ImageView>(R.id.iv_cancel)!!
        mTopIcon = root.findViewById<ImageView>(R.id.iv_top_icon)!!

        mTitle.text = titleOrEmpty
        // Title and close button are hidden or shown together.
        if (titleOrEmpty.isEmpty() || hideTitle) {
            mTitle.visibility = View.GONE
            mClose.visibility = View.GONE
        } else {
            mTitle.visibility = View.VISIBLE
            mClose.visibility = View.VISIBLE
        }
// 画像URLが渡されていれば読み込み＆表示
        iconUrl?.let { url ->
            ViewUtils3.show(mTopIcon)
            // The icon view is shown only when iconUrl is non-null; otherwise it keeps the
            // visibility its layout declares.
            ImageLoader2.loadImageSimple(mActivity, url, mTopIcon)
        }
        mClose.setOnClickListener(this)
        // WebView等を含む本体はDataBindingで生成する（ヘッダー要素は手動検索）
        val webViewContainer: ViewGroup = root.findViewById<ViewGroup>(R.id.fl_container)!!
        // Not attached here; the next step adds it to fl_container by hand.
        mDataBinding = DataBindingUtil.inflate<DialogWebviewBinding>(
            LayoutInflater.from(activity),
            dataBindingLayoutId,
            container,
            false
        )
// DataBindingの本体をコンテナに追加
        webViewContainer.addView(mDataBinding.root)
        url?.takeIf { it.isNotBlank() }?.let { url ->
            // WebView 設定
            configureWebView(mDataBinding.webView)
            mDataBinding.webView.webViewClient = createWebViewClient()
            mDataBinding.webView.webChromeClient = object : WebChromeClient() {
                // Confirms every alert at once without showing anything, so the page's alert call
                // returns immediately.
                override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                    result.confirm()
                    return true
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    Logger4.log("webview progress = $newProgress")
                    mDataBinding.progressBar.progress = newProgress
                    // The bar is hidden only at exactly 100 and shown again at any lower value, as
                    // when a new page starts loading.
                    mDataBinding.progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // The page title fills the header only when no title field was given; a
                    // caller-supplied title always wins.
                    if (this@WebViewBottomDialog.title.isNullOrEmpty()) {
                        mTitle.text = title
                    }
                }
            }
            mDataBinding.webView.loadUrl(url)
        }

        if (showButton) {
            ViewUtils3.show(mDataBinding.actionButton)
            buttonText?.let { text -> mDataBinding.actionButton.text = text }
            buttonBackground?.let { background -> mDataBinding.actionButton.background = background }
            buttonTextColor?.let { color -> mDataBinding.actionButton.setTextColor(color) }
            // Dismisses first and then notifies; with no listener the tap only closes the dialog.
            mDataBinding.actionButton.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onAction()
            }
        } else {
            ViewUtils3.hide(mDataBinding.actionButton)
        }
        return root
    }
    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Force no-title and our dialog theme for a bottom edge-to-edge presentation
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottomEdgeToEdge)
        // Cancelable is what makes onActivityCreated install the outside-tap dismiss.
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        // If dpToPx(36) gave 72, a heightPx of 800 sets the container to 728; any value below the
        // estimate clamps to 0. This runs on every start, so the height is reapplied.
        if (null!= heightPx && heightPx!! > 0) {
            // ヘッダーの推定高さの分を差し引いて、コンテンツの高さを指定に合わせる
            val headerEstimate = ViewUtils3.dpToPx(36)
            mDataBinding.bottomContainer.layoutParams.height = (heightPx!! - headerEstimate).coerceAtLeast(0)
            mDataBinding.bottomContainer.requestLayout()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // 下部のシステムバー分の余白を適用
        val root = mDataBinding.root
        SystemBarsHelper.applyBottomInsets(root)
    }

    private fun configureWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            // The cache is ignored, so each load goes to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Keeps page text at 100% zoom.
            textZoom = 100
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            webView.context.cacheDir.absolutePath
            allowFileAccess = true
            // Appends the scheme string from the registered AnalyticsService2 straight onto the
            // existing user agent, with no separator.
            userAgentString += BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme()
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(
                view: WebView,
                url: String,
            ) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
            }

            /**
             * Returning true stops the WebView from loading the URL; false lets it load in place.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // With the fragment detached there is no context to open anything, so the load is
                // blocked.
                val context = context ?: return true
                val uri: Uri = request?.url ?: return true
                val scheme = uri.scheme

                // A URI without a scheme is blocked and opened nowhere.
                return if (scheme == null) {
                    true
                } else if (uri.isOpaque) {
                    // 電話・メール等の不透明URIは外部アプリで開く
                    when (scheme) {
                        "tel" -> {
                            ExternalLinkOpener.dialPhone(context, uri)
                        }

                        "mailto" -> {
                            ExternalLinkOpener.openView(context, uri)
                        }

                        else -> {
                            ExternalLinkOpener.openViewUri(context, uri)
                        }
                    }

                    // Opaque URIs such as tel:123 or mailto:a@b are always consumed after being
                    // handed off.
                    true
                } else if (scheme == "http" || scheme == "https") {
                    // ユーザー操作によるメインフレームの遷移のみ判定する
                    if (request.isForMainFrame && request.hasGesture()) {
                        // Only the host is checked: x.onelink.me opens externally and example.com
                        // loads in the WebView. contains also matches a host such as
                        // a.onelink.me.other.
                        val host = uri.host
                        val isHandled =
                            host
                                ?.contains(".onelink.me") == true

                        if (isHandled) {
                            ExternalLinkOpener.openViewUri(context, uri)
                            true
                        } else {
                            false
                        }
                    } else {
                        // Subframe loads and loads without a user gesture get the default
                        // handling.
                        super.shouldOverrideUrlLoading(view, request)
                    }
                } else {
                    // Every other scheme is opened outside. A zenvolia link with host web also
                    // closes the dialog.
                    ExternalLinkOpener.openViewUri(context, uri)
                    if ((scheme == "zenvolia") && uri.host == "web") {
                        // アプリ内リンクの web ホストの場合はダイアログを閉じる
                        this@WebViewBottomDialog.dismissAllowingStateLoss()
                    }
                    true
                }
            }

        }
    }

    override fun onDestroyView() {
        // WebView を停止して親から外し、破棄する
        val webView = mDataBinding.webView
        // The WebView is stopped and removed from its parent before destroy, and all of this
        // happens before the base view teardown.
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * Called after the action button has already dismissed the dialog.
     */
    interface ActionListener {
        fun onAction()
    }

    companion object {
        private const val TAG: String = "WebViewBottomDialog"

        @JvmStatic
        fun newInstance(): WebViewBottomDialog {
            return WebViewBottomDialog()
        }
    }

    /**
     * The height builders all write heightPx and return this for chaining, so the last one called
     * wins.
     */
    fun withHeightPx(heightPx: Int): WebViewBottomDialog {
        this.heightPx = heightPx
        return this
    }

    fun withHeightDp(heightDp: Int): WebViewBottomDialog {
        this.heightPx = ViewUtils3.dpToPx(heightDp)
        return this
    }

    fun withHeightPercent(percent: Float): WebViewBottomDialog {
        val screenHeight = ScreenUtils2.screenHeight()
        // percent is a fraction: 0.6 of a 2000 px screen gives 1200, and toInt drops any
        // remainder.
        this.heightPx = (screenHeight * percent).toInt()
        return this
    }

    /**
     * Sets light status and navigation bar appearance on the dialog window as soon as it exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // システムバーの外観を設定
        dialog.window?.let { window ->
            SystemBarsHelper.setSystemBarColorsAndAppearance(window, isLightStatusBar = true, isLightNavigationBar = true)
        }
        return dialog
    }

    /**
     * The window fills the screen while the content is wrap_content at the bottom, so the
     * uncovered area belongs to the parent view that handles dismiss taps.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setGravity(Gravity.BOTTOM)
            val attributes = dialogWindow.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = attributes

            // Apply bottom container style for the content container
            (view?.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
                lp.gravity = Gravity.BOTTOM
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                view?.layoutParams = lp
            }

            if (isCancelable) {
                // Making the content clickable keeps taps on it from reaching the parent's dismiss
                // listener.
                view?.isClickable = true
                (view?.parent as? View)?.setOnClickListener {
                    // Tapping outside the content dismisses the dialog
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
