/*
 * Gives items of view types 11 and 8 a dpToPx(16f) inset on each side and a dpToPx(10f) inset on
 * top. It also paints a white rectangle behind each such visible item. onDraw runs before the
 * children are drawn, so the white area sits under the item and fills the top gap.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SectionDividerDecoration : RecyclerView.ItemDecoration() {
    // 自定义间距参数
    private val horizontalMargin = dpToPx(16f)
    private val verticalMargin = dpToPx(10f)

    // 画笔
    private val dividerPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 检查是否需要添加分隔线
        val holder = parent.getChildViewHolder(view)
        // bindingAdapterPosition and bindingAdapter refer to the adapter that bound this holder,
        // so the view type is read from that adapter.
        val position = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        // Skips holders with no valid position, such as RecyclerView.NO_POSITION (-1) during
        // removal, or an index past that adapter's count.
        if (position >= adapter?.itemCount ?: 0 || position < 0) {
            return
        }
        val itemType = parent.getChildViewHolder(view).bindingAdapter?.getItemViewType(position)
        when (itemType) {
            11, 8 -> {
                outRect.set(horizontalMargin, verticalMargin, horizontalMargin, 0)
            }
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // 判断是否需要画分隔线
            if (parent.adapter?.getItemViewType(position) != 11 &&
                parent.adapter?.getItemViewType(position) != 8
            ) continue

            val params = child.layoutParams as RecyclerView.LayoutParams

            // 计算分隔线位置
            val top = child.top - verticalMargin - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            // Horizontally it covers only the child and its layout margins, so the side insets
            // from getItemOffsets stay unpainted.
            val left = child.left - params.leftMargin.toFloat()
            val right = child.right + params.rightMargin.toFloat()

            // 绘制无边框矩形
            c.drawRect(left, top.toFloat(), right, bottom.toFloat(), dividerPaint)
        }
    }
}
