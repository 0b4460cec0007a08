/*
 * Wraps the androidx window and insets APIs for system bars: bar colors and icon appearance,
 * hiding and showing bars, edge-to-edge on and off with a SystemBarStyle snapshot to restore,
 * system-bar and IME insets applied as padding or margins, inset heights reported to callbacks,
 * and the navigation mode lookup. Padding and margin helpers store a view's first-seen values in
 * view tags, so later inset passes add to that baseline instead of stacking. Each helper installs
 * one apply-insets listener and then calls requestApplyInsets; a view keeps only one such
 * listener, so a later helper replaces an earlier one. From API 35 the window bar color setters
 * are skipped and the decor view background is used instead.
 */
package unnamed


import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import com.fd.lib.common.R
import kotlin.math.abs

/**
 * 系统栏工具集合，封装边距/边内填充、栏高度回调、导航模式判断以及 IME 适配等通用操作。
 */
object SystemBarsHelper {

    /**
     * Compared against getNavigationMode results by isThreeButtonNavigation and
     * isGestureNavigation.
     */
    const val NAV_MODE_THREE_BUTTON = 0
    const val NAV_MODE_TWO_BUTTON = 1
    const val NAV_MODE_GESTURE = 2

    /**
     * View tag keys holding the saved baseline arrays: four padding values, or two margin values
     * (top, bottom).
     */
    private val TAG_PADDING_INSETS = R.id.tag_window_insets_initial_padding
    private val TAG_MARGIN_INSETS = R.id.tag_window_insets_initial_margin
    /**
     * Read once when the object is initialised; every API 35 branch below keys off this flag.
     */
    private val IS_API_35_OR_LATER = Build.VERSION.SDK_INT >= 35

    /**
     * A controller is fetched on every call rather than cached, so it always targets the window
     * passed in.
     */
    private fun getInsetsController(window: Window): WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(window, window.decorView)

    /**
     * The remover drops the layout listener on the first detach, so a view that is attached again
     * gets no further layout callbacks.
     */
    private fun addGlobalLayoutListenerWithDetach(
        rootView: View,
        listener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        rootView.addOnAttachStateChangeListener(
            GlobalLayoutListenerRemover(listener)
        )
    }

    /**
     * Pads the bottom by the nav bar height from the saved baseline and returns a copy whose nav
     * bar bottom is 0, so children do not pad again. Example: saved bottom 16 and nav bottom 48
     * give padding bottom 64, and children see a nav bottom of 0.
     */
    private fun consumeNavigationBarPadding(
        saved: IntArray,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(saved[0], saved[1], saved[2], saved[3] + navBar.bottom)
        return WindowInsetsCompat.Builder(insets)
            .setInsets(
                WindowInsetsCompat.Type.navigationBars(),
                androidx.core.graphics.Insets.of(
                    navBar.left,
                    navBar.top,
                    navBar.right,
                    0
                )
            )
            .build()
    }

    /**
     * Same padding as consumeNavigationBarPadding, but the insets pass on unchanged, so children
     * can still react to the nav bar.
     */
    private fun applyNavigationBarPadding(
        saved: IntArray,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(saved[0], saved[1], saved[2], saved[3] + navBar.bottom)
        return insets
    }

    /**
     * 根据 IME 与系统栏的 Insets 计算出的高度（像素）。
     */
    @JvmStatic
    fun computeBarInsetsSize(insets: WindowInsetsCompat): Int {
        // Example: IME bottom 800, status bar top 60, nav bar bottom 48 gives merged bottom 800,
        // so the result is 800. With no IME it gives the nav bar bottom, 48.
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val merged = androidx.core.graphics.Insets.max(ime, bars)
        return abs(merged.bottom)
    }

    /**
     * Does nothing when the view has no root insets, for example before it is attached.
     */
    private fun reportBarInsets(view: View, callback: (Int) -> Unit) {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return
        callback(computeBarInsetsSize(insets))
    }

    /**
     * The callback fires once, on the first detach, because DetachCallback unregisters itself.
     */
    private fun addDetachListener(view: View, onDetach: (View) -> Unit) {
        view.addOnAttachStateChangeListener(DetachCallback(onDetach))
    }

