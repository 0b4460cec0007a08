/*
 * Connects a single PanelSwitchLayout, found under a root view, to a window, listeners, measurers
 * and a click interceptor collected by a Builder. It then answers keyboard and panel queries and
 * performs actions by delegating to that layout. Builder gathers settings through chained calls.
 * buildWithKeyboard searches the view tree recursively for the layout, constructs the helper, and
 * only then calls A0 on the layout; the helper's init block copies every setting into the layout.
 * When log tracking is on, LogTracker is appended to all four listener lists before they are
 * handed over, so it comes after any listeners the caller added. The Builder constructors fail
 * when no window or root view is available.
 */
package unnamed


import com.airbnb.lottie.L
import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.effective.android.panel.view.PanelSwitchLayout

class PanelSwitchHelper(builder: PanelSwitchHelper.Builder, showKeyboard: Boolean) {
    private val panelSwitchLayout: PanelSwitchLayout

    init {
        // The flag is written through the type rather than an instance, so every helper built
        // later overwrites it with its own builder's logTrack value.
        PanelLogConfig.enabled = builder.logTrack
        // 开启日志时，把日志追踪器注册到各类监听中
        if (builder.logTrack) {
            // These are the builder's own lists, so LogTracker is added to the same list objects
            // that are passed to the layout below.
            builder.panelStatusListeners.add(LogTracker)
            builder.keyboardStatusListeners.add(LogTracker)
            builder.panelChangeListeners.add(LogTracker)
            builder.layoutChangeListeners.add(LogTracker)
        }
        // This is non-null on the normal path because buildWithKeyboard constructs the helper only
        // after findPanelSwitchLayout has set this field. Constructing a helper from a builder
        // whose layout was never found throws NullPointerException here.
        panelSwitchLayout = builder.panelSwitchLayout!!
        panelSwitchLayout.setTriggerViewClickInterceptor(builder.triggerViewClickInterceptor)
        panelSwitchLayout.setContentScrollOutsizeEnable(builder.contentScrollOutsideEnable)
        panelSwitchLayout.setScrollMeasurers(builder.scrollMeasurers)
        panelSwitchLayout.setPanelHeightMeasurers(builder.panelHeightMeasurers)
        panelSwitchLayout.L(
            builder.panelStatusListeners,
            builder.keyboardStatusListeners,
            builder.panelChangeListeners,
            builder.layoutChangeListeners
        )
        // The window and the optional, deprecated trigger view are handed over only after the
        // interceptor, scroll setting, measurers and listeners have been applied.
        panelSwitchLayout.M(builder.window, builder.triggerView)
        // buildWithKeyboard(true) reaches this branch, and it passes the same true argument to y0
        // that showKeyboard(true) would.
        if (showKeyboard) {
            panelSwitchLayout.y0(true)
        }
    }

    /**
     * 绑定输入框
     */
    fun bindEditText(editText: EditText) {
        panelSwitchLayout.contentContainer.inputActionImpl.b(editText)
    }

    /**
     * 面板是否正展示
     */
    val isPanelShown: Boolean
        get() = panelSwitchLayout.Z()

    /**
     * 键盘是否展示出来了
     */
    val isKeyboardShown: Boolean
        get() = panelSwitchLayout.d0()

    /**
     * 面板是否可见
     */
    val isPanelVisible: Boolean
        get() = panelSwitchLayout.f0()

    /**
     * 输入框是否正在被输入
     */
    val isInputActive: Boolean
        get() = panelSwitchLayout.h0()

    /**
     * 面板是否锁定
     */
    val isPanelLocked: Boolean
        get() = panelSwitchLayout.j0()


    /**
     * 解绑输入框
     */
    fun unbindEditText(editText: EditText) {
        panelSwitchLayout.contentContainer.inputActionImpl.k(editText)
    }

    /**
     * 重置面板状态
     */
    fun resetPanel() {
        panelSwitchLayout.Q(-1)
    }


    /**
     * 设置内容区域是否响应外部滚动
     */
    fun setContentScrollOutsideEnable(enable: Boolean) {
        panelSwitchLayout.setContentScrollOutsizeEnable(enable)
    }

