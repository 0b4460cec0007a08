/*
 * Hosts a web mini-game in a frame that stacks a cover image, a lazily created WebView, a loading
 * layer and a retry layer, and reports load and play statistics. bind stores the feed, link URL
 * and host, and the first setPageVisible(true) runs createWebView and then loadUrl; reloadWebView
 * rebuilds the WebView after its render process is gone. The commit callback, the finish callback
 * and the firstPaintReady bridge message all lead to tryReveal, which fades the overlays once;
 * loadGeneration tags each load so stale timeouts and reveal tasks do nothing. Touches start a
 * tracker session and a one-time item click, and destroy or reportSummary ends the session and
 * logs the close summary.
 */
package com.brimeto.android.note.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.ProductCardDetailItem
import com.brimeto.android.note.util.NotePlayableConfig
import com.google.android.material.imageview.ShapeableImageView

import org.json.JSONObject

import java.lang.ref.WeakReference
import java.util.UUID

import unnamed.ActivityAware
import unnamed.ClickThrottle
import unnamed.EventPage
import unnamed.FontWeightHelper
import unnamed.NoteClickParams
import unnamed.NoteItemClickRecorder
import unnamed.PlayableSessionTracker
import unnamed.PlayableWebHost
import unnamed.R
import unnamed.UrlRouter
import unnamed.dp
import unnamed.hide
import unnamed.show

/**
 * 小游戏容器：
 * - 封面 imageView + 黑色加载层 + 纯文本 Retry 错误层（无第二个图标）+ 懒创建 WebView。
 * - bridge `zenvoliaMiniToolAndroid`，注入 window.xhs / window.wx 兼容桥接。
 * - 全局 JS audio/video hook，支持外部静音/暂停/恢复。
 * - 内置渲染进程退出处理 / 白屏 watchdog / firstPaintReady 监听 / 游戏域跳转限制。
 * - WebView 上下滑：pageScroll bridge + CSS overflow-x:hidden。
 */
class NotePlayableContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), PlayableWebHost {

    /**
     * The bridge name is interpolated into the injected scripts, which call
     * window.<name>.postMessage, and it is removed again before the WebView is destroyed.
     */
    companion object {
        const val BRIDGE_NAME = "zenvoliaMiniToolAndroid"
    }

    /**
     * Child views built once in init, in this order from bottom to top: cover image, loading
     * overlay, error overlay.
     */
    private val coverImage: ShapeableImageView
    private val loadingOverlay: FrameLayout
    private val progressBar: ProgressBar
    private val loadingText: TextView
    private val errorOverlay: FrameLayout
    private val errorText: TextView
    private val retryButton: TextView

    /**
     * Created lazily by createWebView and set back to null by destroy and reloadWebView before the
     * old instance is destroyed; each script call checks it for null first.
     */
    private var webView: WebView? = null
    /**
     * Set once by setPageVisible when the first load starts. bind uses it with targetUrl to avoid
     * restarting a load of the same URL, and reportSummary uses it to detect a load that never
     * finished.
     */
    private var hasStartedInitialLoad: Boolean = false
    private var pageVisible: Boolean = false
    /**
     * Load-state flags that loadUrl resets. The timeout task gives up once pageCommitted or
     * revealed is true, and onContentClick replays the committed and finished states to a tracker
     * session that starts late.
     */
    private var pageCommitted: Boolean = false
    /**
     * Guards tryReveal, so the fade-out, the stage change and the loadMs measurement happen only
     * once per load.
     */
    private var revealed: Boolean = false
    private var pageFinished: Boolean = false
    /**
     * One-way flag set by destroy; after it, loads, scripts, bridge messages and pending tasks
     * return early, and getActiveWebView returns null.
     */
    private var destroyed: Boolean = false

    /**
     * Handles to posted Runnables, kept so each one can be removed before it is rescheduled, and
     * again by cancelPendingTasks on detach or summary.
     */
    private var timeoutTask: Runnable? = null
    private var pageCommitTask: Runnable? = null
    private var viewportFixTask: Runnable? = null
    /**
     * Incremented by every loadUrl and every main-frame redirect. Delayed tasks capture the value
     * and do nothing once it has moved on; for example, a timeout scheduled for generation 3 is
     * ignored after a redirect makes it 4.
     */
    private var loadGeneration: Int = 0
    /**
     * Last generation for which reportFailure logged a failure. Starting at -1 lets the first
     * failure of generation 1 through, while a second failure in the same generation is dropped.
     */
    private var reportedGeneration: Int = -1

    /**
     * 渲染进程退出后为 true，下次重试时先重建 WebView。
     */
    private var needsReload: Boolean = false

    /**
     * Session statistics collected from loads and touches; reportSummary sends them once in the
     * close summary payload.
     */
    private var pageStartTime: Long = 0L
    private var loadMs: Long = 0L
    private var firstTouchTime: Long = 0L
    private var touchCount: Int = 0
    private var touching: Boolean = false
    /**
     * Scroll position at the last bottom-bar change, compared with the current scrollY to measure
     * a swipe distance; each ACTION_DOWN resets it from the WebView.
     */
    private var lastScrollY: Int = 0
    private var hadAnomaly: Boolean = false
    private var itemClickReported: Boolean = false
    private var usedFullscreen: Boolean = false
    private var usedSnapshotShare: Boolean = false
    /**
     * Furthest stage reached. It moves from init to first_paint in tryReveal and to first_touch in
     * onContentClick; shareSnapshot sets snapshot_comment, and markUsedFullscreen sets
     * fullscreen_expand but never overwrites snapshot_comment.
     */
    private var stage: String = "init"
    /**
     * Empty unless a failure sets it to timeout_blank, load_error or process_terminated;
     * reportSummary falls back to leave_before_finish when a started page was never revealed.
     */
    private var abortReason: String = ""
    private var summaryReported: Boolean = false

    /**
     * Kept from earlier binds, because a later bind with an empty feedId does not clear it.
     */
    private var feedId: String = ""
    private var playableMode: String = "hero_stage"
    private var targetUrl: String = ""
    /**
     * Lowercased host of targetUrl; an empty value turns off the same-site check in
     * shouldOverrideUrlLoading.
     */
    private var gameHost: String = ""
    private var linkEntity: ProductCardDetailItem? = null
    /**
     * Held weakly; readers fall back to empty values or a null page once the referent has been
     * collected.
     */
    private var feedDetailRef: WeakReference<FeedDetail>? = null
    private var eventPageRef: WeakReference<EventPage>? = null

