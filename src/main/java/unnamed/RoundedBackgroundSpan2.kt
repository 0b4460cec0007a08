/*
 * Draws a span of text as a pill: a rounded rectangle in its own color behind text with its own
 * size, color and typeface, both centered between the line's top and bottom. getSize and draw
 * measure with the same size and typeface so the reserved width matches the drawn one, and
 * spanMargin adds trailing space outside the rectangle.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan2(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val textSize: Float,
    private val cornerRadius: Float,
    private val paddingHorizontal: Int,
    private val paddingVertical: Int,
    private val spanMargin: Int = 0
) : ReplacementSpan() {

    /**
     * On API 28 and later, asks for weight 500 from the default family; on older releases, or if
     * creation throws, falls back to bold.
     */
    val typeface: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            Typeface.create(null, 500, false)
        } catch (e: Exception) {
            e.printStackTrace()
            Typeface.DEFAULT_BOLD
        }
    } else {
        Typeface.DEFAULT_BOLD
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textPaint = Paint(paint)
        textPaint.textSize = textSize
        textPaint.typeface = typeface

        // Measuring with a copy leaves the caller's paint unchanged. fm is not touched, so line
        // height is unaffected, and the result is truncated to whole pixels.
        val width = textPaint.measureText(text, start, end) + (2 * paddingHorizontal)
        return (width + spanMargin).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint = Paint(paint).apply {
            textSize = this@RoundedBackgroundSpan2.textSize
            color = textColor
            isAntiAlias = true
            typeface = this@RoundedBackgroundSpan2.typeface
        }

        val backgroundPaint = Paint(paint).apply {
            color = backgroundColor
            isAntiAlias = true
        }

        val textWidth = textPaint.measureText(text, start, end)
        val fontMetrics = textPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent

        val rectLeft = x
        val rectRight = x + textWidth + (2 * paddingHorizontal)

        // Centers the padded text height on the line's midline: top 0, bottom 40, text height 20
        // and padding 4 give 6 to 34.
        val rectTop = (top + bottom) / 2f - textHeight / 2f - paddingVertical
        val rectBottom = (top + bottom) / 2f + textHeight / 2f + paddingVertical

        val rect = RectF(rectLeft, rectTop, rectRight, rectBottom)

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // Ascent is negative, so this baseline centers the glyph box: ascent -16 and descent 4 on
        // that line give 20 + 6 = 26.
        val textY = (top + bottom) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
        canvas.drawText(text, start, end, x + paddingHorizontal, textY, textPaint)
    }
}