    /**
     * Asks the system input method manager to hide the soft keyboard for the layout's window token
     * with no flags. If the service lookup yields null, nothing happens.
     */
    @ApiEntry
    fun hideKeyboard() {
        (panelSwitchLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(panelSwitchLayout.windowToken, 0)
    }

    /**
     * 展示键盘
     */
    @ApiEntry
    fun showKeyboard(async: Boolean) {
        // The async flag is forwarded unchanged to y0; the constructor's showKeyboard path always
        // passes true.
        panelSwitchLayout.y0(async)
    }

    /**
     * Simulates a tap by calling performClick on the view with this id inside the layout. For an
     * id that is not found, findViewById returns null and the call throws.
     */
    fun clickTriggerView(@IdRes triggerViewId: Int) {
        panelSwitchLayout.findViewById<View>(triggerViewId).performClick()
    }

    /**
     * Collects the settings for one helper. Each plain add method skips an item that is already in
     * its list, judged by equals. Each Dsl variant always appends a freshly created instance,
     * configured by the block before it is added. Every setter returns the builder so calls can be
     * chained.
     */
    class Builder {
        var window: Window
        var rootView: View
        /**
         * This is set by findPanelSwitchLayout during build. If it is already non-null when the
         * search meets a layout, the search fails as if there were two.
         */
        var panelSwitchLayout: PanelSwitchLayout? = null
        var triggerView: View? = null
        var triggerViewClickInterceptor: TriggerViewClickInterceptor? = null
        var scrollMeasurers: MutableList<DistanceProvider> = ArrayList()
        var panelHeightMeasurers: MutableList<SizeProvider> = ArrayList()
        var contentScrollOutsideEnable: Boolean = true
        var panelStatusListeners: MutableList<ViewSelectionListener> = ArrayList()
        var keyboardStatusListeners: MutableList<PanelListener> = ArrayList()
        var panelChangeListeners: MutableList<KeyboardListener> = ArrayList()
        var layoutChangeListeners: MutableList<FocusChangeListener> = ArrayList()
        var logTrack: Boolean = false

        /**
         * Uses the activity's window, and its android.R.id.content view as the root that is
         * searched for the layout.
         */
        constructor(activity: Activity) : this(
            activity.getWindow(),
            activity.getWindow().decorView.findViewById<View>(android.R.id.content)
        )

        /**
         * The window is null before the fragment is attached, and the view is null before the
         * fragment has created it; in either case the primary constructor fails.
         */
        constructor(fragment: Fragment) : this(
            fragment.getActivity()?.getWindow(),
            fragment.view
        )

        constructor(dialogFragment: DialogFragment) : this(
            dialogFragment.activity?.window, dialogFragment.view
        )

        /**
         * The window is checked before the root, so when both are null only the window failure is
         * reported.
         */
        constructor(window: Window?, root: View?) {
            if (window == null) {
                Preconditions7.fail("PanelSwitchHelper\$Builder#build : window can't be null!please set value by call #Builder")
                throw NullPointerException()
            } else {
                this.window = window
            }
            if (root == null) {
                Preconditions7.fail("PanelSwitchHelper\$Builder#build : rootView can't be null!please set value by call #Builder")
                throw NullPointerException()
            } else {
                this.rootView = root
            }
        }

        /**
         * 切换面板日志
         */
        fun enableLogTrack(logTrack: Boolean): Builder {
            this.logTrack = logTrack
            return this
        }

        /**
         * 触发面板拦截器
         */
        fun withTriggerViewClickInterceptor(interceptor: TriggerViewClickInterceptor): Builder {
            this.triggerViewClickInterceptor = interceptor
            return this
        }

        @Deprecated("")
        fun withTriggerView(view: View): Builder {
            this.triggerView = view
            return this
        }

        /**
         * 内容部分是否响应外部滚动，默认启用
         */
        fun withContentScrollOutsideEnable(contentScrollOutsideEnable: Boolean): Builder {
            this.contentScrollOutsideEnable = contentScrollOutsideEnable
            return this
        }

        /**
         * 设置内容滚动测量器
         */
        fun addScrollMeasurer(scrollMeasurer: DistanceProvider): Builder {
            if (!scrollMeasurers.contains(scrollMeasurer)) {
                scrollMeasurers.add(scrollMeasurer)
            }
            return this
        }

        /**
         * 设置内容滚动测量器
         */
        fun addScrollMeasurerDsl(function: ScrollTargetProvider.() -> Unit): Builder {
            scrollMeasurers.add(ScrollTargetProvider().also { function.invoke(it) })
            return this
        }

        /**
         * 布局变化监听者
         */
        fun addLayoutChangeListener(listener: FocusChangeListener): Builder {
            if (!layoutChangeListeners.contains(listener)) {
                layoutChangeListeners.add(listener)
            }
            return this
        }


        /**
         * 布局变化监听者
         */
        fun addLayoutChangeListenerDsl(function: FocusChangeDispatcher.() -> Unit): Builder {
            layoutChangeListeners.add(FocusChangeDispatcher().also { function.invoke(it) })
            return this
        }

        /**
         * 面板变化监听者
         */
        fun addPanelChangeListener(listener: KeyboardListener): Builder {
            if (!panelChangeListeners.contains(listener)) {
                panelChangeListeners.add(listener)
            }
            return this
        }


        /**
         * 面板变化监听者
         */
        fun addPanelChangeListenerDsl(function: KeyboardChangeNotifier.() -> Unit): Builder {
            panelChangeListeners.add(KeyboardChangeNotifier().also { function.invoke(it) })
            return this
        }

        /**
         * 键盘状态监听者
         */
        fun addKeyboardStatusListener(listener: PanelListener): Builder {
            if (!keyboardStatusListeners.contains(listener)) {
                keyboardStatusListeners.add(listener)
            }
            return this
        }

        /**
         * 键盘状态监听者
         */
        fun addKeyboardStatusListenerDsl(function: PanelListenerBuilder.() -> Unit): Builder {
            keyboardStatusListeners.add(PanelListenerBuilder().also { function.invoke(it) })
            return this
        }

        /**
         * 面板高度测量器
         */
        fun addPanelHeightMeasurer(panelHeightMeasurer: SizeProvider): Builder {
            if (!panelHeightMeasurers.contains(panelHeightMeasurer)) {
                panelHeightMeasurers.add(panelHeightMeasurer)
            }
            return this
        }

        /**
         * 面板高度测量器
         */
        fun addPanelHeightMeasurerDsl(function: PanelConfigProvider.() -> Unit): Builder {
            panelHeightMeasurers.add(PanelConfigProvider().also { function.invoke(it) })
            return this
        }

        /**
         * 面板状态监听者
         */
        fun addPanelStatusListener(listener: ViewSelectionListener): Builder {
            if (!panelStatusListeners.contains(listener)) {
                panelStatusListeners.add(listener)
            }
            return this
        }

        /**
         * 面板状态监听者
         */
        fun addPanelStatusListenerDsl(function: ViewSelectionListenerBuilder.() -> Unit): Builder {
            panelStatusListeners.add(ViewSelectionListenerBuilder().also { function.invoke(it) })
            return this
        }

        @ApiEntry
        fun build(): PanelSwitchHelper {
            return buildWithKeyboard(false)
        }

        @ApiEntry
        fun buildWithKeyboard(showKeyboard: Boolean): PanelSwitchHelper {
            // The search runs against rootView on every build. Because a second build on the same
            // builder finds panelSwitchLayout already set, it fails with the "one more
            // panelSwitchLayout" message.
            findPanelSwitchLayout(this.rootView)
            if (panelSwitchLayout != null) {
                val helper = PanelSwitchHelper(this, showKeyboard)
                // A0 runs only after the helper's init block has pushed all settings into the
                // layout.
                panelSwitchLayout?.A0()
                return helper
            } else {
                // This branch produces no helper, so fail cannot return normally here.
                Preconditions7.fail("PanelSwitchHelper\$Builder#build : not found PanelSwitchLayout!")
            }
        }

        /**
         * 递归查找rootView中的PanelSwitchLayout
         */
        fun findPanelSwitchLayout(view: View) {
            // The search is depth-first over all descendants and does not stop at the first match,
            // so a second PanelSwitchLayout anywhere under the root fails. A match is never
            // descended into, so a layout nested inside another PanelSwitchLayout is not visited.
            if (view is PanelSwitchLayout) {
                if (panelSwitchLayout == null) {
                    panelSwitchLayout = view
                } else {
                    Preconditions7.fail("PanelSwitchHelper\$Builder#build : rootView has one more panelSwitchLayout!")
                }
            } else if (view is ViewGroup) {
                val size: Int = view.childCount
                for (i in 0..<size) {
                    findPanelSwitchLayout(view.getChildAt(i))
                }
            }
        }
    }
}
