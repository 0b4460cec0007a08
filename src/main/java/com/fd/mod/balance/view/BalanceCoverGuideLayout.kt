/*
 * Dims the whole layout with a half-transparent black except for a rounded hole around clipView,
 * and places a guide view under that hole. Set clipView first, then call showCoverGuide; if
 * clipView is null the call does nothing. onDraw reads the clipPath that showCoverGuide builds,
 * and until then the path is empty, so the whole layout is dimmed.
 */
package com.fd.mod.balance.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max

class BalanceCoverGuideLayout(context: Context) : FrameLayout(context) {
    var clipView: View? = null
    private val clipPath = Path()
    var bgColor = 0

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        bgColor = Color.parseColor("#7f000000")
    }

    fun showCoverGuide(guideView: View, offsetX: Int, offsetY: Int, radius: Float, gapY: Int) {
        clipView?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)
            // The hole grows by offsetX and offsetY on each side, and its left and top edges are
            // clamped at 0. For example, a view at window x=100 with offsetX=10 gives left=90 and
            // right=90+width+20.
            val left = max(0, location[0] - offsetX)
            val top = max(0, location[1] - offsetY)
            clipPath.reset()
            clipPath.addRoundRect(
                RectF(
                    left.toFloat(),
                    top.toFloat(),
                    left + it.width + offsetX * 2.toFloat(),
                    top + it.height + offsetY * 2.toFloat()
                ), radius, radius, Path.Direction.CCW
            )
            invalidate()
            val lp = LayoutParams(-1, -2)
            // The guide view sits gapY pixels below the bottom edge of the hole, at full width and
            // wrapped height.
            lp.topMargin = (top + it.height + offsetY * 2) + gapY
            addView(guideView, lp)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // cover everything except the highlighted area
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        canvas.drawColor(bgColor)
    }
}
