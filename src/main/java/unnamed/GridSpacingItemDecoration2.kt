/*
 * Sets RecyclerView grid offsets that split each gap between neighbouring columns.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration2(
    var spanCount: Int, // 网格列数
    var spacing: Int, // 间距
    var includeEdge: Boolean, // 最左侧、最右侧是否要
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // With spanCount 3 and spacing 30, left is 30, 20, 10 and right is 10, 20, 30, so
            // every gap and edge is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            // Same example: left 0, 10, 20 and right 20, 10, 0, so the gaps stay 30 with no outer
            // margin.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        // Only the first row gets a top offset, so rows are not spaced twice.
        if (position < spanCount) {// top edge
            outRect.top = spacing
        }
        outRect.bottom = spacing            // item bottom
    }
}
