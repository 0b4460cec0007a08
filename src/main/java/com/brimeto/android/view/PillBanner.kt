/*
 * Shows a single rounded banner at the top of whichever activity is in front, hides it after a
 * timeout, and carries it across activity changes. show and dismiss both run on the main thread.
 * showPill stores the text, the emphasis and an elapsedRealtime deadline in the object's fields,
 * registers a global lifecycle callback once, arms the timer and mounts a new TextView on the top
 * activity's decor view. When another activity resumes while time remains, the callback builds a
 * fresh view there and re-arms the timer for the remaining time only. Dismissal clears all state
 * before removing the view.
 */
package com.brimeto.android.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import java.lang.ref.WeakReference
import unnamed.AnalyticsService2
import unnamed.BridgeRegistry
import unnamed.DensityUtils
import unnamed.OnLayoutRunner
import unnamed.ViewInsetsHelper
import androidx.core.view.WindowInsetsCompat

/**
 * 全局 Pill —— 多 Activity 间保持同步。
 *
 * 设计要点：
 * 1. 单例持有当前 PILL View（顶部居中、胶囊圆角、白字）。
 * 2. ActivityLifecycleCallbacks（注册到全局 [Application]）监听 onActivityResumed：
 *    - 新 Activity 落地时把 PILL View 重新挂到目标 Activity 的 decorView；
 *    - 若 PILL 仍在展示期（[remainingMs] > 0）则重新拉起自动消失定时器。
 * 3. 同一时刻仅允许一个 PILL；[show] 连续调用会直接覆盖内容并重置倒计时。
 */
object PillBanner {

    private const val DEFAULT_DURATION_MS = 3_000L
    private const val ANIM_MS = 320L

    // 顶部居中时距离安全区的顶部间距。
    private const val TOP_GAP_DP = 8f
    /**
     * Used both as the layout margin and to cap the text width; at density 3 on a 1080px screen,
     * maxWidth is 1080 - 2 * 96 = 888px.
     */
    private const val SIDE_MARGIN_DP = 32f
    private const val H_PADDING_DP = 20f
    private const val V_PADDING_DP = 14f
    private const val MIN_HEIGHT_DP = 48f

    // 胶囊背景色（配白字）。
    private const val BG_COLOR = 0xFF449AD8.toInt()

    /**
     * Carries the auto-dismiss timer and any calls made off the main thread, so all state changes
     * happen on one thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * showing, lastText, lastEmphasized and deadlineElapsed are read by the lifecycle callback to
     * rebuild the pill on a newly resumed activity, and performDismiss clears all four.
     */
    private var showing: Boolean = false
    private var lastText: CharSequence? = null
    private var lastEmphasized: String? = null

    /**
     * Held weakly so this singleton does not keep a view or its activity reachable after the
     * activity goes away.
     */
    private var currentView: WeakReference<View?>? = null
    private var currentActivity: WeakReference<Activity?>? = null

    /**
     * The deadline is measured on elapsedRealtime, which keeps counting during deep sleep, so time
     * spent in the background still uses up the display time.
     */
    private var deadlineElapsed: Long = 0L
    private var lifecycleRegistered: Boolean = false

    /**
     * The same instance is posted and removed each time, so removeCallbacks cancels any pending
     * auto-dismiss.
     */
    private val warnedDismiss: Runnable = Runnable { dismiss(true) }

    /**
     * 展示 PILL。若已有一条 PILL 正在展示会被覆盖（内容替换 + 倒计时重置）。
     * @param text 主文案，例如 "Your card has been declined"
     * @param emphasizedSubstring 可选加粗的子串，例如 "declined"
     * @param durationMs 自动消失时长；默认 3000ms。
     */
    fun show(
        text: CharSequence,
        emphasizedSubstring: String? = null,
        durationMs: Long = DEFAULT_DURATION_MS
    ) {
        // Blank text returns before any state changes, so a pill that is already showing stays as
        // it is.
        if (text.isBlank()) return
        ensureMainThread { showPill(text, emphasizedSubstring, durationMs) }
    }

