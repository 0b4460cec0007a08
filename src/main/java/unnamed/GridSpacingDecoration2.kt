/*
 * Sets item offsets for views tagged as wall items. getItemOffsets reads the tag and the layout
 * params, then fills outRect through applyGridSpacing for staggered layouts or applyLinearSpacing
 * for GridLayoutManager. When gap is given, spacing is derived from gap and pageMargin for any
 * column count. Otherwise the fixed left/right pair is placed per column, and only
 * applyLinearSpacing mirrors it for right-to-left layouts.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import android.view.View
import com.fd.lib.common.CommonResources
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * rtl左右反向逻辑重写封装
 *
 */
class GridSpacingDecoration2(
    val recyclerView: RecyclerView,
    val left: Int = DensityUtils.dp2px(5f),
    val right: Int = DensityUtils.dp2px(2.5f),
    val top: Int = FeedLayoutUtils.getSpanCount(),
    private val gap: Int? = null,
    private val pageMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction, so a later layout-direction change is not picked up.
     */
    private val isRtl = AppContextHolder2.isRtl(recyclerView.context)

    /**
     * Only a Boolean stored under tag_wall_view counts; a missing tag or any other type yields
     * null.
     */
    private fun readWallTag(view: View): Boolean? {
        val observerId = CommonResources.id.tag_wall_view
        return when (val tag = view.getTag(observerId)) {
            is Boolean -> tag
            else -> null
        }
    }

    /**
     * @param spanCount 瀑布流 2 列； 支持 gap 时按列数均分左右间距
     */
    fun applyGridSpacing(
        outRect: Rect,
        spanIndex: Int,
        spanCount: Int = 2,
    ) {
        Logger4.debug("wall_tn", "current spanIndex:$spanIndex spanCount:$spanCount")
        val g = gap
        // Example with spanCount 2, gap 10 and pageMargin 16: available is 42, or 21 per cell.
        // Column 0 gets 16 left and 5 right, and column 1 gets 5 left and 16 right, so the outer
        // edges get the margin and the inner gap totals 10.
        if (g != null) {
            val c = spanCount.coerceAtLeast(1)
            val idx = spanIndex.coerceIn(0, c - 1)
            val sumGap = g * (c - 1).toFloat()
            val available = sumGap + 2f * pageMargin
            val cellLeft = pageMargin + idx * (g - available / c)
            val l = cellLeft.toInt().coerceAtLeast(0)
            val r = (available / c - cellLeft).toInt().coerceAtLeast(0)
            outRect.set(l, top, r, 0)
            return
        }
        // Without gap, columns beyond index 1 keep whatever outRect already holds.
        if (spanIndex == 0) {
            outRect.set(left, top, right, 0)
        } else if (spanIndex == 1) {
            outRect.set(right, top, left, 0)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val isWall = readWallTag(view)
        // Only a tag of true adds offsets; false or null leaves outRect unchanged.
        when (isWall) {
            true -> {
                val position = parent.getChildAdapterPosition(view)
                Logger4.debug("wall_tn", "position:$position")
                (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { params ->
                    val lm = parent.layoutManager as? StaggeredGridLayoutManager
                    val sc = lm?.spanCount ?: 2
                    applyGridSpacing(outRect, params.spanIndex, sc)
                } ?: run {
                    (view.layoutParams as? GridLayoutManager.LayoutParams)?.let { params ->
                        applyLinearSpacing(outRect, params.spanIndex)
                    }
                }
            }

            else -> {}
        }
    }

    fun applyLinearSpacing(outRect: Rect, spanIndex: Int) {
        Logger4.debug("wall_tn", "rlt current spanIndex:$spanIndex")
        if (spanIndex == 0 && !isRtl) {
            // 左列
            outRect.set(left, top, right, 0)
        } else if (spanIndex == 0 && isRtl) {
            // 左列
            outRect.set(right, top, left, 0)
        } else if (spanIndex == 1 && isRtl) {
            // 右列
            outRect.set(left, top, right, 0)
        } else if (spanIndex == 1 && !isRtl) {
            // 右列
            outRect.set(right, top, left, 0)
        }
    }

}
