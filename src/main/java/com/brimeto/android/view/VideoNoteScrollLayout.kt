/*
 * A vertical two-pane layout: a ViewPager2 on top and a RecyclerView below, whose top edge is the
 * one state value (0 to height, with minViewPagerHeight as a resting stop). dispatchTouchEvent
 * picks, from that top and the drag direction, whether to consume a move itself through
 * updateContentViewTop. That method also resizes the pager to max(top, minViewPagerHeight) and
 * fires the callbacks. On release, ScrollerHelper animates to a snap point by posting itself each
 * frame and feeding per-frame deltas back into updateContentViewTop. onFinishInflate must run
 * before any layout or touch, because the child references are lateinit.
 */
package com.brimeto.android.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.fd.mod.itemdetail.R

import unnamed.DensityUtils
import unnamed.ScrollPositionTracker
import unnamed.SpacerAdapter
import unnamed.ViewInsetsHelper
import unnamed.WallViewHolder
import unnamed.WindowSizeHelper

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 视频笔记详情布局，viewPager 和 contentView（recyclerView） 高度的关系支持 滑动的切换、弹性动画。
 * 1. viewPager 和  contentView 是 top 和 bottom 的关系
 * 2. ui的初始化顺序是 先 viewPager 然后 contentView
 */
class VideoNoteScrollLayout : ViewGroup {
    companion object {
        const val TAG = "VideoNoteScrollLayout"
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The lazy values read the context, so they are computed on first use rather than at
     * construction.
     */
    private val viewConfiguration: ViewConfiguration by lazy { createViewConfiguration() }
    private val maximumVelocity: Int by lazy { computeMaximumVelocity() }
    private val minimumVelocity: Int by lazy { computeMinimumVelocity() }
    private val fastFlingVelocity: Int by lazy { computeFastFlingVelocity() }
    private val touchSlop: Float by lazy { computeTouchSlop() }
    /**
     * Lazy because the inner helper builds its Scroller from the view's context.
     */
    private val scrollerHelper: ScrollerHelper by lazy { createScrollerHelper() }

    /**
     * 是否正在触摸
     */
    private var touching: Boolean = false

    /**
     * 触摸事件 速度追踪，用于抬手后惯性动画的初始速度
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * While false, the next onLayout parks the children in their start positions instead of
     * keeping the current content top; reset on configuration change.
     */
    private var hasLayout: Boolean = false // 标识onLayout是否执行过

    /**
     * Set in onFinishInflate; touching these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var contentView: RecyclerView
    private lateinit var visibleItemPositionHelper: ScrollPositionTracker

    // 触摸事件traker
    private var firstX = 0f
    /**
     * firstX/firstY hold the press position, lastX/lastY the previous event. lastDiffY is the
     * total vertical travel since the press, and it picks the snap direction on release.
     */
    private var firstY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var lastDiffY = 0f

    // 缓存的最小 viewPager 高度
    private var cachedMinViewPagerHeight: Int? = null

    // 触摸事件管理
    private var isInterceptMoveEvent: Boolean = false
    /**
     * Compared against the 100 ms threshold on release to tell a held press from a quick tap.
     */
    private var lastActionDownTimestamp: Long = 0L

    // 拖动把手区域的高度
    private val dragHandleHeight: Int = DensityUtils.dp2px(24f)

    // 判断 是否展示 bottom bar，一般联动 bottom bar的显示隐藏
    var showBottomBar: ((show: Boolean) -> Unit)? = null

    /**
     * viewPager 高度变化
     */
    var onViewPagerHeightChanged: ((layoutHeight: Int, viewPagerHeight: Int) -> Unit)? = null

    /**
     * contentView.top 到 距离父ViewGroup 顶部的距离
     */
    var onContentViewTopChanged: ((top: Int) -> Unit)? = null

    /**
     * 是否允许垂直滑动切换
     */
    var enableVerticalScroll: Boolean = false

    /**
     * 上一次检查的 ViewHolder 是否为 wall
     */
    private var lastCheckHolderValue: Boolean = false

    private fun createScrollerHelper(): ScrollerHelper = ScrollerHelper()

    /**
     * Floor of 2000 px/s. For example, a maximum of 8000 gives 2000, and 24000 gives 2400.
     */
    private fun computeFastFlingVelocity(): Int = max(2000, maximumVelocity / 10)

    /**
     * [maximumVelocity] 是抬手时计算速度 时 计算的最大速度
     */
    private fun computeMaximumVelocity(): Int = viewConfiguration.scaledMaximumFlingVelocity

    /**
     * [checkCanDragDown] 内部滚动view是否滚动到顶部
     */
    private fun checkCanDragDown(): Boolean = !ViewInsetsHelper.canScrollVertically(
        contentView, -1
    )

    /**
     * 头部是否吸顶：取第一个和最后一个可见位置中较小的那个，
     * 判断该位置的 ViewHolder 是否在 wall 与非 wall 之间发生变化，或者是 spacer
     */
    private fun checkIsAttachWallHeader(): Boolean {
        // Positions are refreshed before reading so they reflect the current scroll.
        visibleItemPositionHelper.updatePositions()
        val firstVisibleItemIndex: Int? = visibleItemPositionHelper.firstVisiblePosition
        val lastVisibleItemIndex: Int? = visibleItemPositionHelper.lastVisiblePosition
        if (firstVisibleItemIndex == null ||
            firstVisibleItemIndex < 0 ||
            lastVisibleItemIndex == null ||
            lastVisibleItemIndex < 0
        ) {
            return false
        }
        // Only the first visible item is examined, whichever index is smaller.
        val targetIndex: Int = min(firstVisibleItemIndex, lastVisibleItemIndex)
        val oldValue: Boolean = lastCheckHolderValue
        val element: RecyclerView.ViewHolder? =
            contentView.findViewHolderForLayoutPosition(targetIndex)
        val newValue: Boolean = element is WallViewHolder
        lastCheckHolderValue = newValue
        // True only on the call where the wall state flips. The next call with the same holder
        // type returns false unless it is a spacer.
        if ((oldValue == false && newValue) || (oldValue && newValue == false)) {
            return true
        }
        if (element is SpacerAdapter.SpacerViewHolder) {
            return true
        }
        return false
    }

    /**
     * 计算 viewPager 的 最小高度，一般 由 设备 决定
     * 1. 平板设备 并且 横屏
     * 2. 其他 按宽度 190 / 390 的比例计算
     */
    private fun computeMinViewPagerHeight(): Int =
        if (WindowSizeHelper.isTablet(context) && WindowSizeHelper.isLandscape(context)) {
            // A near-zero minimum on landscape tablets, so the pager can collapse almost fully.
            DensityUtils.dp2px(1f)
        } else {
            // Before the first layout width is 0, so the screen width is used instead. For
            // example, 1080 px gives 1080 * 190 / 390 = 526.
            val deviceWidth: Int? = if (width > 0) width else resources.displayMetrics.widthPixels
            ((deviceWidth!! * 190) / 390f).toInt()
        }

    private fun computeMinimumVelocity(): Int = viewConfiguration.scaledMinimumFlingVelocity

    private fun computeTouchSlop(): Float = viewConfiguration.scaledTouchSlop.toFloat()

    private fun createViewConfiguration(): ViewConfiguration = ViewConfiguration.get(context)

    /**
     * 按下位置是否在拖动把手区域内
     */
    private fun isDragHandle(): Boolean {
        // firstY and contentView.top are both in this layout's coordinates, so the press is
        // compared directly with the content's current top.
        return firstY >= contentView.top && firstY <= contentView.top + dragHandleHeight
    }

    /**
     * dy > 0 且 contentView.top 在 (0, minViewPagerHeight] 内时，按一半的距离上移 contentView
     */
    fun animateContentViewTopTo0(dy: Int) {
        // Ignored during a touch or animation. For example, dy = 40 moves the content up by 20;
        // updateContentViewTop clamps the result at 0.
        if (touching || scrollerHelper.scrolling || dy <= 0) return
        if (contentView.top > 0 && contentView.top <= minViewPagerHeight) {
            val value: Float = dy * 0.5f
            val distance: Int = -value.toInt()
            val realDistance: Int = distance
            updateContentViewTop(realDistance)
        }
    }

    /**
     * 动画滚动 contentView 到底部，并隐藏 bottom bar
     */
    fun animateContentViewTopToMax() {
        if (scrollerHelper.scrolling) return
        if (contentView.top != height) {
            // Duration comes from ScrollerHelper's distance formula; the call is dropped if an
            // animation is already running.
            scrollerHelper.startScroll(contentView.top, height)
            showBottomBar?.invoke(false)
        }
    }

    /**
     * 动画滚动 contentView 到 minViewPagerHeight，并显示 bottom bar
     */
    fun animateContentViewTopToMinViewPagerHeight() {
        if (scrollerHelper.scrolling) return
        if (contentView.top != minViewPagerHeight) {
            scrollerHelper.startScroll(contentView.top, minViewPagerHeight)
            showBottomBar?.invoke(true)
        }
    }

    /**
     * 根据 contentView 的位置决定是否拦截滑动，并在抬手时执行回弹动画
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs for every event, including DOWN, so it advances lastCheckHolderValue on each one.
        val attachHeader = checkIsAttachWallHeader()
        var velocityTracker: VelocityTracker? = this.velocityTracker
        // Obtained on demand. It is recycled and nulled on UP/CANCEL and on configuration change,
        // so the next gesture gets a fresh one.
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain()
            this.velocityTracker = velocityTracker
        }
        velocityTracker?.addMovement(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastActionDownTimestamp = System.currentTimeMillis()
                isInterceptMoveEvent = false
                touching = true
                val x: Float = ev.x
                val y: Float = ev.y
                firstX = x
                firstY = y
                lastX = x
                lastY = y
                lastDiffY = 0f
                // A press halts any running snap animation so the finger takes over at the current
                // top.
                scrollerHelper.stopScroll()
                // Children still get the DOWN, but true is returned so this layout keeps the
                // gesture even if no child claims it.
                super.dispatchTouchEvent(ev)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                touching = true
                val x: Float = ev.x
                val y: Float = ev.y
                val diffX: Float = x - firstX
                lastDiffY = y - firstY
                // moveY is the step since the last event and is applied as the offset; lastDiffY
                // is cumulative since the press.
                val moveY: Float = y - lastY
                lastX = x
                lastY = y

                // 判断是否拦截操作
                val top: Int = contentView.top
                var shouldIntercept: Boolean
                // With the content fully covering the pager, only a downward drag is taken, and
                // only when the list is at its own top or the header check fired.
                if (top == 0) {
                    // 判断向下滑动
                    shouldIntercept = (moveY > 0 && (checkCanDragDown() || attachHeader))
                } else if (top > 0 && top < minViewPagerHeight) {
                    /**
                     * 先不判断 向下移动 moveY > 0
                     */
                    shouldIntercept = true
                } else if (top == minViewPagerHeight) {
                    // At the resting stop, a downward drag needs the list at its top or a press on
                    // the handle. An upward drag needs the header check or the handle. moveY == 0
                    // is never taken.
                    shouldIntercept = if (moveY > 0) {
                        // 判断顶部下拉
                        (checkCanDragDown() || isDragHandle())
                    } else if (moveY < 0) {
                        // 判断上拉
                        (attachHeader || isDragHandle())
                    } else {
                        false
                    }
                } else if (top > minViewPagerHeight && top < height) {
                    shouldIntercept = true
                } else if (top == height) {
                    /**
                     * 滑动距离需要超过 touchSlop，并且以垂直方向为主
                     */
                    shouldIntercept = abs(lastDiffY) > touchSlop &&
                            (abs(lastDiffY) * 0.5f > abs(diffX))
                } else {
                    shouldIntercept = false
                }

