/*
 * Replaces a text range with the same text drawn in a fixed color over a drawable stretched to the
 * text's width and the line's full height.
 */
package com.brimeto.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import kotlin.math.roundToInt
import unnamed.ResourceTypeAnnotation

/**
 * 设置圆角背景
 */
class RoundedBackgroundSpan(context: Context, @ColorRes textColorRes: Int, @ResourceTypeAnnotation drawableRes: kotlin.Int) : ReplacementSpan() {
    private var textColor = context.resources.getColor(textColorRes)
    private val bgDrawable: Drawable = context.resources.getDrawable(drawableRes)

    /**
     * 测量文字宽度
     * @param paint  paint
     * @param start  start
     * @param end    end
     * @param text   text
     * @return f
     */
    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Left and right edges are rounded half up; for x 10.3 and a text width of 40.4 the bounds
        // run from 10 to 51.
        bgDrawable.setBounds(
            (x + 0.5f).toInt(), top, (measureText(paint, text, start, end) + x + 0.5f).toInt(),
            bottom
        )
        bgDrawable.draw(canvas)
        // Sets the color on the paint it is given, then draws the text at baseline y.
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    /**
     * Reports the rounded text width and leaves fm unchanged, so the span keeps the line's own
     * height.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).roundToInt()
    }


}
