/*
 * Moves the first child itself into a ScaleDialog during a two-finger gesture, then scales and
 * positions it there. When the second finger lands, the layout records the child's screen location
 * and shows the dialog. It builds frame params whose margins equal that location, and after 80 ms
 * it moves the child into the dialog's content container. Later moves change the child's scale,
 * with the pivot at its top-left corner, and its margins, so that it follows the fingers. When the
 * gesture ends, animateBack tweens the scale and margins back. settle then returns the child to
 * this layout with its original params, and reset clears the session.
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
import unnamed.ScaleDialog
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 双指缩放View
 */
class TouchToScaleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var startDistance = 0
    private var pinchDistance = 0
    private var scale = 0f
    private var scaleDelta = 0f
    private var target: View? = null
    private var originalParams: ViewGroup.LayoutParams? = null
    private var targetParams: FrameLayout.LayoutParams? = null
    private var zoomDialog: ScaleDialog? = null
    private var animatingBack = false
    private var pivot: Point? = null
    private var dragOrigin: Point? = null
    private var location: IntArray? = null
    private var lastTouch: Point? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // With no child and no active session, events pass straight to FrameLayout.
        if (childCount == 0 && target == null) return super.dispatchTouchEvent(ev)

        when (ev.actionMasked) {

            // 重置
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent(false)
                // With no target, UP and CANCEL fall through to normal dispatch. Otherwise the
                // layout animates back once, clears the drag state and consumes the event.
                if (target != null) {
                    if(!animatingBack) {
                        animateBack()
                    }
                    dragOrigin = null
                    lastTouch = null
                    return true
                }
            }

            // The finger midpoint at the lift seeds the one-finger drag. At pointer-up the lifting
            // finger is still counted, so index 1 is valid.
            MotionEvent.ACTION_POINTER_UP -> {
                dragOrigin = Point()
                dragOrigin?.x = getMidX(ev)
                dragOrigin?.y = getMidY(ev)
            }

            // 抓起图片(或其他View)，放到背景蒙板(Dialog)上
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (ev.pointerCount == 2) {
                    requestDisallowInterceptTouchEvent(true)

                    if (target == null) {

                        if (childCount > 0) {
                            target = getChildAt(0)
                            location = IntArray(2).apply {
                                target?.getLocationOnScreen(this)
                            }

                            zoomDialog = ScaleDialog(context).apply {
                                show()
                            }

                            originalParams = target!!.layoutParams
                            // The margins place the child in the dialog's container at the same
                            // offsets as its screen position.
                            targetParams = FrameLayout.LayoutParams(target!!.width, target!!.height).apply {
                                leftMargin = location!![0]
                                topMargin = location!![1]
                            }

                            postDelayed({
                                target?.let {
                                    it.takeIf {
                                        // If the user lets go within 80 ms, animatingBack is
                                        // already set or the child has not moved, so the child
                                        // stays put. animateBack then just resets.
                                        !animatingBack && it.parent == this@TouchToScaleLayout
                                    }?.also {
                                        removeView(it)
                                        zoomDialog?.addToContentContainer(it, targetParams)
                                    }
                                }
                            }, 80)
                        }
                    }
                    startDistance = getPointerDistance(ev)
                    if (pivot == null) pivot = Point()
                    pivot?.x = getMidX(ev)
                    pivot?.y = getMidY(ev)
                }

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves only affect the child after it has left this layout.
                if (target != null && target?.parent != this) {
                    if (ev.pointerCount == 2) {
                        pinchDistance = getPointerDistance(ev)
                        scaleDelta = (pinchDistance - startDistance).toFloat() / startDistance
                        // The scale follows the spacing ratio, clamped to 0.5..5. For example,
                        // with a start of 200 px, a current 100 px gives 0.5, and 50 px gives
                        // 0.25, which is clamped to 0.5.
                        scale = min(5f, max(0.5f, 1f + scaleDelta))
                        target?.apply {
                            pivotX = 0f
                            pivotY = 0f
                            scaleX = scale
                            scaleY = scale
                        }

                        // 缩放、移动处理
                        if (pivot != null && location != null) {
                            // Positions the child so that the point under the original pivot stays
                            // under the current midpoint. With pivot (100,50), location (20,300),
                            // scale 2 and an unmoved midpoint, the margins are (-80,250).
                            val startX = getMidX(ev) - pivot!!.x * scale + location!![0]
                            val startY = getMidY(ev) - pivot!!.y * scale + location!![1]
                            setTargetMargins(startX, startY)
                        }

                        // The shadow alpha is the delta divided by 1.5, clamped to 0..0.8: a delta
                        // of 0.75 gives 0.5, and shrinking gives 0.
                        zoomDialog?.setShadowAlpha(max(min(0.8f, scaleDelta / 1.5f), 0f))
                        return true
                    }

                    if (ev.pointerCount == 1) {
                        if (lastTouch != null && pivot != null && location != null) {
                            // The first one-finger move only stores lastTouch. Later moves add the
                            // finger's total offset from that point to the lift midpoint, and
                            // otherwise use the pinch formula.
                            val startX = dragOrigin!!.x + (ev.getX(0) - lastTouch!!.x) - pivot!!.x * scale + location!![0]
                            val startY = dragOrigin!!.y + (ev.getY(0) - lastTouch!!.y) - pivot!!.y * scale + location!![1]
                            setTargetMargins(startX, startY)
                        } else {
                            lastTouch = Point()
                            lastTouch?.x = ev.getX(0).toInt()
                            lastTouch?.y = ev.getY(0).toInt()
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun reset() {
        zoomDialog?.dismiss()
        zoomDialog = null
        target = null
        animatingBack = false
    }

    /**
     * A missing or detached target only resets. A child still in the dialog is re-added here with
     * its original params, at the end of the child list.
     */
    private fun settle() {
        if (target == null || target!!.parent == null) {
            reset()
            return
        }

        val group = target!!.parent as ViewGroup
        if (group != this) {
            group.removeView(target)
            addView(target!!, originalParams)
        }

        postDelayed({ reset() }, 100)
    }

    private fun animateBack() {
        if (target == null || location == null) return

        // A child that never left this layout has nothing to animate, so the layout just resets.
        if (target!!.parent == this) {
            reset()
            return
        }

        animatingBack = true
        val curScale = target!!.scaleY
        val curLeftMargin = targetParams!!.leftMargin
        val curTopMargin = targetParams!!.topMargin
        val bgAlpha = zoomDialog?.shadowAlpha ?: 0f
        val destX = location!![0]
        val destY = location!![1]

        // Over 200 ms the scale runs linearly to 1 and the margins to the recorded location.
        // Starting from scale 3 and margin -80, the halfway values are 2 and -30.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { animation ->
                target?.scaleX = (1 - curScale) * animation.animatedFraction + curScale
                target?.scaleY = (1 - curScale) * animation.animatedFraction + curScale
                setTargetMargins(curLeftMargin + (destX - curLeftMargin) * animation.animatedFraction, curTopMargin + (destY - curTopMargin) * animation.animatedFraction)
                zoomDialog?.setShadowAlpha(max(min(0.8f, bgAlpha + (0f - bgAlpha) * animation.animatedFraction), 0f))

                if (animation.animatedFraction == 1f) {
                    settle()
                    removeAllUpdateListeners()
                }
            }
            start()
        }
    }

    private fun getPointerDistance(ev: MotionEvent) =
            sqrt((ev.getX(1).toDouble() - ev.getX()).pow(2.0) + (ev.getY(1).toDouble() - ev.getY()).pow(2.0)).toInt()

    private fun getMidX(ev: MotionEvent) = ((ev.getX(0) + ev.getX(1)) / 2f).toInt()

    private fun getMidY(ev: MotionEvent) = ((ev.getY(0) + ev.getY(1)) / 2f).toInt()

    /**
     * Margins are truncated to ints. Assigning layoutParams again applies the change and requests
     * a new layout.
     */
    private fun setTargetMargins(left: Float, top: Float) {
        targetParams?.apply {
            leftMargin = left.toInt()
            topMargin = top.toInt()
        }
        target?.layoutParams = targetParams
    }

    /**
     * Consuming every event, including DOWN, keeps the rest of each gesture coming to this layout
     * even when no child handles it.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean = true
}
