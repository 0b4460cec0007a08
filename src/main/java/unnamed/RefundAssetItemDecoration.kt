package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the refund asset rows: 12dp around the list, 8dp between rows. */
class RefundAssetItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = 12.dpToPx()
        val top = if (parent.getChildAdapterPosition(view) == 0) side else 8.dpToPx()
        outRect.set(side, top, side, 0)
    }
}
