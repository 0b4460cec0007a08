/*
 * Asks its parent not to intercept on every touch event it receives, so gestures that start here
 * stay with it and its children. It also finds the topmost child under a point.
 */
package com.fd.mod.address.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class MapLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stop the parent from intercepting touch events
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Edges are inclusive and shifted by translation, and scale and rotation are ignored. A child
     * spanning left 0 to 100 with translationX 20 matches x from 20 to 120.
     */
    private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
        val left = view.left + view.translationX
        val top = view.top + view.translationY
        val right = view.right + view.translationX
        val bottom = view.bottom + view.translationY

        return x >= left && x <= right && y >= top && y <= bottom
    }

    fun findChildAt(x: Float, y: Float): View? {
        // Walks from the last child down, because later children draw on top, so overlapping
        // children resolve to the topmost. x and y are in this layout's coordinates.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (isPointInsideView(x, y, child)) {
                return child
            }
        }
        return null
    }
}
