package com.brimeto.android.note.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The dots under a media pager: at most maxVisible dots are shown, and the window of shown dots
 * slides so that the selected page's dot stays in it. An edge dot with more pages beyond it is
 * drawn smaller. Positions past the count wrap round (the pager may loop).
 */
class InfiniteCirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 6 * resources.displayMetrics.density
    private val dotGap = 4 * resources.displayMetrics.density
    private var count = 0
    private var maxVisible = 5
    private var selected = 0
    private var first = 0

    fun setCount(count: Int, maxVisible: Int, selected: Int) {
        this.count = count
        this.maxVisible = maxVisible
        first = 0
        setCurrentSelected(selected)
        requestLayout()
    }

    fun setCurrentSelected(position: Int) {
        if (count <= 0) return
        selected = position.mod(count)
        val visible = min(count, maxVisible)
        if (selected < first) first = selected else if (selected >= first + visible) first = selected - visible + 1
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val visible = min(count, maxVisible)
        val width = if (visible > 0) visible * dotSize + (visible - 1) * dotGap else 0f
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val visible = min(count, maxVisible)
        val cy = paddingTop + dotSize / 2
        for (i in 0 until visible) {
            val index = first + i
            val moreBeyond = (i == 0 && first > 0) || (i == visible - 1 && index < count - 1)
            paint.color = if (index == selected) Color.WHITE else 0x80FFFFFF.toInt()
            val radius = if (moreBeyond) dotSize / 4 else dotSize / 2
            canvas.drawCircle(paddingLeft + i * (dotSize + dotGap) + dotSize / 2, cy, radius, paint)
        }
    }
}