    /**
     * 读取系统配置 `config_navBarInteractionMode`，获取失败时返回 0。
     */
    @JvmStatic
    fun getNavigationMode(context: Context): Int {
        // Looks up a framework integer resource by name at runtime; a missing id (0) or any
        // exception yields 0.
        return try {
            val resources = context.resources
            val resourceId =
                resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
            // Because failure also returns 0, which equals NAV_MODE_THREE_BUTTON,
            // isThreeButtonNavigation reports true when the value cannot be read.
            if (resourceId > 0) resources.getInteger(resourceId)
            else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Adds system bar top and bottom to the saved top and bottom, and restores left and right from
     * the saved values. Example: saved [0,10,0,20], bars top 60, bottom 48, applyTop only give
     * padding (0,70,0,20). The insets are returned unconsumed.
     */
    private fun applyPadding(
        applyTop: Boolean,
        applyBottom: Boolean,
        saved: IntArray,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            saved[0],
            if (applyTop) saved[1] + bars.top else saved[1],
            saved[2],
            if (applyBottom) saved[3] + bars.bottom else saved[3]
        )
        return insets
    }

    /**
     * Passes system bar top and bottom to the callback; the view is not used and the insets go on
     * unchanged.
     */
    private fun reportSystemInsetsToCallback(
        callback: (Int, Int) -> Unit,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        callback(bars.top, bars.bottom)
        return insets
    }

    /**
     * Here saved is the two-element [top, bottom] array from getSavedMargins, not the four-element
     * padding array. Example: saved [8,0] with bars top 60 gives topMargin 68.
     */
    private fun applyMargins(
        applyTop: Boolean,
        applyBottom: Boolean,
        saved: IntArray,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
        // Views without MarginLayoutParams are left unchanged, and the insets still pass through.
        if (lp != null) {
            if (applyTop) lp.topMargin = saved[0] + bars.top
            if (applyBottom) lp.bottomMargin = saved[1] + bars.bottom
            // Assigning the params back is what makes the view pick up the new margins and lay out
            // again.
            v.layoutParams = lp
        }
        return insets
    }

    /**
     * 为给定的 [Window] 设置系统栏（状态栏和导航栏）的前景色和背景色，并根据附加参数动态调整其外观。
     *
     */
    @JvmStatic
    @JvmOverloads
    fun setSystemBarColorsAndAppearance(
        window: Window,
        @ColorInt statusBarColor: Int = Color.TRANSPARENT,
        @ColorInt navigationBarColor: Int = Color.TRANSPARENT,
        isLightStatusBar: Boolean? = null,
        isLightNavigationBar: Boolean? = null,
    ) {
        // Content is laid out behind the bars, so callers must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // From API 35 the window color setters are skipped, so the color arguments have no effect
        // there.
        if (!IS_API_35_OR_LATER) {
            window.statusBarColor = statusBarColor

            // Below API 26 a request for light nav icons forces a black nav bar, because the light
            // nav appearance is only applied from API 26 (see below).
            @Suppress("DEPRECATION")
            window.navigationBarColor = if (Build.VERSION.SDK_INT < 26 && isLightNavigationBar == true) {
                Color.BLACK
            } else {
                navigationBarColor
            }
        }

        getInsetsController(window).also {
            // A null flag leaves the current icon appearance untouched.
            isLightStatusBar?.let { isLight -> it.isAppearanceLightStatusBars = isLight }
            if(Build.VERSION.SDK_INT >= 26) {
                isLightNavigationBar?.let { isLight -> it.isAppearanceLightNavigationBars = isLight }
            }
        }
    }


    /**
     * 快速启用 edge-to-edge 体验，保持窗口透明并显示系统栏图标，同时为内容视图底部应用内边距。
     *
     * @param activity 你的 Activity。
     */
    @JvmStatic
    fun enableEdgeToEdgeActivity(activity: Activity) {
        val window = activity.window
        // Transparent bars with light icons first, then bottom system bar padding on the content
        // view.
        enableEdgeToEdge(window)

        applyInsetsToContent(activity)
    }

    /**
     * 将状态栏设为透明、导航栏设为黑色并使用深色图标，同时为内容视图底部应用内边距。
     */
    @JvmStatic
    fun applyDarkSystemBars(activity: Activity) {
        val window = activity.window
        setSystemBarColorsAndAppearance(window, Color.TRANSPARENT, Color.BLACK, false, false)
        // At API 35 and later the nav bar color is not applied, so the decor background is set to
        // black instead.
        if (IS_API_35_OR_LATER) {
            window.decorView.setBackgroundColor(Color.BLACK)
        }
        applyInsetsToContent(activity)
    }

    /**
     * 令导航栏与 IME 同步动画，并在键盘显示时将目标视图抬高至键盘上方。
     *
     * @param includeLegacy 是否在 API 30 以下版本启用 legacy 布局监听。
     */
    @JvmStatic
    @JvmOverloads
    fun keepAboveIme(rootView: View, targetView: View, includeLegacy: Boolean = false) {
        // The bottom margin becomes the reported height. On API 30+ that is the larger of the IME
        // and system bar bottoms, so with no keyboard it equals the nav bar bottom.
        val updateBottomMargin: (Int) -> Unit = { insetsHeight ->
            setBottomMargin(targetView, insetsHeight)
        }

        // includeLegacy is passed as false here because this branch only runs where the legacy
        // path is never used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setInsetsListener(rootView, includeLegacy = false, onAnimationEnd = null, updateBottomMargin)
        } else if (includeLegacy) {
            // Allocated once and reused on every layout pass to avoid per-frame allocation.
            val visibleFrame = Rect()
            val location = IntArray(2)
            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                reportKeyboardHeight(targetView, visibleFrame, location, updateBottomMargin)
            }
            addGlobalLayoutListenerWithDetach(rootView, globalLayoutListener)
        }
    }

    /**
     * 计算键盘距离目标视图的高度偏差，并通过回调返回可用于提升视图的边距值。
     */
    private fun reportKeyboardHeight(
        targetView: View,
        visibleFrame: Rect,
        location: IntArray,
        onInsetChanged: (Int) -> Unit
    ) {
        // Hidden or gone targets and targets without a View parent get no update, so their margin
        // keeps its last value.
        if (targetView.visibility != View.VISIBLE) return
        val parent = targetView.parent as? View ?: return
        parent.getWindowVisibleDisplayFrame(visibleFrame)
        parent.getLocationOnScreen(location)

        // Measures how far the parent's padded bottom on screen lies below the visible frame
        // bottom. Example: parent at y 100, height 1800, paddingBottom 0, visible bottom 1200 give
        // 700. With no keyboard the value is negative and clamps to 0.
        val keypadHeight =
            (location[1] + parent.height - parent.paddingBottom - visibleFrame.bottom)
                .coerceAtLeast(0)
        onInsetChanged(keypadHeight)
    }

    /**
     * updateLayoutParams casts to MarginLayoutParams, so the view's params must be of that type.
     */
    private fun setBottomMargin(view: View, bottomMargin: Int) = view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        if (this.bottomMargin != bottomMargin) this.bottomMargin = bottomMargin
    }

    /**
     * 在视图 detach 时移除全局布局监听器，避免泄露。
     */
    private class GlobalLayoutListenerRemover(
        private val listener: ViewTreeObserver.OnGlobalLayoutListener
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        /**
         * Unregisters itself first so it runs once, and skips removal on a dead observer, which
         * would throw.
         */
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            if (v.viewTreeObserver.isAlive) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }

    private class DetachCallback(
        private val onDetach: (View) -> Unit
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        /**
         * One-shot: unregisters before invoking, so the callback sees the view just once.
         */
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            onDetach(v)
        }
    }

    /**
     * 为 [view] 设置一个 WindowInsets 监听器，在 Insets 变化及 IME 动画过程中回调高度。
     *
     * @param includeLegacy 为 true 且 API 低于 30 时添加 GlobalLayout 监听。
     * @param insetsListener 当 IME/系统栏高度改变时被调用，参数为新的高度（像素）。
     */
    @JvmStatic
    @JvmOverloads
    fun setInsetsListener(
        view: View,
        includeLegacy: Boolean = true,
        onAnimationEnd: (() -> Unit)? = null,
        insetsListener: (Int) -> Unit
    ) {
        // On API 30+ the inset and animation callbacks are used; below that only the global-layout
        // path, and only if includeLegacy is set. Otherwise nothing is registered.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // Shared by the apply listener and the animation callback; while true, only
                // onProgress reports heights.
                var inAnimation = false
                // Skipped during IME animations so the animated frames from onProgress are not
                // overwritten by the final target insets; the insets are returned unconsumed.
                ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                    if (!inAnimation) insetsListener(computeBarInsetsSize(insets))
                    insets
                }

                // DISPATCH_MODE_STOP keeps the animation callbacks from reaching this view's
                // children.
                ViewCompat.setWindowInsetsAnimationCallback(
                    view, object : WindowInsetsAnimationCompat.Callback(
                        WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
                    ) {
                        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                            // Only IME animations set the flag; other bar animations still report
                            // through both listeners.
                            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                                inAnimation = true
                            }
                        }

                        override fun onProgress(
                            insets: WindowInsetsCompat,
                            runningAnimations: MutableList<WindowInsetsAnimationCompat>
                        ): WindowInsetsCompat {
                            // Reports for every running animation frame, not only IME frames.
                            insetsListener(computeBarInsetsSize(insets))
                            return insets
                        }

                        override fun onEnd(animation: WindowInsetsAnimationCompat) {
                            super.onEnd(animation)
                            // Apply-listener reports were suppressed during the animation, so the
                            // final root insets are reported once here.
                            if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                                inAnimation = false
                                ViewCompat.getRootWindowInsets(view)?.let {
                                    insetsListener(computeBarInsetsSize(it))
                                }
                            }
                            // Invoked when any inset animation ends, not only the IME one.
                            onAnimationEnd?.invoke()
                        }
                    })

                // Both listeners are removed on the first detach, so a view attached again must
                // call this method again.
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit

                    override fun onViewDetachedFromWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        ViewCompat.setWindowInsetsAnimationCallback(v, null)
                        ViewCompat.setOnApplyWindowInsetsListener(v, null)
                    }
                })
            }

            // Reads root insets on every global layout, so the same height can be reported many
            // times.
            includeLegacy -> {
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    reportBarInsets(view, insetsListener)
                }
                addGlobalLayoutListenerWithDetach(view, listener)
            }
        }
    }

    /**
     * 恢复系统栏为默认外观（状态栏与导航栏透明、外观取消），常用于退出沉浸模式。
     */
    @JvmStatic
    fun resetBarsToDefault(window: Window) {
        // The appearance arguments default to null, so icon appearance is left as it was; colors
        // default to transparent, and all bars are then shown with swipe behavior.
        setSystemBarColorsAndAppearance(window)
        setSystemBarsBehavior(window)
    }

    /**
     * 隐藏系统栏。
     */
    @JvmStatic
    fun hideSystemBars(window: Window) {
        // Hides status and navigation bars together through the window's insets controller.
        getInsetsController(window).hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * 隐藏状态栏，常用于进入沉浸体验。
     */
    @JvmStatic
    fun hideStatusBars(window: Window) {
        getInsetsController(window).hide(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * 隐藏导航栏，适用于需要全面沉浸的场景。
     */
    @JvmStatic
    fun hideNavigationBars(window: Window) {
        getInsetsController(window).hide(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * 设置系统栏的行为并显示系统栏。
     *
     * @param behavior 系统栏行为。
     * @see WindowInsetsControllerCompat.setSystemBarsBehavior
     */
    @JvmStatic
    @JvmOverloads
    fun setSystemBarsBehavior(
        window: Window,
        behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
    ) {
        getInsetsController(window).run {
            systemBarsBehavior = behavior
            show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * 设置状态栏的行为并显示状态栏。
     *
     * @param behavior 状态栏行为。
     * @see getInsetsController
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarBehavior(
        window: Window,
        behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
    ) {
        getInsetsController(window).run {
            // systemBarsBehavior is a single window-wide setting, so this also changes the nav bar
            // behavior.
            systemBarsBehavior = behavior
            show(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * 设置导航栏的行为并显示导航栏。
     *
     * @param behavior 导航栏行为。
     * @see getInsetsController
     */
    @JvmStatic
    @JvmOverloads
    fun setNavigationBarBehavior(
        window: Window,
        behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
    ) {
        getInsetsController(window).run {
            // Same window-wide behavior setting as setStatusBarBehavior; only the bars shown
            // differ.
            systemBarsBehavior = behavior
            show(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * 设置透明系统栏与浅色状态栏图标；API 35 以下通过 systemUiVisibility 让布局延伸到状态栏下方。
     */
    @JvmStatic
    fun enableImmersiveMode(window: Window) {
        getInsetsController(window).apply {
            // Applied before the API check, so dark status bar icons are requested on every API
            // level.
            isAppearanceLightStatusBars = true
        }

        // From API 35 only decor fitting is changed; bar colors and legacy flags are not touched.
        if (IS_API_35_OR_LATER) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            return
        }

        window.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Assignment replaces every earlier systemUiVisibility flag on the decor view, which
            // is why LIGHT_STATUS_BAR is set again here.
            @Suppress("DEPRECATION")
            val uiOptions = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    )
            decorView.apply {
                systemUiVisibility = uiOptions
            }
            // The window only paints the status and nav bar colors when this flag is set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }


    /**
     * 获得 IME 与系统栏组合计算出的高度尺寸（像素）。
     *
     * 此方法基于 [ViewCompat.getRootWindowInsets] 从根窗口获取 Insets 信息。
     *
     * @param view 任意一个处于活动 Window 中的 [View] 实例，用于获取 [android.view.WindowInsets]。
     * @return 计算出的高度（像素）。如果无法获取 insets，则返回 0。
     */
    @JvmStatic
    fun getBarInsetsSize(view: View): Int {
        // Returns 0 when the view has no root insets yet, for example before it is attached.
        val insets = ViewCompat.getRootWindowInsets(view) ?: return 0
        return computeBarInsetsSize(insets)
    }

    /**
     * 获取导航栏高度（像素）。
     */
    @JvmStatic
    fun getNavigationBarHeight(view: View): Int = ViewCompat.getRootWindowInsets(view)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    /**
     * 获取状态栏高度（像素）。
     */
    @JvmStatic
    fun getStatusBarHeight(view: View): Int = ViewCompat.getRootWindowInsets(view)
        ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

    /**
     * 导航栏是否可见。
     */
    @JvmStatic
    fun isNavigationBarVisible(view: View): Boolean {
        // False when root insets are unavailable, not only when the bar is hidden.
        return ViewCompat.getRootWindowInsets(view)
            ?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true
    }

    /**
     * 状态栏是否可见。
     */
    @JvmStatic
    fun isStatusBarVisible(view: View): Boolean {
        return ViewCompat.getRootWindowInsets(view)
            ?.isVisible(WindowInsetsCompat.Type.statusBars()) == true
    }

    /**
     * 根据根窗口 Insets 是否包含 caption bar 区域来判断。
     */
    @JvmStatic
    fun hasCaptionBarInsets(view: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return false
        val captionBar = insets.getInsets(WindowInsetsCompat.Type.captionBar())
        // Any positive side counts; with no root insets the answer is false.
        return captionBar.top > 0 || captionBar.left > 0 || captionBar.right > 0 || captionBar.bottom > 0
    }

    /**
     * 移除 [view] 上的 WindowInsets 监听，适用于完全自定义布局的场景。
     */
    @JvmStatic
    fun clearSystemPadding(view: View) {
        // Only the listener is removed: padding already applied and the saved baseline tag both
        // stay on the view.
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
    }

    /**
     * 为 DecorView 底部追加导航栏高度的内边距。
     */
    @JvmStatic
    fun applyDecorViewPadding(window: Window) {
        val decorView = window.decorView
        // The baseline comes from the tag when present, so calling this again does not add the nav
        // bar height twice.
        val savedPadding = getSavedPadding(decorView)

        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            applyNavigationBarPadding(savedPadding, view, insets)
        }
        // Forces a dispatch now so the padding is applied without waiting for the next insets
        // change.
        ViewCompat.requestApplyInsets(decorView)
    }

    /**
     * 为 [view] 底部追加导航栏高度的内边距，并将导航栏底部 inset 消费掉后再向下分发。
     */
    @JvmStatic
    fun applyNavigationBarInsets(view: View) {
        val savedPadding = getSavedPadding(view)

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            consumeNavigationBarPadding(savedPadding, v, insets)
        }
        // Triggers an immediate dispatch; descendants then receive insets with the nav bar bottom
        // zeroed.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * 按系统栏高度为 [view] 追加顶部和/或底部内边距。
     */
    @JvmStatic
    @JvmOverloads
    fun applyMarginsFlag(view: View, applyTop: Boolean = true, applyBottom: Boolean = true) {
        // Adjusts padding, not margins, through the reordering overload below, using the same
        // padding baseline tag.
        val initialPadding = getSavedPadding(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyPadding(initialPadding, applyTop, applyBottom, v, insets)
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Only reorders arguments for the five-parameter applyPadding above.
     */
    private fun applyPadding(
        saved: IntArray,
        applyTop: Boolean,
        applyBottom: Boolean,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat = applyPadding(applyTop, applyBottom, saved, v, insets)

    /**
     * 获取保存的原始内边距。
     * 统一获取 View 的原始 padding 数组并存入 Tag
     */
    private fun getSavedPadding(view: View): IntArray {
        // The first call stores the current padding; later calls return that stored array even if
        // the padding has changed since, so all padding helpers on one view share one baseline.
        return (view.getTag(TAG_PADDING_INSETS) as? IntArray)
            ?: intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
                .also { view.setTag(TAG_PADDING_INSETS, it) }
    }

    /**
     * 获取保存的原始边距。
     * 统一获取 View 的原始 margin 数组并存入 Tag
     */
    private fun getSavedMargins(view: View): IntArray {
        // Views without MarginLayoutParams store [0, 0], and that stays cached in the tag.
        return (view.getTag(TAG_MARGIN_INSETS) as? IntArray)
            ?: run {
                val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
                intArrayOf(lp?.topMargin ?: 0, lp?.bottomMargin ?: 0)
                    .also { view.setTag(TAG_MARGIN_INSETS, it) }
            }
    }

    /**
     * 为 [view] 设置一个在 edge-to-edge 环境中对齐布局边距的监听器。
     *
     * @param applyTop 是否应用顶部边距参数
     * @param applyBottom 是否应用底部边距参数。
     */
    @JvmStatic
    @JvmOverloads
    fun applyMargins(view: View, applyTop: Boolean = true, applyBottom: Boolean = true) {
        // The baseline is taken once from the tag, so repeated calls do not add the bar heights
        // twice.
        val initialMargins = getSavedMargins(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyMargins(applyTop, applyBottom, initialMargins, v, insets)
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * 根据 [window] 当前的 edge-to-edge 状态捕获一份系统栏外观快照。
     */
    @JvmStatic
    @JvmOverloads
    fun captureSystemBarStyle(
        window: Window,
        assumeDecorFitsSystemWindows: Boolean = true
    ): SystemBarStyle {
        val controller = getInsetsController(window)
        var background: Drawable? = null
        if (IS_API_35_OR_LATER) {
            // The decor background is copied and mutated so later changes to the live background
            // do not change the snapshot; below API 35 the background stays null.
            background = window.decorView.background?.constantState?.newDrawable()?.mutate()
        }
        // Colors are read on every API level; the decor-fits value is the caller's argument, not
        // read from the window.
        return SystemBarStyle(
            controller.isAppearanceLightStatusBars,
            controller.isAppearanceLightNavigationBars,
            window.statusBarColor,
            window.navigationBarColor,
            background,
            assumeDecorFitsSystemWindows
        )
    }

    /**
     * 将 [window] 设置为透明系统栏与浅色图标；[hideNavigation] 为 true 时同时设置导航栏行为并显示导航栏。
     */
    @JvmStatic
    @JvmOverloads
    fun enableEdgeToEdge(window: Window, hideNavigation: Boolean = false) {
        setSystemBarColorsAndAppearance(
            window,
            statusBarColor = Color.TRANSPARENT,
            navigationBarColor = Color.TRANSPARENT,
            isLightStatusBar = true,
            isLightNavigationBar = true
        )
        // hideNavigation true calls setNavigationBarBehavior, which sets swipe behavior and shows
        // the nav bar.
        if (hideNavigation) {
            setNavigationBarBehavior(window)
        }
    }

    /**
     * 关闭 edge-to-edge，并返回关闭前的完整系统栏外观快照以便后续恢复。
     */
    @JvmStatic
    @JvmOverloads
    fun disableEdgeToEdge(
        window: Window,
        currentDecorFitsSystemWindows: Boolean = false
    ): SystemBarStyle {
        // The snapshot is taken before any change, so applySystemBarStyle can restore the previous
        // look.
        val snapshot = captureSystemBarStyle(window, currentDecorFitsSystemWindows)
        // Content still draws behind the bars; the icons are switched to dark.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        getInsetsController(window).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }

        if (IS_API_35_OR_LATER) {
            // From API 35 a black decor background replaces the bar colors, which are not set
            // there.
            window.decorView.setBackgroundColor(Color.BLACK)
            return snapshot
        }

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
        return snapshot
    }

    /**
     * 一次性应用 [style] 中记录的 edge-to-edge 配置。
     */
    @JvmStatic
    fun applySystemBarStyle(window: Window, style: SystemBarStyle) {
        // Restores decor fitting from the snapshot, which comes from the caller's argument rather
        // than the window's earlier state.
        WindowCompat.setDecorFitsSystemWindows(window, style.decorFitsSystemWindows)

        getInsetsController(window).apply {
            isAppearanceLightStatusBars = style.isLightStatusBar
            isAppearanceLightNavigationBars = style.isLightNavigationBar
        }

        if (IS_API_35_OR_LATER) {
            // The snapshot background may be null, which clears the decor background.
            window.decorView.background = style.background
            return
        }

        window.statusBarColor = style.statusBarColor
        window.navigationBarColor = style.navigationBarColor
    }

    /**
     * 设置窗口顶部内边距，使布局能够对齐状态栏。
     */
    @JvmStatic
    fun applyTopInsetsToDecor(window: Window) {
        val decorView = window.decorView
        applyTopInsets(decorView)
    }

    /**
     * 为 [view] 添加一个顶部的内边距，以适配状态栏高度变化。
     */
    @JvmStatic
    fun applyTopInsets(view: View) {
        // Padding-based, via applyMarginsFlag; replaces any other apply-insets listener on the
        // view.
        applyMarginsFlag(view, applyTop = true, applyBottom = false)
    }

    /**
     * 为 [activity] 内容区域顶部添加内边距，通常用于 edge-to-edge 场景对齐状态栏。
     */
    @JvmStatic
    fun applyTopInsetsToContent(activity: Activity) {
        // Without a content view nothing happens.
        val content = activity.findViewById<View>(android.R.id.content)
        if (content != null) {
            applyTopInsets(content)
        }
    }

    /**
     * 为 [view] 添加一个底部的内边距，以适配导航栏高度变化。
     */
    @JvmStatic
    fun applyBottomInsets(view: View) {
        // Adds only the system bar bottom height to the saved bottom padding.
        applyMarginsFlag(view, applyTop = false, applyBottom = true)
    }

    /**
     * 为 [activity] 内容区域底部添加系统栏内边距。
     */
    @JvmStatic
    fun applyInsetsToContent(activity: Activity) {
        // Without a content view nothing happens.
        val content = activity.findViewById<View>(android.R.id.content)
        if (content != null) {
            applyBottomInsets(content)
        }
    }

    /**
     * 判断当前设备是否运行于三大键导航模式。
     */
    @JvmStatic
    fun isThreeButtonNavigation(context: Context): Boolean {
        return getNavigationMode(context) == NAV_MODE_THREE_BUTTON
    }

    /**
     * 判断当前设备是否运行于全面屏导航。
     */
    @JvmStatic
    fun isGestureNavigation(context: Context): Boolean {
        return getNavigationMode(context) == NAV_MODE_GESTURE
    }

    /**
     * 切换导航栏前景色（图标/文字）以适配背景亮度，API 26 以下通过黑色导航栏背景兼容。
     */
    @JvmStatic
    fun setNavigationBarLight(window: Window, isLightNavigationBar: Boolean) {
        // The light nav appearance is applied from API 26; below that, a light request becomes an
        // opaque black nav bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getInsetsController(window).apply {
                isAppearanceLightNavigationBars = isLightNavigationBar
            }
        } else {
            @Suppress("DEPRECATION")
            window.navigationBarColor = if (isLightNavigationBar) 0xFF000000.toInt() else Color.TRANSPARENT
        }
    }

    /**
     * 切换状态栏前景色（图标/文字）。
     */
    @JvmStatic
    fun setStatusBarLight(window: Window, isLightStatusBar: Boolean) {
        getInsetsController(window).isAppearanceLightStatusBars = isLightStatusBar
    }

    /**
     * 在每次 Insets 发生变化时回调当前的系统栏高度。
     *
     * @param onInsetsChanged 回调参数依次为 `(top, bottom)`。
     */
    @JvmStatic
    fun reportSystemBarInsetsTo(
        view: View,
        onInsetsChanged: (top: Int, bottom: Int) -> Unit
    ) {
        // No requestApplyInsets call follows, so the first report waits for the next insets
        // dispatch; any earlier apply-insets listener on the view is replaced.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            reportSystemInsetsToCallback(onInsetsChanged, v, insets)
        }
    }

}
