/*
 * Separates the rows of a vertical list with a 12 dp band. getItemOffsets reserves the band below
 * every item except the last, and onDraw paints the same band in light grey inside that reserved
 * space. Both methods find the last item from the adapter's item count, not from the attached
 * child views, so the final row never gets a band, even when it is the only row on screen.
 */
package com.brimeto.ordercomment.writecomment.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils2

class CommentSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted from dp once, at construction. The same pixel height is used for the offset and
     * for the painted rectangle, so the two stay aligned.
     */
    val dividerHeight = DensityUtils2.dp2px(12f)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F5F5F5")
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition != RecyclerView.NO_POSITION) {
            val totalItemCount = parent.adapter?.itemCount ?: 0
            // 非最后一项才添加底部间距
            if (itemPosition < totalItemCount - 1) {
                outRect.bottom = dividerHeight
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val totalItemCount = parent.adapter?.itemCount ?: 0
        if (totalItemCount <= 1) return // 若只有一项，无需绘制

        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        // 遍历每个item，在非最后一项的底部绘制矩形
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position >= totalItemCount - 1) continue // 最后一项跳过

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight

            c.drawRect(left, top.toFloat(), right, bottom.toFloat(), paint)
        }
    }
}
