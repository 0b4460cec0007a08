/*
 * Lays out a status bar, a map beneath it and a RecyclerView panel whose top can be dragged
 * between two bounds, much like a bottom sheet over the map. Gestures that start on the panel's
 * top strip are intercepted, and each move shifts the panel through offsetContentView. On release,
 * ScrollerHelper animates the panel to one of the two bounds by posting itself until the Scroller
 * finishes. The first layout puts the panel at its lowest position. Later layouts keep its current
 * top, and a configuration change cancels any animation and resets it to the lowest position.
 */
package com.fd.mod.trade.views

import androidx.core.view.ViewCompat
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.view.MapLayout
import com.fd.mod.trade.TradeResIds
import com.brimeto.android.view.StatusBar
import kotlin.math.abs
import unnamed.DensityUtils
import unnamed.WindowSizeHelper

class SelectPickupPointLayout : ViewGroup {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This is the gap kept between the status bar and the panel when the panel is at its highest.
     */
    private val minTopOffset = DensityUtils.dpToPx(65F)

    private val viewConfiguration by lazy { ViewConfiguration.get(context) }

    private val touchSlop by lazy { viewConfiguration.scaledTouchSlop.toFloat() }

    private val scrollerHelper by lazy { ScrollerHelper() }

    /**
     * The panel's lowest top is the status bar plus 46dp plus the width scaled by 277/390. For
     * example, at width 1080, a status bar of 80 and 46dp = 138, that gives 80 + 138 + 767 = 985.
     */
    private val maxContentViewTop: Int get() = (statusBar.measuredHeight + DensityUtils.dpToPx(46F) + 277 * layoutWidth / 390F).toInt()

    private val minContentViewTop: Int get() = statusBar.measuredHeight + minTopOffset

    /**
     * The map is taken as tall as the width scaled by 277/390 plus twice the status bar and 46dp.
     * With the same numbers, 767 + 218 × 2 = 1203, so it reaches below the panel's lowest top.
     */
    private val mapLayoutHeight: Int get() = (277 * layoutWidth / 390F + (statusBar.measuredHeight + DensityUtils.dpToPx(46F)) * 2).toInt()

    private var touchDownX = 0F

    private var touchDownY = 0F

    private var lastTouchX = 0F

    private var lastTouchY = 0F

    private var dragDeltaY = 0F

    private var initialLayoutDone = false

    private val dragHandleHeight by lazy { DensityUtils.dpToPx(24F) }

    /**
     * On a landscape tablet the width is a fixed 390dp, so the 277/390 ratio above yields exactly
     * 277dp.
     */
    val layoutWidth get() = when {
        WindowSizeHelper.isTablet(context) && WindowSizeHelper.isLandscape(context) -> DensityUtils.dpToPx(390F)
        measuredWidth > 0 -> measuredWidth
        else -> resources.displayMetrics.widthPixels
    }

    /**
     * This checks the down position, not the current one, so for a whole gesture the result stays
     * as it was at ACTION_DOWN.
     */
    val touchInDragHandle get() =
        touchDownY >= contentView.top && touchDownY <= contentView.top + dragHandleHeight

    private lateinit var statusBar: StatusBar

    private lateinit var mapLayout: MapLayout