                // Without a takeover the event falls through to the normal dispatch at the end.
                if (shouldIntercept && enableVerticalScroll) {
                    isInterceptMoveEvent = true
                    updateContentViewTop(moveY.toInt())
                    // The event is rewritten in place to ACTION_DOWN, so children see a fresh
                    // press rather than a drag for this move.
                    ev.action = MotionEvent.ACTION_DOWN
                    super.dispatchTouchEvent(ev)
                    return true
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                touching = false
                val top: Int = contentView.top
                val inflateAnimation: Boolean
                // The value is in pixels per second, capped at maximumVelocity; a negative value
                // means upward.
                velocityTracker?.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                val velocityY: Int = velocityTracker?.yVelocity?.toInt() ?: 0
                velocityTracker?.clear()
                velocityTracker?.recycle()
                this.velocityTracker = null
                // Between 0 and the stop, a slow release leaves the content where it is. A fast
                // one moves part of the way, scaled by fraction. For example, min = 526, top =
                // 300, velocity -1000 and fast = 2000 give fraction 0.5 and newTop = 300 - 150 =
                // 150. Downward, the result is 300 + 226 * 0.5 = 413.
                if (top > 0 && top < minViewPagerHeight) {
                    // 根据抬手速度回弹
                    inflateAnimation = false
                    val absVelocityY: Int = abs(velocityY)
                    if (absVelocityY > minimumVelocity) {
                        val fraction: Float = if (absVelocityY >= fastFlingVelocity) {
                            1f
                        } else {
                            absVelocityY.toFloat() / fastFlingVelocity
                        }
                        val newTop: Int = if (velocityY < 0) {
                            // 往上回弹
                            max(top - (top * fraction).toInt(), 0)
                        } else {
                            min(top + ((minViewPagerHeight - top) * fraction).toInt(), minViewPagerHeight)
                        }
                        scrollerHelper.startScroll(top, newTop)
                    }
                } else if (top > minViewPagerHeight && top < height) {
                    // 根据移动方向决定上拉 还是 下 拉回弹
                    inflateAnimation = true
                    // The direction comes from total travel since the press, not from velocity:
                    // net upward snaps to the stop, net downward to the bottom.
                    if (lastDiffY < 0) {
                        scrollerHelper.startScroll(top, minViewPagerHeight)
                        showBottomBar?.invoke(true)
                    } else if (lastDiffY > 0) {
                        scrollerHelper.startScroll(top, height)
                        showBottomBar?.invoke(false)
                    } else {
                        /**
                         * 判断一半位置，来执行 向上 还是 向下动画
                         */
                        if (top < minViewPagerHeight + (height - minViewPagerHeight) / 2) {
                            scrollerHelper.startScroll(top, minViewPagerHeight)
                        } else {
                            scrollerHelper.startScroll(top, height)
                        }
                    }
                } else {
                    inflateAnimation = false
                }
                val currentTimeMillis: Long = System.currentTimeMillis()
                // The gesture counts as taken over only if moves were consumed and either the
                // finger passed the slop or the press lasted over 100 ms.
                val intercept: Boolean =
                    isInterceptMoveEvent &&
                            (abs(lastDiffY) > touchSlop ||
                                    currentTimeMillis - lastActionDownTimestamp > 100)
                if (inflateAnimation || intercept) {
                    isInterceptMoveEvent = false
                    // Children get ACTION_CANCEL instead of UP, so their gesture ends without a
                    // release.
                    ev.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(ev)
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 构造最小化的viewPager的两种 条件：
     * 1. 横屏 并且 平板
     * 2. 一定的比例
     */
    val minViewPagerHeight: Int
        get() {
            // Computed once and cached until onConfigurationChanged clears it.
            val viewPagerInitHeight: Int? = cachedMinViewPagerHeight
            if (null != viewPagerInitHeight) return viewPagerInitHeight
            val newViewPagerHeight: Int = computeMinViewPagerHeight()
            cachedMinViewPagerHeight = newViewPagerHeight
            return newViewPagerHeight
        }

    /**
     * 配置变化（如屏幕旋转）时重置布局状态，并在重新布局后回调高度变化
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before onFinishInflate there are no children to reset.
        val ignore: Boolean = this::viewPager.isInitialized == false
        if (ignore) return
        scrollerHelper.stopScroll()
        velocityTracker?.recycle()
        velocityTracker = null
        // Together with the cleared cache, the next onLayout parks the content at the bottom and
        // recomputes the stop from the new width.
        hasLayout = false
        cachedMinViewPagerHeight = null
        // 重绘 viewPager
        val params: ViewGroup.LayoutParams = viewPager.layoutParams
        // A full-height pager matches the parked state the next layout restores.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        viewPager.layoutParams = params
        requestLayout()
        // 重新布局后回调一次高度变化
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // 只观测一次
                v.removeOnLayoutChangeListener(this)
                val currRootMeasuredHeight: Int = measuredHeight
                if (currRootMeasuredHeight > 0) {
                    this@VideoNoteScrollLayout.onViewPagerHeightChanged?.invoke(
                        currRootMeasuredHeight,
                        currRootMeasuredHeight
                    )
                    this@VideoNoteScrollLayout.onContentViewTopChanged?.invoke(currRootMeasuredHeight)
                }
            }
        })
    }

    /**
     * 获取子 view 的实例
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws if either id is absent from the inflated children.
        viewPager = findViewById<ViewPager2>(R.id.view_pager)!!
        contentView = findViewById<RecyclerView>(R.id.content_view)!!
        visibleItemPositionHelper = ScrollPositionTracker(contentView)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Takes events from children while an animation runs. DOWN has already stopped the
        // animation in dispatchTouchEvent, so this affects animations started mid-gesture.
        if (scrollerHelper.scrolling) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rootWidth: Int = measuredWidth
        val rootHeight: Int = measuredHeight
        var temp: Boolean = this.hasLayout
        val firstLayout: Boolean = !temp
        // First pass: the pager fills the layout and the content sits just below it (top ==
        // height), out of view.
        if (firstLayout) {
            temp = true
            this.hasLayout = temp
            viewPager.layout(0, 0, rootWidth, rootHeight)
            // contentView 的初始 目标 top
            contentView.layout(0, rootHeight, rootWidth, rootHeight + rootHeight)
            return
        }
        // Later passes keep the top set by offsetTopAndBottom, so layout requests from pager
        // resizing do not move the content. For example, top = 300 and min = 526 give a 526 px
        // pager and content spanning 300 to 300 + height.
        val top: Int = contentView.top
        /**
         * viewPager 的高度取 top 和 minViewPagerHeight 中的较大值
         */
        val viewPagerHeight: Int = max(top, minViewPagerHeight)
        viewPager.layout(0, 0, rootWidth, viewPagerHeight)
        contentView.layout(0, top, rootWidth, rootHeight + top)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measureChild applies each child's LayoutParams, so the pager height assigned in
        // updateContentViewTop takes effect here.
        measureChild(viewPager, widthMeasureSpec, heightMeasureSpec)
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 位移 contentView，并同步更新 viewPager 的高度。
     * 1. content view 的 top 不小于 0，不大于 height
     * 2. 一次移动不会越过 minViewPagerHeight
     */
    fun updateContentViewTop(offset: Int) {
        // Shared by touch moves, scroller frames and animateContentViewTopTo0, so every path gets
        // the same clamping and callbacks.
        val oldContentViewTop: Int = contentView.top
        val newContentViewTop: Int = oldContentViewTop + offset
        var movedOffset: Int = offset
        if (newContentViewTop < 0) movedOffset = -oldContentViewTop
        /**
         * 防止指定位置 被移动 过
         */
        val lastStateIsViewPager: Boolean = oldContentViewTop < minViewPagerHeight
        val movedOverViewPager: Boolean = newContentViewTop > minViewPagerHeight
        // Crossing the stop from above 0 stops exactly on it. For example, min = 526, old = 500
        // and offset 50 move only 26.
        val shouldPreventSpecStep: Boolean = lastStateIsViewPager && movedOverViewPager
        if (shouldPreventSpecStep) {
            movedOffset = minViewPagerHeight - oldContentViewTop
        }

        val lastStateIsContentView: Boolean = minViewPagerHeight < oldContentViewTop
        val movedOverContentView: Boolean = newContentViewTop < minViewPagerHeight
        // Crossing the stop from below also stops on it. For example, old = 600 and offset -100
        // move -74 to land at 526.
        val shouldPreventSpecStep2: Boolean = lastStateIsContentView && movedOverContentView
        if (shouldPreventSpecStep2) {
            movedOffset = minViewPagerHeight - oldContentViewTop
        }

        val newOffsetY: Int = newContentViewTop
        // The bottom clamp uses the unclamped target. For example, old = 1990, height = 2000 and
        // offset 30 move 10.
        val toBottomLimit: Boolean = newOffsetY > height
        if (toBottomLimit) {
            movedOffset = height - oldContentViewTop
        }

        contentView.offsetTopAndBottom(movedOffset)
        // The real new top after clamping, which drives the pager height and callbacks.
        val newContentViewTop2: Int = oldContentViewTop + movedOffset
        /**
         * 根据 contentView 的 top 来 更新 view pager 的 高度
         */
        val newViewPagerHeight: Int = max(newContentViewTop2, minViewPagerHeight)
        val params: ViewGroup.LayoutParams = viewPager.layoutParams
        params.height = newViewPagerHeight
        // Reassigning the params triggers a new measure and layout of the pager.
        viewPager.layoutParams = params
        onViewPagerHeightChanged?.invoke(height, newViewPagerHeight)
        this.onContentViewTopChanged?.invoke(newContentViewTop2)
    }

    /**
     * dy < 0 且 contentView 位于顶部时，动画滚动到 minViewPagerHeight
     */
    fun animateContentViewTopToMinViewPagerHeight(dy: Int) {
        // Only an upward dy (negative) while idle at top 0 starts a fixed 200 ms animation to the
        // stop.
        if (touching || scrollerHelper.scrolling || dy >= 0) return
        if (contentView.top == 0) {
            scrollerHelper.startScroll(contentView.top, minViewPagerHeight, 200)
            return
        }
    }

    /**
     * The Scroller is only a value source: it runs y from 0 to the distance. Each frame, run
     * applies the change since the previous frame through updateContentViewTop, posted on this
     * view's message queue.
     */
    inner class ScrollerHelper(val scroller: Scroller = Scroller(context, DecelerateInterpolator())) :
        Runnable {
        var scrolling: Boolean = false
        private var scrollLastY: Int = 0
        private var targetTop: Int = 0

        fun startScroll(
            currentTop: Int,
            targetTop: Int,
            ms: Int? = null
        ) {
            // New requests are dropped while running; callers must stopScroll first to retarget.
            if (scrolling) return
            scrolling = true
            scrollLastY = 0
            this.targetTop = targetTop
            val distance: Int = targetTop - currentTop
            var ms: Int? = ms
            if (null == ms) {
                // The default duration grows with distance. For example, 1000 px in a 2000 px
                // layout gives 100 + 150 = 250 ms.
                ms = 100 + (abs(distance) * 300f / height).toInt()
            }

            scroller.startScroll(0, 0, 0, distance, ms)
            post(this)
        }

        fun stopScroll() {
            // Drops the pending frame so run does not apply another delta after stopping.
            removeCallbacks(this)
            scroller.forceFinished(true)
            scrolling = false
        }

        override fun run() {
            // True once the scroller has finished.
            val computeScrollOffset: Boolean = !scroller.computeScrollOffset()
            if (computeScrollOffset) {
                scrolling = false
                /**
                 * 未到达目标位置时继续滚动
                 */
                val top: Int = contentView.top
                // The content can fall short of the target because updateContentViewTop halts at
                // the stop when crossing it. A new leg then continues from the actual top; this is
                // allowed because scrolling was just cleared.
                if (top != targetTop) {
                    startScroll(top, targetTop)
                }
                return
            }
            val currValue: Int = scroller.currY
            val distance: Int = currValue - scrollLastY
            scrollLastY = currValue
            updateContentViewTop(distance)
            // Schedules the next frame until the scroller finishes.
            this@VideoNoteScrollLayout.post(this)
        }
    }
}
