/*
 * Decorates a payment-method list with horizontal margins, card backgrounds and dividers.
 * getItemOffsets only sets insets. onDraw paints tinted cards with white inner panels behind the
 * children, and onDrawOver paints dividers above them. Both drawing passes read each
 * PayMethodAdapter.ViewItem's top and bottom flags and reuse one set of paths, rects, paints and
 * radii lists, which are reset for each row.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.PayMethodAdapter
import com.fd.mod.trade.TradeResIds

class GroupDividerDecoration : RecyclerView.ItemDecoration() {
    var horizontalMargin = DensityUtils2.dp2px(12f)
    var dividerInset = DensityUtils2.dp2px(20f) //分割线左右边距
    var groupInset = 6.dp //分组背景边距


    var dividerHeight = DensityUtils2.dp2px(0.5f) //分割线高度
    var dividerPaint = Paint()
    var cardPaint = Paint()

    /**
     * Each list holds four values, an x and a y radius for two corners. Two lists joined make the
     * eight radii Path.addRoundRect takes, in top-left, top-right, bottom-right, bottom-left
     * order.
     */
    var fullRadii = arrayListOf(8.dp.toFloat(),8.dp.toFloat(), 8.dp.toFloat(), 8.dp.toFloat())
    var noRadii = arrayListOf(0f,0f,0f,0f)

    private var clipPath = Path()
    private var itemRect = RectF()
    private var innerRect = RectF()
    private val innerRadii = arrayListOf<Float>()
    private val outerRadii = arrayListOf<Float>()


    init {
        with(dividerPaint) {
            isAntiAlias = true
            color = ColorResolver.resolveColor(TradeResIds.ColorRes.divider)
        }
        with(cardPaint) {
            isAntiAlias = true
            color = ColorResolver.resolveColor(TradeResIds.ColorRes.base_theme_main)
        }
    }


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        val count = adapter.itemCount
        if (position < 0 || position >= count) {
            return
        }
        val viewType = adapter.getItemViewType(position)
        // View types 0 and 2 span the full width. Any other type is inset by horizontalMargin on
        // both sides, with no vertical offset.
        if (viewType == 0 || viewType == 2) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(horizontalMargin, 0, horizontalMargin, 0)
        }
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? PayMethodAdapter ?: return
        if(parent.childCount == 0) return
        for (index in 0..parent.childCount) {
            val child = parent.getChildAt(index)
            val viewPosition = parent.getChildAdapterPosition(child)
            if (viewPosition < 0 || viewPosition > adapter.itemCount - 1) {
                continue
            }
            val adapterPosition =  adapter.getItemViewType(viewPosition)
            if (adapterPosition == 2
                || adapterPosition == 0
            ) {
                continue
            }
            // The last adapter position never gets a card, and only types -3 and -1 are painted.
            if (viewPosition != adapter.itemCount - 1) {
                //绘制外层圆角背景
                if ((adapterPosition == -3) || (adapterPosition == -1)) {
                    val isCalcTop     = (adapter.items[viewPosition] as PayMethodAdapter.ViewItem).top
                    val isLayótButton = (adapter.items[viewPosition] as PayMethodAdapter.ViewItem).bottom
                    // The outer card reaches groupInset below the child, and one pixel above it
                    // for a row flagged top. The inner panel is narrowed by groupInset on each
                    // side and keeps the child's height, so a tinted border shows at the sides and
                    // bottom.
                    itemRect.set( child.left.toFloat(), child.top + if(isCalcTop) -1f else 0f , child.right.toFloat(), child.bottom.toFloat() + groupInset)
                    innerRect.set(child.left.toFloat() + groupInset, child.top.toFloat() , child.right - groupInset.toFloat(), child.bottom.toFloat() )

                    innerRadii.clear()
                    // Inner corners round on top only for a top row and on the bottom only for a
                    // bottom row. The outer shape never rounds its top corners, so stacked rows
                    // join into one card.
                    innerRadii.addAll(  if(isCalcTop) fullRadii else noRadii )

                    outerRadii.clear()
                    outerRadii.addAll( noRadii)

                    innerRadii.addAll(  if(isLayótButton) fullRadii else noRadii )
                    outerRadii.addAll(  if(isLayótButton) fullRadii else noRadii )

                    clipPath.reset()
                    clipPath.addRoundRect(itemRect, outerRadii.toFloatArray() , Path.Direction.CW)
                    // The shared paint is recolored for every row, from the item's tag with
                    // base_theme_main passed alongside, and then set to white for the inner panel.
                    cardPaint.color = ColorResolver.parseColor((adapter.items[viewPosition] as PayMethodAdapter.ViewItem).tag, TradeResIds.ColorRes.base_theme_main)
                    c.drawPath(clipPath, cardPaint)

                    //绘制内层圆角背景
                    clipPath.reset()
                    clipPath.addRoundRect(innerRect, innerRadii.toFloatArray() , Path.Direction.CW)
                    cardPaint.color = Color.WHITE
                    c.drawPath(clipPath, cardPaint)
                }

            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? PayMethodAdapter ?: return
        //itemView不存在
        if(parent.childCount == 0) return
        for (index in 0..parent.childCount) {
            val child = parent.getChildAt(index)
            val viewPosition = parent.getChildAdapterPosition(child)
            if (viewPosition < 0 || viewPosition > adapter.itemCount - 1) {
                continue
            }
            val adapterPosition =  adapter.getItemViewType(viewPosition)



            // A divider is drawn for types 1, 3, -3 and -1 whose item is not flagged bottom. It
            // starts at the child's bottom edge, is dividerHeight tall and is inset by
            // dividerInset on each side, so with 20dp it spans the child width minus 40dp.
            if (adapterPosition == 1
                || adapterPosition == 3
                || adapterPosition == -3
                || adapterPosition == -1
            ) {
                if (!(adapter.items[viewPosition] as PayMethodAdapter.ViewItem).bottom) {
                    c.drawRect(
                        (child.left + dividerInset).toFloat(),
                        child.bottom.toFloat(),
                        (child.right - dividerInset).toFloat(),
                        (child.bottom + dividerHeight).toFloat(),
                        dividerPaint
                    )
                }
            }
        }
    }
}
