/*
 * Draws a white tick as a stroked path inside the view's bounds, scaled to its width and height.
 */
package com.fd.mod.address.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** The check mark that the type-5 form's step button shows once the address is saved. */
class TickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // 3 dp in pixels: a display density of 2 gives a 6 px stroke.
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cleared on every draw, so the points are not added again to the previous path.
        path.reset()
        // In a 100x100 view the tick goes from (25,50) down to (45,70), then up to (75,30).
        path.moveTo(width * 0.25f, height * 0.5f)
        path.lineTo(width * 0.45f, height * 0.7f)
        path.lineTo(width * 0.75f, height * 0.3f)
        canvas.drawPath(path, paint)
    }
}
