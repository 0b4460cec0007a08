/*
 * Draws text by splitting it on "\n", giving each non-empty piece its own StaticLayout at the
 * content width and stacking the pieces from the top padding down, while each empty piece only
 * adds emptyLineHeight. onMeasure repeats the same per-piece sum so that the measured height
 * matches what onDraw paints, and any change to one must be made in the other.
 */
package com.brimeto.android.ui.common

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ApiEntry
import unnamed.dp

/**
 * TextView that draws each "\n"-separated line with its own layout and gives empty lines a fixed height.
 */
class CustomLineHeightTextView @ApiEntry @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Added once for each empty piece; for example "a\n\nb" splits into "a", "", "b", so this gap
     * sits between the two drawn layouts.
     */
    var emptyLineHeight = 10.dp //行高

    override fun onDraw(canvas: Canvas) {
        val paint: TextPaint = getPaint()
        val textWidth: Int = width - paddingLeft - paddingRight

        // A trailing newline yields a final empty piece, so "a\n" adds one emptyLineHeight below
        // "a".
        val lines = text.split("\n")
        var positionY = paddingTop.toFloat()
        lines.forEach { line ->
            val height = if (line.isEmpty()) {
                emptyLineHeight
            } else {
                val layout = StaticLayout(
                    line, paint, textWidth, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false
                )
                // The translate is undone after each piece, so every piece is placed by the
                // running positionY alone rather than by offsets stacked on the previous one.
                canvas.save()
                canvas.translate(paddingLeft.toFloat(), positionY)
                layout.draw(canvas)
                canvas.restore()
                layout.height
            }
            positionY += height
        }
    }

    /**
     * The text width comes from the width spec, because the view's width is not known yet during
     * measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paint: TextPaint = getPaint()
        val textWidth: Int =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var height: Int = paddingTop + paddingBottom

        text.split("\n").forEach { line ->
            height += if (line.isEmpty()) {
                emptyLineHeight
            } else {
                val layout = StaticLayout(
                    line, paint, textWidth, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false
                )
                layout.height
            }
        }
        // The width is taken as given, while resolveSize keeps the summed height under an AT_MOST
        // limit and replaces it with the exact size under EXACTLY.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), View.resolveSize(height, heightMeasureSpec))
    }
}