    /**
     * Fixed for the life of this view, so every tracker call uses the same id, including a session
     * started again after endSession.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * True from startSession in onContentClick until endSession in reportSummary; tracker calls
     * elsewhere in this class are made only while it is true.
     */
    private var reportingStarted = false
    private var fullscreen = false
    private var pendingSnapshot = false
    /**
     * Makes note_content_click fire at most once for this view.
     */
    private var goodsContentReported = false
    private var socialActionListener: ((String) -> Unit)? = null
    private var touchStateListener: ((Boolean) -> Unit)? = null
    private var shareSnapshotListener: ((Bitmap) -> Unit)? = null
    private var bottomBarListener: ((Boolean) -> Unit)? = null
    /**
     * Receives shortCode, the client URL, the ctm value and a completion callback; the Boolean
     * passed to that callback decides whether the item click counts as reported or may be retried
     * on the next touch.
     */
    private var silentItemClickListener: ((String, String, String?, (Boolean) -> Unit) -> Unit)? = null
    /**
     * Blocks further silent item-click requests while one is still waiting for its callback.
     */
    private var silentClickPending = false

    /**
     * Builds the layer stack in z-order; createWebView later inserts the WebView directly above
     * the cover, so both overlays stay on top of the page.
     */
    init {
        setBackgroundColor(Color.parseColor("#12161E"))
        clipChildren = true
        clipToPadding = true

        coverImage = ShapeableImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        }.also { addView(it) }

