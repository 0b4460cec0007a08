package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The dotted line across a coupon (item_coupon_list's dotted_line): a horizontal dashed line through
 * the middle of the view, in the colour that setLineColor gives (the coupon's valid or used colour).
 */
class DottedLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils2.dp2px(1f).toFloat()
        pathEffect = DashPathEffect(floatArrayOf(DensityUtils2.dp2px(4f).toFloat(), DensityUtils2.dp2px(3f).toFloat()), 0f)
        color = Color.LTGRAY
    }

    fun setLineColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
    }
}
