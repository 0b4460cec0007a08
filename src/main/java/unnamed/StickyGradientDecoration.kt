/*
 * Paints a white-to-light-grey gradient behind the RecyclerView's first adapter item, drawing in
 * onDraw so it sits below the item views. Nothing is painted when position 0 is not among the
 * attached children.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView

/**
 * 为顶部吸顶模块添加渐变背景。
 */
class StickyGradientDecoration : RecyclerView.ItemDecoration() {

    // 用于绘制的渐变背景
    private val gradientBackground = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F5F5F5"),
        )
    ).apply {
        cornerRadius = 0f
    }

    /**
     * Height is 43% of the screen width, so 1080 px wide gives 464 px, with integer division
     * truncating.
     */
    private val overlayHeight = DensityUtils2.getScreenWidth() * 43 / 100

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 找到 position 为 0 的 item
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewholder = parent.findContainingViewHolder(child)
            if (viewholder is BaseViewHolder2) {
                // 判断是否是吸顶的模块 pos = 0
                if (viewholder.bindingAdapterPosition == 0) {
                    // Shifted up by the span count taken as pixels; the bottom uses the same
                    // shift, so the height stays overlayHeight.
                    val top = child.top - FeedLayoutUtils.getSpanCount()
                    val right = parent.width
                    val bottom = child.top - FeedLayoutUtils.getSpanCount() + overlayHeight
                    gradientBackground.setBounds(0, top, right, bottom)
                    gradientBackground.draw(c)
                    // Stops at the first match, so the gradient is drawn once per pass.
                    break
                }
            }
        }
    }
}