        loadingOverlay = FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#8C12161E"))
            // The loading layer is neither clickable nor focusable, so it does not claim touches
            // for itself.
            isClickable = false
            isFocusable = false
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        }.also { addView(it) }

        val loadingColumn = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = android.widget.FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
            setPaddingRelative(16.dp, 0, 16.dp, 0)
        }.also { loadingOverlay.addView(it) }

        progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
            layoutParams = android.widget.LinearLayout.LayoutParams(28.dp, 28.dp)
        }.also { loadingColumn.addView(it) }

        loadingText = TextView(context).apply {
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(Color.WHITE)
            FontWeightHelper.setFontWeight(this, 600, true)
            gravity = Gravity.CENTER
            maxLines = 2
            text = context.getString(R.string.origin_item_web_loading)
            layoutParams = android.widget.LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = 10.dp }
        }.also { loadingColumn.addView(it) }

        errorOverlay = FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#EB12161E"))
            // Hidden until reportFailure shows it; loadUrl and tryReveal hide it again.
            visibility = View.GONE
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        }.also { addView(it) }

        val errorColumn = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
            setPaddingRelative(20.dp, 0, 20.dp, 0)
        }.also { errorOverlay.addView(it) }

        errorText = TextView(context).apply {
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#CCCCCC"))
            gravity = Gravity.CENTER
            maxLines = 2
            text = context.getString(R.string.load_fail_retry)
            layoutParams = android.widget.LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )
        }.also { errorColumn.addView(it) }

        retryButton = TextView(context).apply {
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(Color.WHITE)
            FontWeightHelper.setFontWeight(this, 600, true)
            gravity = Gravity.CENTER
            minWidth = 110.dp
            minHeight = 36.dp
            setPaddingRelative(16.dp, 6.dp, 16.dp, 6.dp)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 18.dp.toFloat()
                setColor(Color.parseColor("#E5266A"))
            }
            text = context.getString(R.string.retry)
            layoutParams = android.widget.LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = 14.dp }
            // Throttled to one click per 600 ms, so rapid taps do not start several reloads.
            ClickThrottle.setOnClick(this, 600L) {
                reloadWebView()
            }
        }.also { errorColumn.addView(it) }
    }

    /**
     * 携带商品 + 卡片内容元数据。已 bind 过同一 link 时不重复触发首次加载。
     */
    fun bind(detailInfo: FeedDetail, link: ProductCardDetailItem?, mode: String, eventPage: EventPage?) {
        // A null eventPage leaves the previous page reference in place.
        feedDetailRef = WeakReference(detailInfo)
        if (eventPage != null) eventPageRef = WeakReference(eventPage)
        feedId = detailInfo.feedId.orEmpty().ifEmpty { feedId }
        // For example, if playableMode is already video_web_post, binding with hero_stage keeps
        // video_web_post, while any other non-empty mode replaces it; an empty mode never changes
        // it.
        if (mode.isNotEmpty()) {
            // 已是图文/视频/独立路由模式时，不被 hero_stage 覆盖。
            if (!(playableMode == "image_web_post" ||
                playableMode == "video_web_post" ||
                playableMode == "standalone_route") ||
                mode != "hero_stage"
            ) {
                playableMode = mode
            }
        }
        // The cover comes from the first media image, else the first plain image, else the video's
        // frame image; when there is none, the cover view keeps what it showed before.
        val cover = detailInfo.mediaImageList?.firstOrNull()?.imageUrl
            ?: detailInfo.imageList?.firstOrNull()
            ?: detailInfo.video?.videoImage
        if (!cover.isNullOrEmpty()) {
            try {
                Glide.with(context).load(cover).into(coverImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Without a link there is nothing to load, so only the loading overlay is shown, and only
        // when no load has started yet.
        if (link == null) {
            if (!hasStartedInitialLoad) {
                loadingOverlay.show()
                loadingOverlay.alpha = 1f
            }
            return
        }

        linkEntity = link
        val clientUrl = link.moduleData?.client_url.orEmpty()
        // Binding the same client URL again after its load has begun leaves targetUrl and gameHost
        // untouched, so the running page is not disturbed.
        val alreadyLoading = hasStartedInitialLoad && targetUrl == clientUrl
        if (!alreadyLoading) {
            targetUrl = clientUrl
            // If the URL cannot be parsed, gameHost becomes empty, which turns off the same-site
            // navigation check.
            gameHost = try {
                Uri.parse(clientUrl).host?.lowercase().orEmpty()
            } catch (e: Exception) {
                ""
            }
            // If the page became visible before any URL was known, the deferred first load starts
            // here.
            if (pageVisible && !hasStartedInitialLoad && targetUrl.isNotBlank()) {
                setPageVisible(true)
            }
        }
    }

    /** visible=true 时若从未加载则首次拉起。 */
    fun setPageVisible(isPageVisible: Boolean) {
        // Hiding pauses nothing here. Only the first visible call with a known URL creates and
        // loads the WebView; later calls just record the flag.
        pageVisible = isPageVisible
        if (isPageVisible) {
            if (!hasStartedInitialLoad && targetUrl.isNotBlank() && !destroyed) {
                hasStartedInitialLoad = true
                createWebView()
                loadUrl(targetUrl)
            }
        }
    }

    /** 全屏入口由上层切换，容器只负责记录状态。 */
    fun setFullscreen(isFullscreen: Boolean) {
        this.fullscreen = isFullscreen
    }

    fun markUsedFullscreen() {
        usedFullscreen = true
        if (stage != "snapshot_comment") {
            stage = "fullscreen_expand"
        }
    }

    fun destroy() {
        // The summary is reported before destroyed is set, because reportSummary pauses media
        // through pauseMedia, which returns early once destroyed is true.
        reportSummary()
        destroyed = true
        val wv = webView ?: return
        webView = null
        try {
            // The bridge is removed and loading stopped before the WebView leaves the hierarchy
            // and is destroyed; the catch keeps a failing teardown from throwing out of destroy.
            wv.removeJavascriptInterface(BRIDGE_NAME)
            wv.stopLoading()
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reloadWebView() {
        // Retry path for the error button and requestReload. The WebView is rebuilt only when its
        // render process is gone (needsReload) or none exists; otherwise the same instance reloads
        // targetUrl, and loadUrl resets the load flags and takes a new generation.
        if (targetUrl.isBlank() || destroyed) return
        if (needsReload || webView == null) {
            needsReload = false
            val oldWebView = webView
            // webView is cleared before createWebView, which returns early while a WebView is
            // still set.
            webView = null
            if (oldWebView != null) {
                try {
                    oldWebView.removeJavascriptInterface(BRIDGE_NAME)
                    (oldWebView.parent as? ViewGroup)?.removeView(oldWebView)
                    oldWebView.destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            createWebView()
        }
        loadUrl(targetUrl)
    }

    fun pauseMedia() {
        val wv = webView ?: return
        if (destroyed) return
        // The script is skipped while needsReload is true, since the renderer is gone. Otherwise
        // it pauses and mutes every audio and video element, suspends each AudioContext recorded
        // by the audio hook, and then onPause pauses the WebView itself.
        if (!needsReload) try {
            wv.evaluateJavascript(
                "try { document.querySelectorAll('audio,video').forEach(function(e){e.pause();e.muted=true;}); " +
                    "if(window.__fdAudioCtxs){window.__fdAudioCtxs.forEach(function(c){if(c && typeof c.suspend === 'function')c.suspend();});} } catch(e){}",
                null,
            )
            wv.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The tracker is told the session is inactive even when the script step was skipped.
        if (reportingStarted) PlayableSessionTracker.getInstance().setActive(sessionId, false)
    }

    fun resumeMedia() {
        val wv = webView ?: return
        if (destroyed) return
        try {
            // Only the WebView is resumed; elements muted by pauseMedia stay muted, and suspended
            // AudioContexts are not resumed here.
            wv.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (reportingStarted) PlayableSessionTracker.getInstance().setActive(sessionId, true)
    }

    /** 把互动结果回传给页面内的 window.__onHacooSocialAction。 */
    fun notifySocialAction(action: String) {
        if (destroyed) return
        val wv = webView ?: return
        try {
            // JSONObject.quote makes the action a quoted, escaped JavaScript string, so like
            // becomes the argument "like"; the call does nothing when the page defines no handler.
            wv.evaluateJavascript(
                "window.__onHacooSocialAction && window.__onHacooSocialAction(" + JSONObject.quote(action) + ");",
                null,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分享快照：
     * 用 PixelCopy 把宿主 Activity window 渲染出来的 WebView bitmap 拷出，调 listener 触发分享；不可用时直接 draw。
     */
    fun shareSnapshot() {
        val wv = webView ?: return
        if (destroyed) return
        val w = wv.width
        val h = wv.height
        // A WebView that has not been laid out is skipped before any state changes, since no
        // bitmap of zero size can be created.
        if (w <= 0 || h <= 0) return
        // Sharing counts as a content interaction, so it can start the tracker session and the
        // item-click reporting.
        onContentClick()
        usedSnapshotShare = true
        stage = "snapshot_comment"
        try {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val activity = findActivity(context)
            val window = activity?.window
            // PixelCopy needs API 26, a window and an attached WebView; without them, the WebView
            // is drawn into the bitmap directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && window != null && wv.isAttachedToWindow) {
                val loc = IntArray(2)
                wv.getLocationInWindow(loc)
                // The copied rect is the WebView's bounds in window coordinates; for example, a
                // 1080x1600 WebView at (0, 200) copies (0, 200) to (1080, 1800).
                val rect = Rect(loc[0], loc[1], loc[0] + w, loc[1] + h)
                PixelCopy.request(
                    window,
                    rect,
                    bitmap,
                    { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            shareSnapshotListener?.invoke(bitmap)
                        } else {
                            // If the copy fails, the same bitmap is filled by drawing the WebView
                            // instead; the callback runs on the main looper.
                            captureWebView(wv, bitmap)
                        }
                    },
                    Handler(Looper.getMainLooper()),
                )
            } else {
                captureWebView(wv, bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 上报 close_summary + 停止媒体。 */
    fun reportSummary() {
        // Pending tasks are cancelled and media paused on every call, but the summary event itself
        // is logged at most once per view.
        cancelPendingTasks()
        if (isAttachedToWindow) pauseMedia()
        if (reportingStarted && sessionId.isNotEmpty()) {
            PlayableSessionTracker.getInstance().endSession(sessionId)
            reportingStarted = false
        }
        if (summaryReported) return
        val fid = feedId.ifEmpty { feedDetailRef?.get()?.feedId.orEmpty() }
        // With neither a feed id nor a URL there is nothing to report, and summaryReported stays
        // false, so a later call can still send the summary.
        if (fid.isEmpty() && targetUrl.isEmpty()) return
        summaryReported = true
        // Play time runs from the first content touch until now; for example, a first touch at
        // 10000 ms and a summary at 25000 ms give 15000, and a difference of zero or less becomes
        // 0.
        val playMs = if (firstTouchTime > 0) {
            (System.currentTimeMillis() - firstTouchTime).takeIf { it > 0 } ?: 0L
        } else 0L
        // An explicit failure reason wins. Otherwise leave_before_finish is used only when a load
        // started but tryReveal never ran; in every other case the reason stays empty.
        val reason = abortReason.ifEmpty {
            if (!revealed && hasStartedInitialLoad) "leave_before_finish" else abortReason
        }
        // A result counts as obtained when the user touched at least once and no failure or
        // renderer loss was recorded.
        val gotResult = touchCount > 0 && !hadAnomaly
        val payload = buildMap<String, Any?> {
            put("feed_id", fid)
            put("mode", playableMode)
            put("game_url", targetUrl)
            put("stage_reached", stage)
            put("got_result", if (gotResult) 1 else 0)
            put("had_anomaly", if (hadAnomaly) 1 else 0)
            put("abort_reason", reason)
            put("itemclick_reported", if (itemClickReported) 1 else 0)
            put("used_fullscreen", if (usedFullscreen) 1 else 0)
            put("used_snapshot_share", if (usedSnapshotShare) 1 else 0)
            put("load_ms", loadMs)
            put("play_duration_ms", playMs)
            put("touch_count", touchCount)
        }
        trackEvent("note_playable_close_summary", GsonHolder.getGson().toJson(payload))
    }

    // ─── 配置回调 ───

    fun getOnSocialActionRequest(): ((String) -> Unit)? = socialActionListener

    fun setOnSocialActionRequest(listener: ((String) -> Unit)?) {
        socialActionListener = listener
    }

    fun getOnTouchStateChanged(): ((Boolean) -> Unit)? = touchStateListener

    fun setOnTouchStateChanged(listener: ((Boolean) -> Unit)?) {
        touchStateListener = listener
    }

    fun getOnSilentItemClickRequest(): ((String, String, String?, (Boolean) -> Unit) -> Unit)? = silentItemClickListener

    /** 首次点击内容后请求 silent-itemclick。 */
    fun setOnSilentItemClickRequest(listener: ((String, String, String?, (Boolean) -> Unit) -> Unit)?) {
        silentItemClickListener = listener
    }

    fun getOnShareSnapshotToComment(): ((Bitmap) -> Unit)? = shareSnapshotListener

    fun setOnShareSnapshotToComment(listener: ((Bitmap) -> Unit)?) {
        shareSnapshotListener = listener
    }

    fun getOnBottomBarVisibilityChanged(): ((Boolean) -> Unit)? = bottomBarListener

    /** 上滑 / 回到顶部时通知上层控制底栏显隐。 */
    fun setOnBottomBarVisibilityChanged(listener: ((Boolean) -> Unit)?) {
        bottomBarListener = listener
    }

    fun getFeedId(): String = feedId

    fun getPlayableMode(): String = playableMode

    fun getTargetGameURL(): String = targetUrl

    fun getLinkEntity(): ProductCardDetailItem? = linkEntity

    fun isFullscreen(): Boolean = fullscreen

    fun isPendingSnapshot(): Boolean = pendingSnapshot

    fun getHasStartedInitialLoad(): Boolean = hasStartedInitialLoad

    fun getWebView(): WebView? = webView

    // ─── PlayableWebHost 接口 ───

    override fun getActiveWebView(): WebView? = if (!destroyed && !needsReload) webView else null

    override fun runScript(js: String, callback: ValueCallback<String?>) {
        // Callers receive null instead of a result when there is no usable WebView, or when
        // evaluateJavascript throws.
        val wv = webView
        if (destroyed || needsReload || wv == null) {
            callback.onReceiveValue(null)
            return
        }
        try {
            wv.evaluateJavascript(js, callback)
        } catch (e: Exception) {
            callback.onReceiveValue(null)
        }
    }

    override fun onHostMessage(message: String) {
    }

    override fun requestReload() {
        reloadWebView()
    }

    /**
     * Only the posted tasks are cancelled on detach; the WebView and the tracker session stay
     * alive until destroy or reportSummary.
     */
    override fun onDetachedFromWindow() {
        cancelPendingTasks()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a real change to a non-zero size re-applies the viewport fix, for example a height
        // change from 1600 to 1400 px while the width stays 1080.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            scheduleViewportFix()
        }
    }

    // ─── 核心：构建 WebView 与加载 ───

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun createWebView() {
        // Does nothing while a WebView exists or after destroy, so a caller that wants a fresh
        // instance must clear webView first.
        if (webView != null || destroyed) return
        val wv = WebView(context)
        wv.setBackgroundColor(Color.parseColor("#12161E"))
        wv.isVerticalScrollBarEnabled = false
        wv.isHorizontalScrollBarEnabled = false
        wv.overScrollMode = View.OVER_SCROLL_NEVER
        // Cookies are accepted, including third-party cookies for this WebView; a failure here is
        // logged and the WebView is still built.
        try {
            val cookieManager = android.webkit.CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(wv, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        wv.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            textZoom = 100
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            // With multiple-window support on, window.open calls reach onCreateWindow, where
            // NoPopupChromeClient refuses them.
            setSupportMultipleWindows(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            databaseEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            // Media may start without a user gesture; pauseMedia and the audio hook are how the
            // host stops it.
            mediaPlaybackRequiresUserGesture = false
        }
        // JsBridge receives the JSON messages posted by the injected scripts.
        wv.addJavascriptInterface(JsBridge(), BRIDGE_NAME)
        wv.webViewClient = object : WebViewClient() {
            // Reveal follows 180 ms after commit, unless firstPaintReady or onPageFinished reveals
            // the page sooner.
            override fun onPageCommitVisible(webView: WebView?, url: String?) {
                super.onPageCommitVisible(webView, url)
                if (destroyed || webView == null) return
                pageCommitted = true
                if (reportingStarted) PlayableSessionTracker.getInstance().onPageCommitted(sessionId)
                manuallyInjectBridge(webView)
                // The captured generation stops a task from an earlier load from revealing a newer
                // one.
                val generation = loadGeneration
                pageCommitTask?.let { removeCallbacks(it) }
                val task = Runnable {
                    if (!destroyed && loadGeneration == generation) tryReveal()
                }
                pageCommitTask = task
                postDelayed(task, 180)
            }

            // Finishing also counts as committed, so a page without a commit callback still stops
            // the timeout. Re-injecting the scripts does not stack hooks, because each script
            // checks its own marker first.
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                if (destroyed || webView == null) return
                pageCommitted = true
                pageFinished = true
                tryReveal()
                if (reportingStarted) PlayableSessionTracker.getInstance().onPageFinished(url ?: targetUrl, sessionId)
                manuallyInjectBridge(webView)
                scheduleViewportFix()
            }

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                if (destroyed || webView == null) return
                // 页面开始加载时即注入 audio hook 与桥接脚本。
                manuallyInjectBridge(webView)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (destroyed) return
                // Subresource failures are ignored; only a main-frame error shows the retry layer
                // and logs a load failure.
                if (request?.isForMainFrame != true) return
                val code = error?.errorCode ?: -1
                val desc = error?.description?.toString() ?: "navigation_failed"
                reportFailure("AndroidWebViewError", code, desc)
            }

            // Returning true keeps the app process alive. The dead WebView stays in place, but
            // needsReload makes scripts skip it and makes the next retry replace it; didCrash is
            // read only on API 26 and above.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                needsReload = true
                hadAnomaly = true
                if (reportingStarted) {
                    val didCrash = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail?.didCrash() == true
                    PlayableSessionTracker.getInstance().onRenderProcessGone(view?.url ?: targetUrl, sessionId, didCrash)
                }
                // reportFailure maps this code to load_error, so the reason is overwritten right
                // after it.
                reportFailure("WKProcessTerminated", -2000, "webcontent_process_terminated")
                abortReason = "process_terminated"
                return true
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A request without a URL is blocked. Links the config marks for native routing
                // open through the app router after media is paused, and schemes other than http,
                // https, about, blob and data are blocked.
                val uri = request?.url ?: return true
                val urlString = uri.toString()
                val scheme = uri.scheme?.lowercase().orEmpty()
                if (NotePlayableConfig.shouldRouteNatively(urlString)) {
                    pauseMedia()
                    UrlRouter.build(urlString).navigate(context)
                    return true
                }
                if (scheme != "http" && scheme != "https" && scheme != "about" && scheme != "blob" && scheme != "data") {
                    return true
                }
                // A main-frame redirect starts a new generation with a fresh timeout, so a commit
                // task or timeout from before the redirect no longer applies, and a new failure
                // can be reported.
                if (request.isForMainFrame && request.isRedirect) {
                    loadGeneration += 1
                    scheduleTimeout(loadGeneration)
                }
                // Top-level navigations the user tapped must stay on the game's site. With
                // gameHost play.example.com, a tap to cdn.play.example.com or example.com loads,
                // but a tap to other.org is blocked; redirects and script-started navigations are
                // not checked.
                if (request.isForMainFrame && request.hasGesture() && !request.isRedirect) {
                    val host = uri.host?.lowercase().orEmpty()
                    val sameGameHost = gameHost.isEmpty() || isSameSiteHost(host, gameHost)
                    if (!sameGameHost) {
                        return true
                    }
                }
                return false
            }
        }
        wv.webChromeClient = NoPopupChromeClient()

        // 把 WebView 内的上下滑动回传给上层，控制底栏显隐。
        wv.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            if (destroyed) return@setOnScrollChangeListener
            // Any horizontal offset is undone at once, keeping the page at x = 0.
            if (scrollX != 0) wv.scrollTo(0, scrollY)
            // contentHeight is in CSS pixels, so it is multiplied by the scale before it is
            // compared with the view height in physical pixels.
            val contentHeight = try {
                (wv.contentHeight * wv.scale).toInt()
            } catch (e: Exception) {
                0
            }
            val viewportHeight = wv.height
            // Pages whose content exceeds the viewport by no more than 80 dp never change the
            // bottom bar.
            val scrollable = contentHeight - viewportHeight > 80.dp
            if (!scrollable) return@setOnScrollChangeListener
            // Within 4 dp of the top the bar is shown at any time. While a finger is down,
            // scrolling down more than 14 dp past lastScrollY (and beyond 16 dp) hides it, and
            // scrolling up more than 14 dp shows it. At density 3, for example, a move from 300 to
            // 350 px is 50 px, above the 42 px threshold, so the bar is hidden.
            when {
                scrollY <= 4.dp -> {
                    lastScrollY = scrollY
                    bottomBarListener?.invoke(false)
                }
                touching && scrollY - lastScrollY > 14.dp && scrollY > 16.dp -> {
                    lastScrollY = scrollY
                    bottomBarListener?.invoke(true)
                }
                touching && lastScrollY - scrollY > 14.dp -> {
                    lastScrollY = scrollY
                    bottomBarListener?.invoke(false)
                }
            }
        }

        // 把 webview 插入封面图上方、loading overlay 下方
        addView(wv, indexOfChild(coverImage) + 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView = wv
    }

    private fun loadUrl(url: String) {
        val wv = webView ?: return
        if (destroyed) return
        // Each load resets the reveal flags, shows the loading layer at full opacity and takes a
        // new generation, so callbacks and tasks from the previous load are ignored; the timeout
        // is scheduled after the load is issued.
        pageCommitted = false
        revealed = false
        pageFinished = false
        errorOverlay.hide()
        loadingOverlay.show()
        loadingOverlay.alpha = 1f
        pageStartTime = System.currentTimeMillis()
        loadGeneration += 1
        try {
            wv.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        scheduleTimeout(loadGeneration)
    }

    private fun scheduleTimeout(targetGen: Int) {
        val timeoutSeconds = NotePlayableConfig.loadTimeoutSeconds()
        // The configured seconds become milliseconds, for example 8 seconds gives an 8000 ms
        // delay; only one timeout is pending at a time.
        val delayMs = (timeoutSeconds * 1000.0).toLong()
        timeoutTask?.let { removeCallbacks(it) }
        val task = Runnable {
            // A failure fires only for the current generation, only when nothing has been
            // committed or revealed, and only while the view is attached and its window visible;
            // otherwise the timeout lapses and is not rescheduled.
            if (destroyed || loadGeneration != targetGen) return@Runnable
            if (pageCommitted || revealed) return@Runnable
            if (!isAttachedToWindow || windowVisibility != View.VISIBLE) return@Runnable
            try {
                webView?.stopLoading()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            reportFailure("FDPlayableTimeout", -1001, "timeout_before_didCommitNavigation")
        }
        timeoutTask = task
        postDelayed(task, delayMs)
    }

    /** 失败后展示纯文字 Retry，并上报 note_playable_load_fail。 */
    private fun reportFailure(domain: String, code: Int, diagnosis: String) {
        // One failure per generation: a main-frame error followed by the timeout for the same load
        // is logged once.
        if (reportedGeneration == loadGeneration) return
        reportedGeneration = loadGeneration
        hadAnomaly = true
        // Only the timeout code -1001 maps to timeout_blank; every other code, including -2000 for
        // a lost renderer, maps to load_error.
        abortReason = if (code == -1001) "timeout_blank" else "load_error"
        loadingOverlay.hide()
        errorOverlay.show()
        val payload = linkedMapOf<String, Any?>(
            "feed_id" to feedId.ifEmpty { feedDetailRef?.get()?.feedId.orEmpty() },
            "game_url" to targetUrl,
            "error_domain" to domain,
            "error_code" to code,
            "diagnosis" to diagnosis,
        )
        trackEvent("note_playable_load_fail", GsonHolder.getGson().toJson(payload))
    }

    private fun tryReveal() {
        // The error layer is hidden even when the page is already revealed, so a late
        // firstPaintReady clears an error shown after reveal.
        errorOverlay.hide()
        if (revealed) return
        revealed = true
        // loadMs is measured only on the first reveal in the view's life; for example, a load
        // started at 5000 ms and revealed at 6200 ms gives 1200.
        if (pageStartTime > 0 && loadMs == 0L) {
            loadMs = (System.currentTimeMillis() - pageStartTime).coerceAtLeast(0)
        }
        if (stage == "init") stage = "first_paint"
        scheduleViewportFix()
        // Both layers fade out over 180 ms and are then hidden with their opacity restored, so a
        // later loadUrl can show the loading layer at full opacity.
        loadingOverlay.animate().alpha(0f).setDuration(180)
            .withEndAction {
                loadingOverlay.hide()
                loadingOverlay.alpha = 1f
            }.start()
        coverImage.animate().alpha(0f).setDuration(180)
            .withEndAction {
                coverImage.hide()
                coverImage.alpha = 1f
            }.start()
    }

    /**
     * Re-applies the viewport script after layout changes. It is skipped until the view has a
     * size, only the latest request survives, and the task checks the state again because it runs
     * later on the main thread.
     */
    fun scheduleViewportFix() {
        val wv = webView ?: return
        if (destroyed || needsReload || width <= 0 || height <= 0) return
        viewportFixTask?.let { removeCallbacks(it) }
        val task = Runnable {
            if (!destroyed && !needsReload && width > 0 && height > 0) {
                injectViewportScript(wv)
            }
        }
        viewportFixTask = task
        post(task)
    }

    /**
     * Clears all three posted tasks; onDetachedFromWindow and reportSummary call it.
     */
    private fun cancelPendingTasks() {
        timeoutTask?.let { removeCallbacks(it) }
        timeoutTask = null
        pageCommitTask?.let { removeCallbacks(it) }
        pageCommitTask = null
        viewportFixTask?.let { removeCallbacks(it) }
        viewportFixTask = null
    }

    private fun injectViewportScript(wv: WebView) {
        // 按容器高度修正页面视口高度，并触发 resize。
        val density = resources.displayMetrics.density.coerceAtLeast(1f)
        // Container height in CSS pixels, used only when window.innerHeight is unavailable; for
        // example, 1920 px at density 3 gives 640.
        val heightCss = (height / density).toInt()
        // The script publishes the height as --fd-vh and gives .app and #app roots that minimum
        // height. When html or body hide vertical overflow, it also fixes their height. It clears
        // an inline max-height on #fig and fires resize so the page lays out again.
        val js = """
            try {
              var h = Math.round(window.innerHeight || $heightCss);
              document.documentElement.style.setProperty('--fd-vh', h + 'px');
              var bodyOv = document.body ? window.getComputedStyle(document.body).overflowY : '';
              var htmlOv = document.documentElement ? window.getComputedStyle(document.documentElement).overflowY : '';
              var isFixedStage = (bodyOv === 'hidden' || htmlOv === 'hidden');
              var roots = document.querySelectorAll('.app, #app');
              for (var i = 0; i < roots.length; i++) {
                roots[i].style.minHeight = h + 'px';
                if (isFixedStage) {
                  roots[i].style.height = h + 'px';
                }
              }
              var fig = document.getElementById('fig');
              if (fig && fig.style && fig.style.maxHeight) {
                fig.style.maxHeight = '';
              }
              window.dispatchEvent(new Event('resize'));
            } catch(e) {}
        """.trimIndent()
        try {
            wv.evaluateJavascript(js, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 注入音频 hook + window.xhs / window.wx 桥接，再注入横向锁定与滚动回传脚本。
     */
    private fun manuallyInjectBridge(wv: WebView) {
        // The audio hook runs before the scroll script. Repeated calls from the three page
        // callbacks do not stack listeners, but each one posts firstPaintReady again, which
        // tryReveal ignores after the first reveal.
        try {
            wv.evaluateJavascript(getAudioHookScript(), null)
            wv.evaluateJavascript(getScrollScript(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** CSS 锁横向 + pageScroll/firstPaintReady 回传。 */
    private fun getScrollScript(): String {
        // Adds the overflow-locking style once by its id. A missing viewport meta is added, and
        // one that sets a fixed pixel width is replaced, with a device-width viewport. One
        // capturing scroll listener is bound; it posts pageScroll messages using thresholds of 4,
        // 16 and 20 CSS px and needs more than 80 px of scroll range. firstPaintReady is posted on
        // the next animation frame.
        return """
            try {
              (function() {
                if (!document.getElementById('__fd_playable_no_x_scroll')) {
                  var st = document.createElement('style');
                  st.id = '__fd_playable_no_x_scroll';
                  st.textContent = 'html, body { overflow-x: hidden !important; max-width: 100vw !important; overscroll-behavior-x: none !important; -webkit-text-size-adjust: 100% !important; } ins.adsbygoogle, [id^="google_ads"], iframe[src*="doubleclick"], iframe[src*="googlesyndication"] { display: none !important; }';
                  (document.head || document.documentElement).appendChild(st);
                }
                var vp = document.querySelector('meta[name="viewport"]');
                if (!vp) {
                  vp = document.createElement('meta');
                  vp.name = 'viewport';
                  vp.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no, viewport-fit=cover';
                  (document.head || document.documentElement).appendChild(vp);
                } else if (vp.content && /width\s*=\s*\d+/i.test(vp.content)) {
                  vp.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no, viewport-fit=cover';
                }
                window.scrollTo(0, window.scrollY || 0);
                if (!window.__fdScrollBound) {
                  window.__fdScrollBound = true;
                  window.addEventListener('scroll', function(e) {
                    try {
                      var el = (!e || e.target === document || e.target === window) ? (document.scrollingElement || document.documentElement || document.body) : e.target;
                      if (!el || typeof el.scrollTop !== 'number') return;
                      var maxScroll = (el.scrollHeight || 0) - (el.clientHeight || window.innerHeight || 0);
                      if (maxScroll <= 80) return;
                      var top = el.scrollTop;
                      if (typeof el.__fdLastScrollTop !== 'number') {
                        el.__fdLastScrollTop = 0;
                      }
                      var prev = el.__fdLastScrollTop;
                      var dy = top - prev;
                      if (top <= 4) {
                        el.__fdLastScrollTop = top;
                        if (window.zenvoliaMiniToolAndroid && typeof window.zenvoliaMiniToolAndroid.postMessage === 'function') {
                          window.zenvoliaMiniToolAndroid.postMessage(JSON.stringify({action: 'pageScroll', hidden: false, atTop: true}));
                        }
                      } else if (dy > 16 && top > 20) {
                        el.__fdLastScrollTop = top;
                        if (window.zenvoliaMiniToolAndroid && typeof window.zenvoliaMiniToolAndroid.postMessage === 'function') {
                          window.zenvoliaMiniToolAndroid.postMessage(JSON.stringify({action: 'pageScroll', hidden: true, atTop: false}));
                        }
                      } else if (dy < -16) {
                        el.__fdLastScrollTop = top;
                        if (window.zenvoliaMiniToolAndroid && typeof window.zenvoliaMiniToolAndroid.postMessage === 'function') {
                          window.zenvoliaMiniToolAndroid.postMessage(JSON.stringify({action: 'pageScroll', hidden: false, atTop: false}));
                        }
                      }
                    } catch(err) {}
                  }, {capture: true, passive: true});
                }
                var notifyReady = function() {
                  try {
                    if (window.zenvoliaMiniToolAndroid && typeof window.zenvoliaMiniToolAndroid.postMessage === 'function') {
                      window.zenvoliaMiniToolAndroid.postMessage(JSON.stringify({action: 'firstPaintReady'}));
                    }
                  } catch(e) {}
                };
                if (typeof requestAnimationFrame === 'function') {
                  requestAnimationFrame(notifyReady);
                } else {
                  notifyReady();
                }
              })();
            } catch(e) {}
        """.trimIndent()
    }

    private fun getAudioHookScript(): String {
        // Replaces AudioContext with a wrapper that records each new context in
        // window.__fdAudioCtxs for pauseMedia, and routes
        // window.webkit.messageHandlers.zenvoliaMiniTool to this bridge. It installs a Proxy as
        // window.xhs and window.wx when those are absent: share and saveImageToPhotosAlbum post an
        // action and report success at once, getSystemInfo returns the window size, the storage
        // calls use localStorage, and any other method just calls success. then and toJSON read as
        // undefined, so the proxy is not taken for a promise.
        val bridgeName = BRIDGE_NAME
        return """
            try {
              if (!window.__fdAudioCtxs) {
                window.__fdAudioCtxs = [];
                var OrigAC = window.AudioContext || window.webkitAudioContext;
                if (OrigAC) {
                  var WrappedAC = function() {
                    var inst = new (Function.prototype.bind.apply(OrigAC, [null].concat(Array.prototype.slice.call(arguments))))();
                    window.__fdAudioCtxs.push(inst);
                    return inst;
                  };
                  WrappedAC.prototype = OrigAC.prototype;
                  window.AudioContext = window.webkitAudioContext = WrappedAC;
                }
              }
              var postNative = function(payload) {
                try {
                  if (window.$bridgeName && typeof window.$bridgeName.postMessage === 'function') {
                    window.$bridgeName.postMessage(JSON.stringify(payload || {}));
                  }
                } catch(e) {}
              };
              if (!window.webkit) window.webkit = {};
              if (!window.webkit.messageHandlers) window.webkit.messageHandlers = {};
              if (!window.webkit.messageHandlers.zenvoliaMiniTool) {
                window.webkit.messageHandlers.zenvoliaMiniTool = { postMessage: postNative };
              }
              if (typeof Proxy !== 'undefined') {
                var bridgeProxy = new Proxy({}, {
                  get: function(target, prop) {
                    if (prop === 'then' || prop === 'toJSON' || typeof prop === 'symbol') return undefined;
                    return function(opts) {
                      opts = opts || {};
                      if (prop === 'saveImageToPhotosAlbum' || prop === 'share') {
                        postNative({action: String(prop)});
                        if (typeof opts.success === 'function') opts.success({});
                      } else if (prop === 'getSystemInfo' || prop === 'getSystemInfoSync') {
                        var info = {platform: 'android', windowWidth: window.innerWidth, windowHeight: window.innerHeight, language: navigator.language};
                        if (typeof opts.success === 'function') opts.success(info);
                        return info;
                      } else if (prop === 'setStorageSync' && opts.key) {
                        try { localStorage.setItem(opts.key, JSON.stringify(opts.data)); } catch(e){}
                      } else if (prop === 'getStorageSync' && opts.key) {
                        try { return JSON.parse(localStorage.getItem(opts.key) || 'null'); } catch(e){ return null; }
                      } else {
                        if (typeof opts.success === 'function') opts.success({});
                      }
                    };
                  }
                });
                if (!window.xhs) window.xhs = bridgeProxy;
                if (!window.wx) window.wx = bridgeProxy;
              }
            } catch(e) {}
        """.trimIndent()
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun postMessage(jsonStr: String?) {
            // Blank or malformed JSON, and JSON without an action, is dropped silently.
            if (jsonStr.isNullOrBlank()) return
            val payload = try {
                GsonHolder.getGson().fromJson(jsonStr, PlayableBridgePayload::class.java)
            } catch (e: Exception) {
                null
            } ?: return
            val action = payload.action ?: return
            post {
                if (destroyed) return@post
                when (action) {
                    "pageScroll" -> {
                        val hidden = payload.hidden == true
                        val atTop = payload.atTop == true
                        // When no finger is down, only a top-reached message gets through and
                        // shows the bar; messages that hide the bar or report a non-top position
                        // are ignored, so scrolling driven by the page cannot toggle the bar.
                        if (!touching && (hidden || !atTop)) return@post
                        bottomBarListener?.invoke(hidden)
                    }
                    "firstPaintReady" -> tryReveal()
                    "saveImageToPhotosAlbum", "share" -> {
                        // 截取快照并交给 onShareSnapshotToComment。
                        shareSnapshot()
                    }
                    "like", "collect" -> {
                        // 收起底栏，互动交给上层处理。
                        bottomBarListener?.invoke(false)
                        socialActionListener?.invoke(action)
                    }
                }
            }
        }
    }

    // ─── 点击与互动 ───

    /**
     * dispatchTouchEvent 优先于任何 WebView 自身消费，确保 ROOT 层就能拿到点击用于上报。
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touches are recorded before the WebView sees them, and the event is always passed on, so
        // counting never consumes input. Each ACTION_DOWN counts one touch and may start the
        // session and the item click; UP or CANCEL ends the touching state that the scroll rules
        // use.
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                lastScrollY = webView?.scrollY ?: 0
                touchCount += 1
                onContentClick()
                touchStateListener?.invoke(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                touchStateListener?.invoke(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Does nothing until a link is bound. The stage moves to first_touch only from init or
     * first_paint.
     */
    fun onContentClick() {
        val link = linkEntity ?: return
        if (firstTouchTime <= 0) firstTouchTime = System.currentTimeMillis()
        if (stage == "init" || stage == "first_paint") stage = "first_touch"
        // The tracker session starts with the first interaction; if the WebView has already
        // committed or finished, those events are replayed so the session still receives them.
        if (!reportingStarted && targetUrl.isNotBlank()) {
            reportingStarted = true
            PlayableSessionTracker.getInstance().startSession(sessionId, targetUrl, "note_detail", null)
            webView?.let {
                PlayableSessionTracker.getInstance().attachWebView(it, sessionId)
                PlayableSessionTracker.getInstance().setActive(sessionId, true)
                PlayableSessionTracker.getInstance().bindPage(
                    targetUrl,
                    targetUrl,
                    sessionId,
                    it,
                    this,
                    eventPageRef?.get(),
                )
                if (pageCommitted || revealed) PlayableSessionTracker.getInstance().onPageCommitted(sessionId)
                if (pageFinished) PlayableSessionTracker.getInstance().onPageFinished(targetUrl, sessionId)
            }
        }
        // After the session setup, reporting stops once the item click has succeeded or while a
        // request is pending.
        if (itemClickReported || silentClickPending) return

        val fid = feedId.ifEmpty { feedDetailRef?.get()?.feedId.orEmpty() }
        val moduleUrl = link.moduleUrl.orEmpty()
        // shortCode falls back to the module URL when it is empty; the content-click id prefers
        // moduleUrl, then shortCode, then the client URL.
        val shortCode = link.moduleData?.shortCode?.takeIf { it.isNotEmpty() } ?: moduleUrl
        val rawUrl = link.moduleData?.client_url.orEmpty()
        val ctmValue = link.moduleData?.ctm

        // note_content_click fires once per view even when feedId is empty, but the item-click
        // record needs a feedId.
        if (!goodsContentReported) {
            goodsContentReported = true
            val spar = NoteClickParams.build(
                "goods_link",
                moduleUrl.ifEmpty { shortCode.ifEmpty { rawUrl } },
                fid,
            )
            trackEvent("note_content_click", spar)
            if (fid.isNotEmpty()) {
                NoteItemClickRecorder.record(fid, link.moduleData?.item_id)
            }
        }

        // 必须拿到 feedId 才去触发静默上报
        if (fid.isEmpty()) {
            return
        }

        val listener = silentItemClickListener
        if (listener != null) {
            silentClickPending = true
            // On failure the pending flag is cleared, so the next touch can retry; on success
            // itemClickReported stops further requests and appears in the summary.
            listener(shortCode, rawUrl, ctmValue) { success ->
                if (success) {
                    itemClickReported = true
                    silentClickPending = false
                } else {
                    silentClickPending = false
                }
            }
        }
    }

    // ─── helpers ───

    private fun trackEvent(aid: String, aparJson: String?) {
        // Events are logged against the current page when it is an ActivityAware, otherwise with a
        // null page; logging errors are caught and printed.
        if (aid.isEmpty()) return
        try {
            EventCenter.getInstance().logEvent(eventPageRef?.get() as? ActivityAware, aid, aparJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun captureWebView(wv: WebView, bitmap: Bitmap) {
        // Draws the WebView into the given bitmap and hands it to the share listener; used when
        // PixelCopy is unavailable or fails.
        try {
            val canvas = Canvas(bitmap)
            wv.draw(canvas)
            shareSnapshotListener?.invoke(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isSameSiteHost(host: String, baseHost: String): Boolean {
        // Empty hosts never match. Equal hosts match, and either host may be a subdomain of the
        // other: a.game.com matches game.com and game.com matches a.game.com, but badgame.com does
        // not match game.com because of the required dot.
        if (host.isEmpty() || baseHost.isEmpty()) return false
        return host == baseHost || host.endsWith(".$baseHost") || baseHost.endsWith(".$host")
    }

    private fun findActivity(ctx: Context): Activity? {
        // Unwraps ContextWrapper layers until an Activity is found, and returns null for an
        // application or any other non-Activity context.
        var current = ctx
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
