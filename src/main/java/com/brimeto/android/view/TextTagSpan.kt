/*
 * Draws a span's text as a tag: a drawable background sized to the text plus padding, with the
 * text in its own size, weight and color. getSize and draw apply the same style to the shared
 * Paint before measuring, so the reserved width matches what is drawn. Both then put back the
 * Paint's original values so later text is unaffected. The background is centered vertically in
 * the line, and the baseline is placed up from the background's bottom edge.
 */
package com.brimeto.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.style.ReplacementSpan
import android.util.TypedValue

import androidx.annotation.ColorRes
import kotlin.math.roundToInt
import androidx.annotation.DrawableRes

class TextTagSpan(
        context: Context,
        @ColorRes textColorRes: Int,
        @DrawableRes drawableRes: Int,
        private val textSizeSp: Float,
        private val fontWeight: Int,
        paddingHorizontalDp: Float = 4f,
        paddingVerticalDp: Float = 2f
) : ReplacementSpan() {

    private val bgDrawable: Drawable = context.resources.getDrawable(drawableRes)
    private val textColor = context.resources.getColor(textColorRes)
    private val density = context.resources.displayMetrics.density
    private val textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.resources.displayMetrics)
    /**
     * Dp becomes whole pixels by adding 0.5 and truncating, e.g. 4dp at density 2.625 gives 10.5 +
     * 0.5 = 11.
     */
    private val paddingHorizontal = (paddingHorizontalDp * density + 0.5f).toInt()
    private val paddingVertical = (paddingVerticalDp * density + 0.5f).toInt()

    private fun applyStyle(paint: Paint) {
        paint.textSize = textSizePx
        // From API 28 the exact weight is used; earlier versions map 600 and up to bold, 500 to
        // 599 to the sans-serif-medium family, and lower weights to normal.
        paint.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(paint.typeface, fontWeight, false)
        } else {
            when {
                fontWeight >= 600 -> Typeface.create(paint.typeface, Typeface.BOLD)
                fontWeight >= 500 -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
                else -> Typeface.create(paint.typeface, Typeface.NORMAL)
            }
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The caller's paint state is saved here and restored at the end because the same Paint
        // draws the surrounding text.
        val ts = paint.textSize
        val tf = paint.typeface
        val c = paint.color
        applyStyle(paint)
        val fm = paint.fontMetricsInt

        // Shifting left by one doubles the padding, covering both sides.
        val width = paint.measureText(text, start, end) + (paddingHorizontal shl 1)
        val height = fm.descent - fm.ascent + (paddingVertical shl 1)
        // background is centered vertically within the line
        val y1 = (bottom - top - height) / 2 + top
        val y2 = y1 + height
        // Baseline sits above the bottom padding and the descent, e.g. y2 35, padding 3 and
        // descent 6 give 26.
        val y3 = y2 - paddingVertical - fm.descent

        bgDrawable.setBounds((x + 0.5f).toInt(), y1, (x + width + 0.5f).toInt(), y2)
        bgDrawable.draw(canvas)

        paint.color = textColor
        canvas.drawText(text, start, end, x + paddingHorizontal, y3.toFloat(), paint)
        paint.textSize = ts
        paint.typeface = tf
        paint.color = c
    }

    /**
     * Only the width is reported; fm is not touched, so line height comes from the surrounding
     * text, and the width is rounded to the nearest pixel.
     */
    override fun getSize(paint: Paint,  text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val ts = paint.textSize
        val tf = paint.typeface
        applyStyle(paint)
        val width = paint.measureText(text, start, end) + (paddingHorizontal shl 1)
        paint.textSize = ts;
        paint.typeface = tf

        return width.roundToInt()
    }

}
