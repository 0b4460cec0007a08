/*
 * Adds spacing around items of a staggered grid, but only for views tagged as wall views.
 * getItemOffsets filters the view and reads its span index and the span count. setOffsets then
 * picks one layout: a fixed gap split evenly when gap is set, a preset three-column layout, or a
 * mirrored two-column layout.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.R
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingItemDecoration3(
    val left: Int = DensityUtils2.dpToPx(5f),
    val right: Int = DensityUtils2.dpToPx(2.5f),
    val bottom: Int = DensityUtils2.dpToPx(6f),
    private val gap: Int? = null,
    private val pageMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    private fun getWallViewFlag(view: View): Boolean? {
        return view.getTag(R.id.tag_wall_view) as? Boolean
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val flag = getWallViewFlag(view)
        // Views whose wall-view tag isn't true keep outRect unchanged.
        if (flag != true) return

        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val spanIndex = params.spanIndex
        if (spanIndex < 0) return

        val sglm = parent.layoutManager as? StaggeredGridLayoutManager
        // Falls back to two spans when the layout manager isn't staggered.
        val spanCount = sglm?.spanCount ?: 2
        setOffsets(outRect, spanIndex, spanCount)
    }

    private fun setOffsets(outRect: Rect, spanIndex: Int, spanCount: Int = 2) {
        if (gap != null) {
            setFixedGapOffsets(outRect, spanIndex, spanCount, gap)
            return
        }
        if (spanCount == 3) {
            setThreeColumnOffsets(outRect, spanIndex)
            return
        }
        setDefaultOffsets(outRect, spanIndex)
    }

    private fun setDefaultOffsets(outRect: Rect, spanIndex: Int) {
        // Only spans 0 and 1 get offsets; the outer edge takes left and the inner edge takes
        // right, mirrored for span 1.
        when (spanIndex) {
            0 -> outRect.set(left, 0, right, bottom)
            1 -> outRect.set(right, 0, left, bottom)
        }
    }

    private fun setThreeColumnOffsets(outRect: Rect, spanIndex: Int) {
        val edge = DensityUtils2.dpToPx(10f)
        val centerRight = DensityUtils2.dpToPx(5f)
        when (spanIndex) {
            0 -> outRect.set(edge, 0, 0, bottom)
            1 -> outRect.set(centerRight, 0, centerRight, bottom)
            2 -> outRect.set(0, 0, edge, bottom)
        }
    }

    /**
     * Example: gap 10, pageMargin 16 and 2 spans give actualGapTotal (10+32)/2 = 21; span 0 gets
     * 16 left and 5 right, span 1 gets 5 left and 16 right, so the inner gap totals 10.
     */
    private fun setFixedGapOffsets(outRect: Rect, spanIndex: Int, spanCount: Int, gap: Int) {
        val safeSpanCount = spanCount.coerceAtLeast(1)
        val safeSpanIndex = spanIndex.coerceIn(0, safeSpanCount - 1)
        // 预计布局实际占用总间距
        val desiredGapTotal = gap * (safeSpanCount - 1).toFloat()
        // 每个item平均实际得到的间距（总空间均分）
        val actualGapTotal = (desiredGapTotal + pageMargin * 2f) / safeSpanCount

        // 计算每个item的左侧和右侧间距
        val leftGap = pageMargin + safeSpanIndex * (gap - actualGapTotal)
        val rightGap = actualGapTotal - leftGap

        // Truncation and clamping at zero can make the gaps differ slightly from the exact split.
        outRect.set(leftGap.toInt().coerceAtLeast(0), 0, rightGap.toInt().coerceAtLeast(0), bottom)
    }
}
