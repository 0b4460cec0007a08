/*
 * getItemOffsets reserves the space and onDraw paints it, and both pick rows the same way. With no
 * applies predicate, they look up each child's view type in its binding NoteCommentAdapter, so
 * rows from any other adapter are left alone. With applies set, onDraw paints nothing and the
 * offsets come from the constructor values passed through dpToPx.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For NoteCommentAdapter items of view type 1, 2 or 3, reserves a strip on the start side and
 * paints it white. Given [applies], it instead spaces the rows that [applies] accepts by their
 * adapter position: [spacing] dp above each, [padding] (dp) on the sides, mirrored in RTL.
 */
internal class SpacingItemDecoration(
    private val isRtl: Boolean = false,
    private val applies: ((View, Int) -> Boolean)? = null,
    private val spacingDp: Float = 0f,
    private val padding: Rect = Rect(),
) : RecyclerView.ItemDecoration() {

    /**
     * 16dp in pixels, used in the default mode both as the reserved start width and as the painted
     * strip width; spacingDp does not feed it.
     */
    private val spacing = dpToPx(16f) // 分割线宽度

    /**
     * White fill for the strip drawn beside each row of type 1, 2 or 3.
     */
    private val paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (applies != null) {
            val position = parent.getChildAdapterPosition(view)
            // Views with no adapter position, such as ones being removed, get no offset from this
            // decoration.
            if (position != RecyclerView.NO_POSITION && applies.invoke(view, position)) {
                val start = dpToPx(padding.left.toFloat())
                val end = dpToPx(padding.right.toFloat())
                // padding holds dp values, and left and right swap in RTL. With isRtl true and
                // padding left 8, right 4: outRect left is 4dp and right is 8dp, top is spacingDp
                // and bottom is padding.bottom, all in pixels.
                outRect.set(if (isRtl) end else start, dpToPx(spacingDp), if (isRtl) start else end, dpToPx(padding.bottom.toFloat()))
            }
            // Returning here keeps the predicate mode from falling through to the view-type logic
            // below.
            return
        }
        val holder = parent.getChildViewHolder(view)
        val position = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter

        // 确保 position 在 adapter 范围内
        if (position >= (adapter?.itemCount ?: 0) || position < 0) return

        // 检查当前 item 的类型
        val currentAdapter = holder.bindingAdapter as? NoteCommentAdapter ?: return
        // The type is read from the binding adapter at its own position, which stays correct when
        // that adapter is nested in a ConcatAdapter.
        val currentItemType = currentAdapter.getItemViewType(position)

        // 类型为 1/2/3 的 item 留出分割线位置
        if (currentItemType == 1 || currentItemType == 2 || currentItemType == 3) {
            // Reads the direction from the RecyclerView (1 is RTL) and shadows the constructor's
            // isRtl, which only the predicate mode uses.
            val isRtl = parent.getLayoutDirection() == 1
            if (isRtl) {
                // RTL模式：使用右边距
                outRect.set(outRect.left, outRect.top, spacing, outRect.bottom)
            } else {
                // LTR模式：使用左边距
                outRect.set(spacing, outRect.top, outRect.right, outRect.bottom)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The predicate mode only adds space, so nothing is painted here.
        if (applies != null) return

        val isRtl = parent.getLayoutDirection() == 1

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(view)
            val position = holder.bindingAdapterPosition

            val currentAdapter = holder.bindingAdapter as? NoteCommentAdapter ?: continue
            // Skips rows whose position is stale, e.g. -1 while a row is being removed.
            if (position < 0 || position >= currentAdapter.itemCount) continue
            val currentItemType = currentAdapter.getItemViewType(position)

            // 类型为 1/2/3 的 item 绘制分割线
            if (currentItemType == 1 || currentItemType == 2 || currentItemType == 3) {
                val top = view.top.toFloat()
                val bottom = view.bottom.toFloat()

                // The strip sits outside the view bounds, in the gap getItemOffsets reserved on
                // the same side: in RTL from view.right to view.right plus spacing.
                if (isRtl) {
                    // RTL模式：在右边绘制分割线
                    val left = (view.right).toFloat()
                    val right = (view.right + spacing).toFloat()
                    c.drawRect(left, top, right, bottom, paint)
                } else {
                    // LTR模式：在左边绘制分割线
                    val left = (view.left - spacing).toFloat()
                    // In LTR, with spacing 48 and view.left 48, the strip covers x from 0 to 48.
                    val right = view.left.toFloat()
                    c.drawRect(left, top, right, bottom, paint)
                }
            }
        }
    }
}