    private lateinit var contentView: RecyclerView

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before inflation finishes, and then the children are
        // not yet bound.
        if (!this::statusBar.isInitialized) return
        scrollerHelper.cancelScroll()
        initialLayoutDone = false
        requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        statusBar = ViewCompat.requireViewById(this, TradeResIds.id.status_bar2)
        mapLayout = ViewCompat.requireViewById(this, TradeResIds.id.cl_map)
        contentView = ViewCompat.requireViewById(this, TradeResIds.id.content_view)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting while an animation runs keeps children from receiving touches during it.
        if (scrollerHelper.isScrolling) return true
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.x.also { touchDownX = it }
            lastTouchY = ev.y.also { touchDownY = it }
            dragDeltaY = 0F
        }
        // Only a gesture that starts within the 24dp strip at the panel's top is stolen from the
        // RecyclerView.
        return touchInDragHandle
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (scrollerHelper.isScrolling) return true
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // dragDeltaY is the total travel since the touch went down and decides the release
                // direction, while dy is the step since the last event and moves the panel.
                dragDeltaY = y - touchDownY
                val dy = y - lastTouchY
                lastTouchX = x
                lastTouchY = y
                offsetContentView(dy.toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val top = contentView.top
                // A panel that already rests on a bound is left alone. Otherwise an upward drag
                // goes to the top and a downward drag to the bottom, and a release with no net
                // drag goes to whichever bound is nearer.
                if (top > minContentViewTop && top < maxContentViewTop) {
                    if (dragDeltaY < 0F) {
                        scrollerHelper.startScroll(top, minContentViewTop)
                    } else if (dragDeltaY > 0F) {
                        scrollerHelper.startScroll(top, maxContentViewTop)
                    } else {
                        if (top < (minContentViewTop + maxContentViewTop) / 2) {
                            scrollerHelper.startScroll(top, minContentViewTop)
                        } else {
                            scrollerHelper.startScroll(top, maxContentViewTop)
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = measuredWidth
        val h = measuredHeight
        // The first pass places the panel at its lowest top, and onConfigurationChanged clears
        // this flag to repeat that placement.
        if (!initialLayoutDone) {
            initialLayoutDone = true
            statusBar.layout(0, 0, w, statusBar.measuredHeight)
            mapLayout.layout(0, 0, w, mapLayoutHeight)
            contentView.layout(0, maxContentViewTop, w, h)
            return
        }
        // After the first pass the content view is laid out again at its current top.
        // Without this, a layout request from a child would reset the dragged position.
        statusBar.layout(0, 0, w, statusBar.measuredHeight)
        mapLayout.layout(0, 0, w, mapLayoutHeight)
        val contentViewTop = contentView.top
        contentView.layout(0, contentViewTop, w, h)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChild(statusBar, widthMeasureSpec, heightMeasureSpec)
        val mapLayoutHeightSpec = MeasureSpec.makeMeasureSpec(mapLayoutHeight, MeasureSpec.EXACTLY)
        mapLayout.measure(widthMeasureSpec, mapLayoutHeightSpec)
        // The panel is measured as tall as the space below its highest top, so at
        // minContentViewTop its bottom meets the layout's bottom.
        val contentViewHeightSpec = MeasureSpec.makeMeasureSpec(
            measuredHeight - statusBar.measuredHeight - minTopOffset,
            MeasureSpec.EXACTLY
        )
        contentView.measure(widthMeasureSpec, contentViewHeightSpec)
    }

    fun offsetContentView(dy: Int) {
        val contentViewTop = contentView.top
        // The new top is clamped to the bounds. For example, a top of 300 moved by -40 with a
        // minimum of 275 ends at 275, and a zero change triggers no layout.
        val top = (contentViewTop + dy).coerceIn(minContentViewTop, maxContentViewTop)
        if (top != contentViewTop) {
            contentView.layout(0, top, measuredWidth, measuredHeight)
        }
    }

    /**
     * Animates the content view's top towards a target position.
     */
    private inner class ScrollerHelper(
        val scroller: Scroller = Scroller(context, DecelerateInterpolator())
    ) : Runnable {

        private var targetTop = 0

        private var lastScrollY = 0

        var isScrolling = false

        fun startScroll(currentTop: Int, targetTop: Int, duration: Int? = null) {
            // A second start during an animation is ignored, so the first target wins.
            if (isScrolling) return
            isScrolling = true
            lastScrollY = 0
            this.targetTop = targetTop
            val dy = targetTop - currentTop
            val finalDuration = duration
                ?: (100 + (abs(dy) * 300F / height).toInt())
            // The scroll runs from 0 to dy instead of between absolute tops, which is why
            // lastScrollY is reset to 0 above.
            scroller.startScroll(0, 0, 0, dy, finalDuration)
            post(this)
        }

        fun cancelScroll() {
            // Removing the posted runnable and forcing the finish together stop any further frames
            // from moving the panel once the layout is reset.
            removeCallbacks(this)
            scroller.forceFinished(true)
            isScrolling = false
        }

        override fun run() {
            if (!scroller.computeScrollOffset()) {
                isScrolling = false
                // the content view may have been clamped short of the target, so scroll again
                if (contentView.top != targetTop) {
                    startScroll(contentView.top, targetTop)
                }
                return
            }
            val y = scroller.currY
            // currY is cumulative from 0, so only the change since the last frame is passed to
            // offsetContentView, which applies it to the panel's current top.
            val dy = y - lastScrollY
            lastScrollY = y
            offsetContentView(dy)
            post(this)
        }
    }
}
