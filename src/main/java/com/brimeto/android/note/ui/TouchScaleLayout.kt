/*
 * Lifts the first child into a full-window zoom and pan for as long as a two-finger gesture lasts.
 * When the second finger lands, the children's touch sequence is cancelled and a ScaleDialog is
 * shown. If the child is an ImageView, a bitmap copy is placed on the dialog at the child's screen
 * position. Two-finger moves turn the change in finger spacing into a zoom factor for the dialog,
 * and one-finger moves pan it. Lifting the finger, cancelling the gesture or dismissing the dialog
 * leads to settleView, which restores the view and later resets the shared target, dialog and
 * animatingBack state so the next pinch starts fresh.
 */
package com.brimeto.android.note.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import unnamed.BitmapUtils
import unnamed.ScaleDialog
import unnamed.ViewUtils3
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class TouchScaleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var startDistance = 0
    private var pinchDistance = 0
    private var scale = 0f
    private var scaleDelta = 0f
    private var target: View? = null
    private var originalParams: ViewGroup.LayoutParams? = null
    private var zoomDialog: ScaleDialog? = null
    private var animatingBack = false
    private var pivot: Point? = null
    private var dragOrigin: Point? = null
    private var lastScale = 0f
    private var location: IntArray? = null
    private var needsOffset = false

    /**
     * Single-pointer events go to FrameLayout's normal handling. Null or multi-pointer events are
     * consumed by returning true.
     */
    override fun onTouchEvent(ev: MotionEvent?) = if (ev != null && ev.pointerCount == 1) {
        super.onTouchEvent(ev)
    } else {
        true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With no child to grab and no gesture in progress, the layout behaves as a plain
        // FrameLayout.
        if (childCount == 0 && target == null) return super.dispatchTouchEvent(ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_CANCEL -> {
                needsOffset = false
                dragOrigin = null
                requestDisallowInterceptTouchEvent(false)
                if (target != null) {
                    if (!animatingBack) {
                        animateBack()
                    }
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                needsOffset = false
                dragOrigin = null
                requestDisallowInterceptTouchEvent(false)
                // The zoom falls back to 1 when there is no dialog or engine. The view then
                // settles only when the user has not zoomed past 1.
                if ((zoomDialog?.zoomLayout?.engine?.zoom ?: 1f) <= 1f) {
                    settleView()
                }
                zoomDialog?.resetZoom()
                // The lambda reads zoomDialog when it runs. If reset has already cleared the field
                // by then, the call is skipped.
                postDelayed({ zoomDialog?.setOverPanEnabled(false) }, 300L)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the arrival of exactly the second finger starts the pinch. A third finger
                // is still consumed at the return below.
                if (ev.pointerCount == 2) {
                    // Cancel the children's touch sequence before the pinch takes over
                    MotionEvent.obtain(ev).apply {
                        action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(this)
                        recycle()
                    }

                    requestDisallowInterceptTouchEvent(true)
                    // The target is null only before the first pinch or after reset, so one dialog
                    // is created per zoom session.
                    if (target == null) {
                        if (childCount > 0) {
                            target = getChildAt(0)
                            location = IntArray(2).apply {
                                target?.getLocationOnScreen(this)
                            }

                            zoomDialog = ScaleDialog(context).apply {
                                setDismissCallback {
                                    requestDisallowInterceptTouchEvent(false)
                                    if (target != null && !animatingBack) {
                                        animateBack()
                                    }
                                }
                                show()
                            }


                            originalParams = target!!.layoutParams
                            val view = target
                            if (view != null && !animatingBack && view is ImageView) {
                                if (location!![0] < 0 || location!![1] < 0) {
                                    needsOffset = true
                                }

                                // Show a copy of the image on the dialog at the original position
                                val copy = ImageView(context)
                                // A child with no drawable leaves the copy empty.
                                view.drawable?.let {
                                    copy.setImageBitmap(BitmapUtils.drawableToBitmap(it))
                                }
                                zoomDialog?.addZoomableViewAt(copy, originalParams, location!![0].toFloat(), location!![1].toFloat())
                                postDelayed({ removeSelf() }, 200L)
                            }
                        }
                    }
                    // The finger spacing and midpoint recorded here are the baseline and pivot for
                    // every later two-finger move.
                    startDistance = getPointerDistance(ev)
                    if (pivot == null) pivot = Point()
                    pivot?.x = getMidX(ev)
                    pivot?.y = getMidY(ev)
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (ev.pointerCount == 2) {
                    pinchDistance = getPointerDistance(ev)
                    // The scale follows the spacing ratio. For example, a start of 200 px and a
                    // current 300 px give a delta of 0.5 and a scale of 1.5. A current 100 px
                    // gives 0.5, which is clamped up to 1, and 1400 px is clamped down to 5.
                    scaleDelta = (pinchDistance - startDistance).toFloat() / startDistance
                    scale = min(5f, max(1f, 1f + scaleDelta))
                    // Scale changes of 0.007 or less are not forwarded, and nothing is forwarded
                    // at 1.01 or below.
                    if (Math.abs(lastScale - scale) > 0.007) {
                        lastScale = scale
                        if (lastScale > 1.01f && pivot != null) {
                            zoomDialog?.zoomLayout?.engine?.a(scale, pivot!!.x.toFloat(), pivot!!.y.toFloat(), false)
                        }
                    }
                    if (scale > 1) {
                        zoomDialog?.setShadowAlpha(1f)
                    }
                    return true
                }

                // The first one-finger move only records a position. Each later move scrolls the
                // dialog by the step since the previous event: from 100 to 112 passes 12. The
                // origin is then updated to the current position.
                if (ev.pointerCount == 1 && target != null && !animatingBack) {
                    if (dragOrigin != null) {
                        zoomDialog?.scrollTo(ev.getX(0) - dragOrigin!!.x, ev.getY(0) - dragOrigin!!.y)
                    } else {
                        dragOrigin = Point()
                    }
                    dragOrigin?.x = ev.getX(0).toInt()
                    dragOrigin?.y = ev.getY(0).toInt()
                }
            }
        }

        // Every event not returned above also reaches the children through FrameLayout's dispatch.
        return super.dispatchTouchEvent(ev)
    }

    private fun removeSelf() {
        zoomDialog?.clearContentContainer()
        target?.let { ViewUtils3.recycleView(it) }
    }

    /**
     * Clears the session so that the next pinch grabs the child again. Location, params and pivot
     * stay in place and are overwritten on the next pinch.
     */
    private fun reset() {
        zoomDialog?.dismiss()
        zoomDialog = null
        target = null
        animatingBack = false
    }

    /**
     * Does nothing without a target. Otherwise the ImageView is restored, and the reset follows 10
     * ms later.
     */
    fun settleView() {
        target?.let { view ->
            (view as? ImageView)?.let { ViewUtils3.restoreView(it) }
            postDelayed({ reset() }, 10)
        }
    }

    /**
     * Setting animatingBack blocks a second start from the dismiss callback or a repeated cancel.
     */
    private fun animateBack() {
        if (target == null || location == null) return

        animatingBack = true

        zoomDialog?.zoomLayout?.engine?.zoom
        val bgAlpha = zoomDialog?.shadowAlpha ?: 0f
        val panX = zoomDialog?.zoomLayout?.scaledPanX ?: 0f
        val panY = zoomDialog?.zoomLayout?.scaledPanY ?: 0f
        val targetX = location!![0].toFloat()
        val targetY = location!![1].toFloat()
        zoomDialog?.zoomAt(1f, targetX, targetY)

        // When the pan already lies within 1 px of the original position on both axes, the layout
        // settles without animating.
        if (Math.abs(panX - targetX) <= 1 && Math.abs(panY - targetY) <= 1) {
            settleView()
            return
        }

        // Over 280 ms the shadow alpha runs linearly from its start value to 0, capped at 0.8.
        // From 1, the value at fraction 0 is capped to 0.8, it is 0.5 at fraction 0.5 and 0 at the
        // end.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 280
            addUpdateListener { animation ->
                zoomDialog?.setShadowAlpha(
                    max(
                        min(0.8f, bgAlpha + (0f - bgAlpha) * animation.animatedFraction),
                        0f
                    )
                )

                // Settling happens on the final frame, and the listener is removed so the final
                // step does not run twice.
                if (animation.animatedFraction == 1f) {
                    settleView()
                    removeAllUpdateListeners()
                }
            }
            start()
        }
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1, truncated to an int. Points
     * (0,0) and (30,40) give 50.
     */
    private fun getPointerDistance(ev: MotionEvent) =
            sqrt((ev.getX(1).toDouble() - ev.getX()).pow(2.0) + (ev.getY(1).toDouble() - ev.getY()).pow(2.0)).toInt()

    /**
     * Returns the midpoint between pointers 0 and 1, truncated to whole pixels.
     */
    private fun getMidX(ev: MotionEvent) = ((ev.getX(0) + ev.getX(1)) / 2f).toInt()

    private fun getMidY(ev: MotionEvent) = ((ev.getY(0) + ev.getY(1)) / 2f).toInt()
}