    /**
     * 取消当前 PILL；取消后不会在其他 Activity 落地时重新挂上。
     */
    fun dismiss(animated: Boolean = true) {
        ensureMainThread { performDismiss(animated) }
    }

    private fun showPill(
        text: CharSequence,
        emphasized: String?,
        durationMs: Long
    ) {
        // 同一时刻单一 PILL：先把旧的彻底移除，再展示新的（保持单一出口）
        dismiss(animated = false)

        lastText = text
        lastEmphasized = emphasized
        // A negative duration counts as 0. In that case scheduleDismiss sees 0ms left and
        // dismisses at once, so attachTo finds lastText null and mounts nothing.
        deadlineElapsed = SystemClock.elapsedRealtime() + durationMs.coerceAtLeast(0L)
        showing = true
        ensureLifecycle()
        // Armed before mounting, so the countdown runs even when no activity is available yet.
        scheduleDismiss()

        // 当前 Activity 存在时立即挂上 PILL
        val activity = ActivityUtils.getTopActivity()
        // A finishing or destroyed top activity is skipped; the resume callback mounts the pill
        // later if time remains.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            attachTo(activity, animateIn = true)
        }
        // 若当前没有 Activity，ActivityLifecycleCallbacks.onActivityResumed 会在第一个落地时回灌，见 ensureLifecycle。
    }

    /**
     * State is cleared before the view is touched, so a show or resume arriving during the exit
     * animation never sees this view as current.
     */
    private fun performDismiss(animated: Boolean) {
        mainHandler.removeCallbacks(warnedDismiss)
        showing = false
        lastText = null
        lastEmphasized = null
        deadlineElapsed = 0L

        val view = currentView?.get() ?: run {
            currentView = null
            currentActivity = null
            return
        }
        currentView = null
        currentActivity = null

        val parent = view.parent as? ViewGroup
        if (animated && parent != null) {
            // Moves the pill until its bottom edge reaches the top of the parent; with top 100px
            // and height 48px the target is -148px.
            val outY = -(view.top + view.height).toFloat()
            view.animate()
                .alpha(0f)
                .translationY(outY)
                .setDuration(ANIM_MS)
                .setListener(object : AnimatorListenerAdapter() {
                    // Reads the parent again at the end, because the view may already have been
                    // detached elsewhere while the animation ran.
                    override fun onAnimationEnd(animation: Animator) {
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
                })
                .start()
        } else {
            parent?.removeView(view)
        }
    }

    /** 把 PILL 附到目标 Activity 的 decorView 顶部；旧的 PILL View 会先被摘除。 */
    private fun attachTo(activity: Activity, animateIn: Boolean) {
        // Without a stored text there is nothing to show; this happens after a dismiss.
        val text = lastText ?: return
        // The old view is detached without animation and never reused; each activity gets a newly
        // built view.
        val existing = currentView?.get()

        // 先从旧 parent detach，再插到新 decorView
        (existing?.parent as? ViewGroup)?.removeView(existing)

        val decorView = activity.window?.decorView as? ViewGroup ?: return
        val view = createPill(activity, text, lastEmphasized)

        val side = SIDE_MARGIN_DP.dp
        val gap = TOP_GAP_DP.dp
        // The first top margin comes from the current insets; the listener below corrects it once
        // real insets are delivered.
        val safeTop = safeTopInset(activity, activity.window.decorView)

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            marginStart = side
            marginEnd = side
            topMargin = safeTop + gap
        }

        // insets 变化时按最新的安全区重算顶部间距
        ViewInsetsHelper.setOnApplyWindowInsetsListener(view) { v, insets ->
            val top = maxOf(
                statusBarHeightResource(v.context),
                maxOf(
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top
                )
            ) + gap
            val params = v.layoutParams as? FrameLayout.LayoutParams
            // layoutParams is reassigned only when the margin actually changes, which avoids extra
            // layout passes on repeated insets callbacks.
            if (params != null && params.topMargin != top) {
                params.topMargin = top
                v.layoutParams = params
            }
            // The insets are returned unchanged.
            insets
        }

        decorView.addView(view, lp)
        ViewInsetsHelper.requestApplyInsets(view)
        currentView = WeakReference(view)
        currentActivity = WeakReference(activity)

        // 入场动画：从屏幕外上方滑入 + Y 方向弹性收敛 + 0 → 1 alpha。
        view.animate().cancel()
        if (animateIn) {
            view.alpha = 0f
            // Starts the pill above its final spot by its top margin plus the minimum height, so a
            // single-line pill begins off screen.
            view.translationY = -(lp.topMargin + MIN_HEIGHT_DP.dp).toFloat()
            OnLayoutRunner.add(view, Runnable {
                // If the pill was dismissed or replaced before the runnable runs, this view must
                // not animate in.
                if (!showing || currentView?.get() !== view) return@Runnable
                view.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(ANIM_MS)
                    .setInterpolator(OvershootInterpolator(0.8f))
                    .setListener(null)
                    .start()
            })
        } else {
            view.alpha = 1f
            view.translationY = 0f
        }
    }

    private fun createPill(
        activity: Activity,
        text: CharSequence,
        emphasized: String?
    ): TextView {
        val pillTextView = TextView(activity).apply {
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 14f
            includeFontPadding = false
            gravity = Gravity.CENTER
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            // Long text wraps to at most four lines inside the width cap below.
            maxLines = 4
            // 最大宽度：屏宽减去两侧边距。
            val screenWidthPx = activity.resources.displayMetrics.widthPixels
            maxWidth = screenWidthPx - SIDE_MARGIN_DP.dp * 2
            setPadding(
                H_PADDING_DP.dp,
                V_PADDING_DP.dp,
                H_PADDING_DP.dp,
                V_PADDING_DP.dp
            )
            // 兜底最小尺寸，保证短文案依旧是胶囊形，而非被压缩成小圆点。
            minHeight = MIN_HEIGHT_DP.dp
        }

        // Only the first occurrence is bolded. For "Your card has been declined" with "declined",
        // the match starts at 19 and the span covers 19..27. The rebuilt SpannableString keeps
        // only this bold span, not spans from the input.
        val content: CharSequence = if (emphasized.isNullOrEmpty()) {
            text
        } else {
            val fullText = text.toString()
            val start = fullText.indexOf(emphasized)
            // An emphasis string that does not occur leaves the text unchanged.
            if (start < 0) {
                text
            } else {
                SpannableString(fullText).also {
                    it.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + emphasized.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        pillTextView.text = content

        val bg = GradientDrawable().apply {
            setColor(BG_COLOR)
            // 全圆角 = 高度一半；先按最小高度给一个初值，
            // 再在 `updateCornerRadius` 中按 View 实际高度覆写。
            cornerRadius = MIN_HEIGHT_DP.dp / 2f
        }
        pillTextView.background = bg

        // 每次 layout 后把圆角设为 h/2。
        pillTextView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            updateCornerRadius(v)
        }

        // A tap dismisses the pill for good; it is not reattached on later resumes.
        pillTextView.setOnClickListener { dismiss(animated = true) }

        // 向上滑动快速收起：跟踪 ACTION_DOWN 的 rawY，MOVE 向上位移 > 阈值则触发 dismiss(true)。
        setUpSwipeDismissTouchListener(pillTextView)

        return pillTextView
    }

    /** 用户向上滑动收起 PILL；仅当向上位移超过阈值才触发。 */
    private fun setUpSwipeDismissTouchListener(view: View) {
        // A one-element array lets the listener lambda update the recorded down position between
        // events.
        val downRawY = floatArrayOf(0f)
        val threshold = 8f.dp
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY[0] = event.rawY
                    // Returning false on DOWN leaves the click listener working for taps.
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Upward movement makes dy positive. A down at 500px and a move to 480px gives
                    // 20, which dismisses once it exceeds the 8dp threshold.
                    val dy = downRawY[0] - event.rawY
                    if (dy > threshold) {
                        dismiss(animated = true)
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
    }

    private fun updateCornerRadius(view: View) {
        val bg = view.background as? GradientDrawable ?: return
        // Recomputed after every layout, so the ends stay fully round however many lines the text
        // wraps to.
        bg.cornerRadius = view.height / 2f
    }

    private fun safeTopInset(activity: Activity, host: View): Int {
        val statusBarRes = statusBarHeightResource(activity)
        // 优先拿 host 的 insets；拿不到时回退到 activity 的 decorView。
        val insets = host.fitTopInsetWith() ?: activity.window.decorView.fitTopInsetWith()
        val insetTop = maxOf(
            insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0,
            insets?.getInsets(WindowInsetsCompat.Type.displayCutout())?.top ?: 0
        )
        // The largest of the resource height, the status-bar inset and the cutout inset wins; with
        // a resource of 72px and a cutout of 96px, the result is 96px.
        return maxOf(statusBarRes, insetTop)
    }

    private fun statusBarHeightResource(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A 24dp fallback is used when the platform does not expose the dimension.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 24f.dp
    }

    private val Float.dp: Int get() = DensityUtils.dp2px(this)

    // -----------------------------------------------------------------------
    // 全局生命周期：后台回来时重新挂 PILL（在 onActivityResumed 里补救）
    // -----------------------------------------------------------------------

    private fun ensureLifecycle() {
        // Registration happens at most once per process, because the callback reads this object's
        // shared state.
        if (lifecycleRegistered) return
        // If this lookup throws, the application comes from ActivityUtils.getTopActivity(). If that is null,
        // lifecycleRegistered stays false and the next show retries.
        val app: Application = try {
            BridgeRegistry.getInstance(AnalyticsService2::class.java).getApplication()
        } catch (e: Exception) {
            ActivityUtils.getTopActivity()?.application ?: return
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // 新 Activity 落地：只要 PILL 还在展示期就把它重新挂到这个 Activity 上（跨 Activity 复用），
                // 避免换页后 PILL 立刻消失。
                if (!showing) return
                if (remainingMs() <= 0) return
                if (activity.isFinishing) return
                // A resume of the activity that already hosts an attached pill is skipped, so it
                // is not rebuilt or re-animated.
                val alreadyMounted = currentActivity?.get() === activity && currentView?.get()?.parent != null
                if (alreadyMounted) return
                attachTo(activity, animateIn = true)
                // 重新布防倒计时（按剩余时长继续，不重开）
                scheduleDismiss()
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            // Only the view is detached here; showing and the deadline stay set, so the next
            // resumed activity can pick the pill up again.
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity?.get() !== activity) return
                val view = currentView?.get()
                (view?.parent as? ViewGroup)?.removeView(view)
                currentView = null
                currentActivity = null
            }
        })
        lifecycleRegistered = true
    }

    internal fun scheduleDismiss() {
        mainHandler.removeCallbacks(warnedDismiss)
        val ms = remainingMs()
        // A deadline that has already passed dismisses right away instead of posting a zero delay.
        if (ms <= 0) {
            dismiss(animated = true)
            return
        }
        mainHandler.postDelayed(warnedDismiss, ms)
    }

    internal fun remainingMs(): Long {
        if (!showing) return 0L
        val now = SystemClock.elapsedRealtime()
        // Clamped at 0, so callers only need to test for values of 0 or less.
        return (deadlineElapsed - now).coerceAtLeast(0L)
    }

    private fun ensureMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the block runs inline, so showPill's dismiss finishes before the
            // new state is written; from other threads it is posted.
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    // 取 View 的根 WindowInsets，可能为空。
    private fun View.fitTopInsetWith(): WindowInsetsCompat? =
        ViewInsetsHelper.getRootWindowInsets(this)
}
