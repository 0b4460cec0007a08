package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView

/**
 * 渐变背景装饰器
 *
 * 该类继承自[RecyclerView.ItemDecoration]，用于为RecyclerView中的特定项绘制渐变背景。
 * 主要特点：
 * - 为类型为1和5的项应用渐变背景
 * - 支持圆角效果
 *
 * Gradient background decorator
 *
 * This class inherits from [RecyclerView.ItemDecoration] and is used to draw gradient backgrounds for specific items in RecyclerView.
 * Key features:
 * - Applies gradient background to items with types 1 and 5
 * - Supports rounded corners
 */
class GradientDecoration : RecyclerView.ItemDecoration() {
    /**
     * 渐变高度
     *
     * 渐变区域在子项底部之外额外延伸的高度，转换为像素。
     *
     * Gradient height
     *
     * Extra height the gradient area extends below the item, converted to pixels.
     */
    private val gradientHeight = 140f.dpToPx()

    /**
     * 绘制画笔
     *
     * 用于绘制渐变背景和圆角区域。
     * 启用抗锯齿，确保图形边缘平滑。
     *
     * Drawing Paint
     *
     * Used to draw gradient backgrounds and rounded corner areas.
     * Anti-aliasing enabled to ensure smooth graphic edges.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * 圆角半径
     *
     * 定义背景的圆角大小，转换为像素，仅作用于顶部两个角。
     *
     * Corner radius
     *
     * Defines the rounded corner size of the background in pixels, applied only to the top two corners.
     */
    private val cornerRadius = 16f.dpToPx().toFloat()

    /**
     * 圆角半径数组
     *
     * 定义四个角的圆角半径，格式为[左上x, 左上y, 右上x, 右上y, 右下x, 右下y, 左下x, 左下y]。
     * 仅顶部两个角有圆角，底部两个角为0。
     *
     * Corner radius array
     *
     * Defines rounded corner radius for the four corners, format: [top-left-x, top-left-y, top-right-x, top-right-y, bottom-right-x, bottom-right-y, bottom-left-x, bottom-left-y].
     * Only the top two corners have rounded corners, bottom two are 0.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius, // 左上角
        cornerRadius, cornerRadius, // 右上角
        0f, 0f, // 右下角
        0f, 0f  // 左下角
    )

    /**
     * 起始颜色
     *
     * 渐变的起始颜色，从#fafafa开始。
     *
     * Start color
     *
     * The starting color of the gradient, starting from #fafafa.
     */
    private val startColor = Color.parseColor("#fafafa") // 起始颜色

    /**
     * 结束颜色
     *
     * 渐变的结束颜色，渐变到#f2f2f2。
     *
     * End color
     *
     * The ending color of the gradient, gradient to #f2f2f2.
     */
    private val endColor = Color.parseColor("#f2f2f2")   // 结束颜色

    /**
     * 绘制渐变背景
     *
     * 1. 遍历RecyclerView的所有子项
     * 2. 获取每个子项的视图类型
     * 3. 仅对类型1和5的项应用渐变背景
     * 4. 创建线性渐变Shader
     * 5. 创建圆角矩形路径
     * 6. 绘制渐变背景
     *
     * Draws gradient background
     *
     * 1. Iterates through all child items of RecyclerView
     * 2. Gets view type of each child item
     * 3. Applies gradient background only to items with types 1 and 5
     * 4. Creates linear gradient Shader
     * 5. Creates rounded rectangle path
     * 6. Draws gradient background
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // onDraw paints beneath the children, so the gradient shows behind the items rather than
        // over them.
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount

        // 遍历所有子项
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(view)
            // Holders that no longer belong to an adapter, for example during removal animations,
            // are skipped.
            val adapter = holder.bindingAdapter ?: continue
            val position = holder.bindingAdapterPosition
            // The position can be NO_POSITION (-1) or stale during layout changes. Skipping these
            // avoids calling getItemViewType out of range.
            if (position < 0 || position >= adapter.itemCount) continue

            val viewType = adapter.getItemViewType(position)

            // 仅对类型1和5的项绘制渐变
            if (viewType == 1 || viewType == 5) {
                val left = view.left.toFloat()
                val top = view.top.toFloat()
                val right = left + view.width
                // The rect extends gradientHeight past the item's bottom and paints into the space
                // of the items below. For example, a 100px item at top 0 with a 420px
                // gradientHeight spans 0 to 520.
                val bottom = top + view.height + gradientHeight
                val roundRect =
                    android.graphics.RectF(left, top, right, bottom)

                // 创建线性渐变Shader
                val gradient = LinearGradient(
                    left,
                    top,
                    left,
                    bottom,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
                // The one Paint is shared, so its shader is replaced for every matching item.
                paint.shader = gradient

                // 创建圆角矩形并绘制
                val path = Path().apply {
                    // Only the top two corners are rounded, per cornerRadii.
                    addRoundRect(roundRect, cornerRadii, Path.Direction.CW)
                }
                canvas.drawPath(path, paint)
            }
        }
    }
}
