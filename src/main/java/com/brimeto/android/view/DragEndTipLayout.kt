package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The tip at the end of a horizontally scrolling list (the item page's header shows it over its last picture): its
 * first child can be pulled on towards the end, following the finger up to leftEdge (the width of its second child, or
 * a third of this layout), and on release the callback hears how far it was pulled before it springs back.
 */
class DragEndTipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DragReleaseCallBack {
        fun onRelease(currentLeftDrag: Int, leftEdge: Int, rightEdge: Int)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var enabledDrag = true
    private var callback: DragReleaseCallBack? = null
    private var downX = 0f
    private var dragging = false

    fun setEnable(enable: Boolean) {
        enabledDrag = enable
    }

    fun setReleaseCallback(callback: DragReleaseCallBack?) {
        this.callback = callback
    }

    private val content: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun leftEdge(): Int {
        val tip = if (childCount > 1) getChildAt(1) else null
        return if (tip != null && tip.width > 0) tip.width else width / 3
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enabledDrag) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Only a pull towards the end, once the list can scroll no further that way.
                if (dx < -touchSlop && content?.canScrollHorizontally(1) == false) {
                    dragging = true
                    downX = ev.x
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        val view = content ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                view.translationX = (event.x - downX).coerceIn(-leftEdge().toFloat(), 0f)
                if (childCount > 1) getChildAt(1).translationX = view.translationX
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val pulled = view.translationX.toInt()
                if (abs(pulled) > 0) callback?.onRelease(pulled, leftEdge(), width)
                view.animate().translationX(0f).start()
                if (childCount > 1) getChildAt(1).animate().translationX(0f).start()
            }
        }
        return true
    }
}
