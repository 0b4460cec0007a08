/*
 * Computes per-item offsets for a RecyclerView: inner padding between items and, when a border
 * rect is given, separate outer margins along the list or grid edges. getItemOffsets branches on
 * the child's layout params. Staggered and plain grids derive a row and column and go through
 * applySpacing, flexbox items get the plain paddings, and linear lists put the border on the first
 * and last items. Every branch first asks needDecoration, and a rejected item or a missing adapter
 * gets zero offsets. The offset lambda shifts the position-based row math past leading items.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

import kotlin.math.ceil

/**
 * rtl only affects horizontal linear lists; needDecoration receives the adapter and the item's
 * layout position.
 */
class GridSpacingDecoration3(
    val rtl: Boolean,
    val needDecoration: (RecyclerView.Adapter<RecyclerView.ViewHolder>, Int) -> Boolean = { _, _ -> true },
    paddings: FloatArray,
    val borderRectDp: Rect? = null,
    val offset: () -> Int = { 0 },
) : RecyclerView.ItemDecoration() {

    // paddings is read as left, top, right, bottom at indices 0 to 3. Each is converted with
    // DensityUtils.dpToPx once at construction, and the fields stay mutable afterwards.
    var paddingTop = DensityUtils.dpToPx(paddings[1])
    var paddingLeft = DensityUtils.dpToPx(paddings[0])
    var paddingRight = DensityUtils.dpToPx(paddings[2])
    var paddingBottom = DensityUtils.dpToPx(paddings[3])
    // Each side of borderRectDp is converted to pixels. When it is null, grid items get the four
    // paddings and linear items get paddingTop on every side.
    private val scaledBorderRect = borderRectDp?.let {
        Rect(
            DensityUtils.dpToPx(it.left),
            DensityUtils.dpToPx(it.top),
            DensityUtils.dpToPx(it.right),
            DensityUtils.dpToPx(it.bottom)
        )
    }

    // Spreads one padding value to all four sides.
    constructor(
        rtl: Boolean,
        needDecoration: (RecyclerView.Adapter<RecyclerView.ViewHolder>, Int) -> Boolean = { _, _ -> true },
        padding: Float = 8f,
        borderRectDp: Rect? = null,
        offset: () -> Int = { 0 },
    ) : this(
        rtl,
        needDecoration,
        floatArrayOf(padding, padding, padding, padding),
        borderRectDp,
        offset
    )

    // Same as the constructor above but without offset, so the primary default of zero leading
    // items applies.
    constructor(
        rtl: Boolean,
        needDecoration: (RecyclerView.Adapter<RecyclerView.ViewHolder>, Int) -> Boolean = { _, _ -> true },
        padding: Float = 8f,
        borderRectDp: Rect? = null,
    ) : this(
        rtl,
        needDecoration,
        floatArrayOf(padding, padding, padding, padding),
        borderRectDp
    )

    // Outer sides use the border: left on the first column and right on the last column, or both
    // for a full-span item, top on row 0 and bottom on the last row. Inner sides keep the padding.
    // With border 16, padding 8, three columns and three rows, the item in row 0, column 2 gets
    // left 8, top 16, right 16, bottom 8.
    private fun applySpacing(
        outRect: Rect,
        row: Int,
        column: Int,
        row_count: Int,
        column_count: Int,
        full_span: Boolean,
    ) {
        scaledBorderRect?.also {
            outRect.set(
                if (full_span || column == 0) it.left else paddingLeft,
                if (row == 0) it.top else paddingTop,
                if (full_span || column == column_count - 1) it.right else paddingRight,
                if (row == row_count - 1) it.bottom else paddingBottom,
            )
        } ?: outRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lp = view.layoutParams
        val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        val layoutManager = parent.layoutManager

        if (adapter == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val item_count = adapter.itemCount
        when (lp) {
            is StaggeredGridLayoutManager.LayoutParams -> {
                val item_position = lp.viewLayoutPosition
                if (!needDecoration(adapter, item_position)) {
                    outRect.set(0, 0, 0, 0)
                    return
                }

                val col = lp.spanIndex
                // 计算有多少列
                val row_count: Int
                val column_count: Int
                when (layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        column_count = layoutManager.spanCount
                        // Rows count only items past offset(). With 10 items, offset 1 and 3 spans
                        // there are ceil(9 / 3) = 3 rows, and position 7 lands in row (7 - 1) / 3
                        // = 2, the last row, so it takes the bottom border.
                        row_count = ceil((item_count - offset()).toDouble() / column_count).toInt()
                    }
                    else -> {
                        // With another layout manager the column count falls back to 2.
                        column_count = 2
                        row_count = ceil((item_count - offset()).toDouble() / column_count).toInt()
                    }
                }
                // The row comes from the adapter position, while the column is the span the layout
                // manager assigned.
                applySpacing(
                    outRect,
                    (item_position - offset()) / column_count,
                    col,
                    row_count,
                    column_count,
                    full_span = lp.isFullSpan
                )
            }
            is GridLayoutManager.LayoutParams -> {
                val item_position = lp.viewLayoutPosition
                if (!needDecoration(adapter, item_position)) {
                    outRect.set(0, 0, 0, 0)
                    return
                }

                val col = lp.spanIndex
                // 计算有多少列
                val row_count: Int
                val column_count: Int
                when (layoutManager) {
                    is GridLayoutManager -> {
                        column_count = layoutManager.spanCount
                        row_count = ceil((item_count - offset()).toDouble() / column_count).toInt()
                    }
                    else -> {
                        column_count = 2
                        row_count = ceil((item_count - offset()).toDouble() / column_count).toInt()
                    }
                }
                // A grid item counts as full span when its spanSize equals the span count, which
                // gives it both side borders.
                applySpacing(
                    outRect,
                    (item_position - offset()) / column_count,
                    col,
                    row_count,
                    column_count,
                    full_span = lp.spanSize == column_count
                )
            }
            is FlexboxLayoutManager.LayoutParams -> {
                val item_position = lp.viewLayoutPosition
                if (!needDecoration(adapter, item_position)) {
                    outRect.set(0, 0, 0, 0)
                    return
                }
                // Flexbox items get the paddings alone; the border rect is not applied.
                outRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
            else -> {
                // Params that are not RecyclerView.LayoutParams, and layout managers other than
                // LinearLayoutManager below, leave outRect as received.
                if (lp !is RecyclerView.LayoutParams) return
                when (layoutManager) {
                    is LinearLayoutManager -> when (layoutManager.orientation) {
                        LinearLayoutManager.HORIZONTAL -> {
                            val position = lp.viewLayoutPosition
                            if (!needDecoration(adapter, position)) {
                                outRect.set(0, 0, 0, 0)
                                return
                            }
                            if (scaledBorderRect == null) {
                                outRect.set(paddingTop, paddingTop, paddingTop, paddingTop)
                                return
                            }
                            // The start-edge item takes the border on its left: position 0 in
                            // left-to-right order, or the last position when rtl; the right side
                            // mirrors this. Inner gaps use paddingTop, and top and bottom always
                            // take the border.
                            val left = when {
                                position == 0 && !rtl || position == item_count - 1 && rtl -> scaledBorderRect.left
                                else -> paddingTop
                            }
                            val right = when {
                                position == 0 && rtl || position == item_count - 1 && !rtl -> scaledBorderRect.right
                                else -> paddingTop
                            }
                            outRect.set(
                                left,
                                scaledBorderRect.top,
                                right,
                                scaledBorderRect.bottom,
                            )
                        }
                        LinearLayoutManager.VERTICAL -> {
                            val position = lp.viewLayoutPosition
                            if (!needDecoration(adapter, position)) {
                                outRect.set(0, 0, 0, 0)
                                return
                            }
                            if (scaledBorderRect == null) {
                                outRect.set(paddingTop, paddingTop, paddingTop, paddingTop)
                                return
                            }
                            // Only position 0 gets the top border and only the last position gets
                            // the bottom border; left and right take the border on every item.
                            val top = when (position) {
                                0 -> scaledBorderRect.top
                                else -> paddingTop
                            }
                            val bottom = when (position) {
                                item_count - 1 -> scaledBorderRect.bottom
                                else -> paddingTop
                            }
                            outRect.set(
                                scaledBorderRect.left,
                                top,
                                scaledBorderRect.right,
                                bottom,
                            )
                        }
                    }
                }
            }
        }
    }
}
