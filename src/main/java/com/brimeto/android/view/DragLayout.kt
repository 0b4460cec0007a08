/*
 * A ConstraintLayout that lets one child, picked by the drag_target_id attribute, be dragged
 * anywhere inside its bounds and then slide to the nearer left or right edge when released. Touch
 * events pass from onInterceptTouchEvent and onTouchEvent into a ViewDragHelper built in
 * onFinishInflate. Its callback clamps positions, picks which child to capture and chooses where a
 * released child settles, while computeScroll runs the settle animation one frame at a time.
 * mDragHelper is lateinit, so touch and scroll handling need onFinishInflate to have run first.
 * Touch handling stops while the target is missing or not shown.
 */
package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fd.mod.itemdetail.ItemDetailResources
import androidx.customview.widget.ViewDragHelper
import unnamed.ViewInsetsHelper

class DragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mDragHelper: ViewDragHelper
    /**
     * Resource id of the draggable child, or -1 when the attribute is not set.
     */
    private val targetId: Int

    companion object {
        private const val TAG = "DragLayout"
    }

    init {
        val array = context.obtainStyledAttributes(
            attrs, ItemDetailResources.styleable.DragLayout,
            defStyleAttr, 0
        )
        targetId = array.getResourceId(
            ItemDetailResources.styleable.DragLayout_drag_target_id, -1
        )
        array.recycle()
    }

    private fun isDragTargetShown(): Boolean {
        if (targetId == -1) return false
        findViewById<View>(
            targetId
        )?.let {
            return it.isShown
        }
        return false
    }

    override fun computeScroll() {
        // continueSettling moves the captured view one step and returns true while the settle is
        // still running; posting an invalidate makes computeScroll run again on the next frame.
        if (mDragHelper.continueSettling(true)) {
            ViewInsetsHelper.postInvalidateOnAnimation(this)
        } else {
            // Once settling ends, abort returns the helper to idle so the next gesture starts
            // clean.
            mDragHelper.abort()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun clampViewPositionHorizontal(
                child: View, left: Int,
                dx: Int
            ): Int {
                // Keeps the child fully inside the layout horizontally, from 0 to the layout width
                // minus the child width.
                return left.coerceAtLeast(0).coerceAtMost(
                    this@DragLayout.width - child.width
                )
            }

            override fun clampViewPositionVertical(
                child: View, top: Int,
                dy: Int
            ): Int {
                return top.coerceAtLeast(0).coerceAtMost(
                    this@DragLayout.height - child.height
                )
            }

            override fun onViewReleased(
                releasedChild: View, xvel: Float,
                yvel: Float
            ) {
                // Snap to whichever side the child's center is closer to
                val finalLeft =
                    if (releasedChild.left + releasedChild.width / 2 >= this@DragLayout.width / 2) {
                        this@DragLayout.width - releasedChild.width
                    } else 0
                mDragHelper.settleCapturedViewAt(
                    finalLeft,
                    releasedChild.y.toInt()
                )
                // Invalidating starts the computeScroll loop that drives the settle.
                this@DragLayout.invalidate()
            }

            override fun tryCaptureView(
                child: View,
                pointerId: Int
            ): Boolean {
                return child.id == targetId && child.isShown
            }

            // A positive range lets the helper check touch slop on this axis, so it can capture a
            // child that also takes clicks.
            override fun getViewHorizontalDragRange(child: View): Int {
                return 1
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return 1
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isDragTargetShown()) return false
        // A finished or cancelled gesture resets the helper and lets the child receive the event.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            mDragHelper.abort()
            return false
        }
        val interceptTouchEvent =
            mDragHelper.shouldInterceptTouchEvent(ev)
        // While the helper claims the gesture, ancestors are told not to intercept, so a scrolling
        // parent cannot take over the drag.
        parent?.requestDisallowInterceptTouchEvent(interceptTouchEvent)
        return interceptTouchEvent
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDragTargetShown()) return false
        mDragHelper.processTouchEvent(event)
        // The event counts as consumed only while a child is captured.
        return mDragHelper.capturedView != null
    }
}
