/*
 * Paints a vertical two-color gradient band behind the top of a RecyclerView, anchored to the item
 * at adapter position 0. The band's height is computed once from the screen width, and onDraw
 * looks for that item among the laid-out children each frame, so nothing is painted once it has
 * scrolled out of view.
 */
package com.brimeto.android.view.decorations

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseViewHolder2
import unnamed.DensityUtils2
import unnamed.FeedLayoutUtils
import unnamed.ScreenUtils2

class WallBgItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Band height in pixels: half of (screen width minus 24dp), times 1.5; e.g. 1080px wide with
     * 24dp = 72px gives (1080 - 72) / 2 * 1.5 = 756px.
     */
    private val gradientDistance = (ScreenUtils2.getScreenWidth().toFloat() - DensityUtils2.dp2px(24F)) / 2f * 3f / 2F
    private val gradientDrawable: GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#F5F5F5"))
    ).apply {
        this.cornerRadius = 0f
    }

    /**
     * Runs before the children draw, so the band sits behind the items; the break after the first
     * match means at most one band per frame.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child1 = parent.getChildAt(i)
            val shouldDrawWall =
                when (val holder = parent.findContainingViewHolder(child1)) {
                    is BaseViewHolder2 -> {
                        holder.bindingAdapterPosition == 0
                    }
                    else -> {
                        false
                    }
                }
            if (shouldDrawWall) {
                val top = child1.top -  FeedLayoutUtils.getSpanCount()
                val left = 0
                val right = parent.width
                val bottom = (child1.top -  FeedLayoutUtils.getSpanCount() + gradientDistance).toInt()
                gradientDrawable.setBounds(left, top, right, bottom)
                gradientDrawable.draw(c)
                break
            }
        }
    }
}
