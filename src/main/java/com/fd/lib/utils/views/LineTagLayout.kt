/*
 * Lays out children in rows, left to right or right to left under RTL, wrapping when a row would
 * exceed the inner width and keeping at most maxLines rows. onMeasure must run first: it fills
 * mViews with each row's children and mHeights with each row's tallest child height. onLayout then
 * reads both lists to place every child bottom-aligned within its row.
 */
package com.fd.lib.utils.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

class LineTagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gaps are in pixels, converted from 4 dp with the system display metrics rather than this
     * view's context.
     */
    var horizontalGap = dpToPx(4f)
    var verticalGap = dpToPx(4f)
    var maxLines = 1

    /**
     * Rows built by onMeasure; the entry at the same index in mHeights is that row's height.
     */
    val mViews: MutableList<MutableList<View>> = ArrayList()
    val mHeights: MutableList<Int> = ArrayList()

    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()
        ).toInt()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Under RTL, x starts at the right inner edge and moves leftward.
        val startOffset = layoutDirection == View.LAYOUT_DIRECTION_RTL
        var x: Int
        var topLine = paddingTop
        for ((i, line) in mViews.withIndex()) {
            // topLine becomes this row's bottom edge, shared by every child in the row; e.g.
            // paddingTop 0, heights 20 and 30, gap 4 give bottoms 20 and 54.
            topLine += mHeights[i]
            if (i > 0) {
                topLine += verticalGap
            }
            x = if (startOffset) r - l - paddingStart else paddingStart
            for ((j, v) in line.withIndex()) {
                if (j > 0) {
                    x = if (startOffset) x - horizontalGap else x + horizontalGap
                }
                val top = topLine - v.measuredHeight
                val left = if (startOffset) x - v.measuredWidth else x
                val right = if (startOffset) x else x + v.measuredWidth
                v.layout(left, top, right, topLine)
                // The next child starts from the far edge of this one.
                x = if (startOffset) left else right
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mViews.clear()
        mHeights.clear()
        // Wrapping compares against the spec size in every mode, so a size of 0 puts each child on
        // its own row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        var line = ArrayList<View>()

        var width = 0
        var height = 0

        var measuredHeight = 0
        var measuredWidth = 0

        var totalHeight = 0
        var totalWidth = 0

        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            if (view.visibility == View.GONE) {
                continue
            }

            val lp = view.getLayoutParams()
            view.measure(
                getChildMeasureSpec(
                    widthMeasureSpec, paddingLeft + paddingRight, lp.width
                ), getChildMeasureSpec(
                    heightMeasureSpec, paddingTop + paddingBottom, lp.height
                )
            )

            measuredWidth = view.measuredWidth
            measuredHeight = view.measuredHeight

            // The gap is added only when the row already holds a child; e.g. width 50, child 30,
            // gap 4 gives 84.
            val newWidth = width + measuredWidth + if (line.size > 0) horizontalGap else 0

            // Requiring line.size > 0 keeps a child wider than the row on a row of its own instead
            // of leaving an empty row.
            if (newWidth > maxWidth - paddingLeft - paddingRight && line.size > 0) {
                mViews.add(line)
                mHeights.add(height)

                totalHeight += height
                totalWidth = totalWidth.coerceAtLeast(width)
                line = ArrayList()

                // Once maxLines rows are stored, the wrapping child and all later ones get no row;
                // zeroing height stops the tail code from adding another row height.
                if (mViews.size >= maxLines) {
                    width = 0
                    height = 0
                    break
                }

                width = measuredWidth
                height = 0
            } else {
                width = newWidth
            }


            line.add(view)
            height = height.coerceAtLeast(measuredHeight)
        }

        // Stores the last, unfinished row.
        if (line.size > 0) {
            mViews.add(line)
        }

        if (height > 0) {
            mHeights.add(height)
        }

        // Row heights plus one gap between each pair of rows; e.g. 20 and 30 with gap 4 give 54.
        totalHeight += height + (mViews.size - 1) * verticalGap

        totalWidth = totalWidth.coerceAtLeast(width)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Only EXACTLY uses the spec size; other modes report the content size plus padding.
        val widthSize = if (widthMode == MeasureSpec.EXACTLY) maxWidth else totalWidth + paddingLeft + paddingRight
        val heightSize = if (heightMode == MeasureSpec.EXACTLY) maxHeight else totalHeight + paddingTop + paddingBottom

        setMeasuredDimension(widthSize, heightSize)
    }
}
