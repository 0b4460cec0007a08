/*
 * Item decoration giving each item a 6dp gap on its end side: the right in left-to-right layouts,
 * and the left when the given view's context is right-to-left.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val view: View) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view.context.isRtl()) {
            outRect.set(DensityUtils2.dp2px(6F), 0, 0, 0)
        } else {
            outRect.set(0, 0, DensityUtils2.dp2px(6F), 0)
        }
    }
}
