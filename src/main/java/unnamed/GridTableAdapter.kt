/*
 * Renders each data item, a list of strings, as a vertical stack of cells in an adapter, with the
 * item count setting the cell width. Each holder builds its cells once in init, one per entry of
 * the longest item present then. bind fills in the texts and visibility.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fd.mod.itemdetail.ItemDetailResources
import java.util.Objects

/**
 * - 表格，每一格内容居中
 * - 0 格为表头，灰色背景、字体加粗；visibleColumns 大于 0 时，下标不小于 visibleColumns 的格子隐藏
 */
class GridTableAdapter(context: Context, data: MutableList<List<String>>) :
    BaseDataAdapter<MutableList<List<String>>>(context, data) {

    /**
     * Three quarters of the screen width left after subtracting 20dp; the cell width divides this.
     */
    val maxWidth = ((DensityUtils.screenWidth() - DensityUtils.dpToPx(20f)) * 0.75f).toInt()

    @ApiField
    var visibleColumns: Int = 4

    override fun getItemCount(): Int = data!!.size

    /**
     * Refills the same list object instead of swapping it, then redraws every holder; holders
     * already built keep their cell count.
     */
    fun replaceData(data: List<List<String>>) {
        this.data!!.clear()
        this.data!!.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(Objects.requireNonNull(context))

    inner class RowViewHolder(context: Context) : BaseViewHolder2(LinearLayout(context)) {

        // An index past the row's end gets an empty string. Visibility is recomputed so that a
        // changed visibleColumns applies on rebind.
        override fun bind(position: Int) {
            val row = data!![position]
            if (itemView is LinearLayout) {
                val middle = itemView as LinearLayout
                val childCount = middle.childCount
                for (i in 0 until childCount) {
                    val child = middle.getChildAt(i)
                    if (child is TextView) {
                        child.text = if (row.size > i) row[i] else ""
                        // True only when visibleColumns is positive and not above i. With 4, cells
                        // 4 onward hide; with 0, none do.
                        child.visibility =
                            if (visibleColumns in 1..i) View.GONE else View.VISIBLE
                    }
                }
            }
        }

        init {
            if (itemView is LinearLayout) {
                val middle = itemView as LinearLayout

                val dataList = data as MutableList<List<String>>
                // Rows of sizes 2 and 5 give every holder 5 cells.
                val maxLeaf = dataList.map { it.size }.maxOrNull() ?: 0

                middle.orientation = LinearLayout.VERTICAL
                // This gray shows through the 1px padding and through the 1px top margins of later
                // cells as grid lines.
                itemView.setBackgroundColor(Color.parseColor("#E6E6E6"))
                itemView.setPaddingRelative(0, 1, 1, 1)
                middle.gravity = Gravity.CENTER_HORIZONTAL

                // 每格宽度按至少 3 份均分可用宽度
                val leafWeight = maxWidth / 3f.coerceAtLeast(dataList.size.toFloat()) - 1f
                val height =
                    DensityUtils.dpToPx(35.25f)
                for (column in 0 until maxLeaf) {
                    val tvLeaf = TextView(this@GridTableAdapter.context)
                    tvLeaf.setTextColor(
                        this@GridTableAdapter.context.resources.getColor(ItemDetailResources.color.f_black_6_2)
                    )
                    tvLeaf.gravity = Gravity.CENTER
                    tvLeaf.textSize = 12f
                    tvLeaf.setBackgroundColor(
                        this@GridTableAdapter.context.resources.getColor(
                            if (column > 0) {
                                ItemDetailResources.color.bg_white
                            } else {
                                ItemDetailResources.color.bg_gray_f2
                            }
                        )
                    )

                    val layoutParams = LinearLayout.LayoutParams(leafWeight.toInt(), height)
                    if (column > 0) {
                        layoutParams.topMargin = 1
                    } else {
                        tvLeaf.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    }
                    tvLeaf.visibility =
                        if (visibleColumns in 1..column) View.GONE else View.VISIBLE
                    middle.addView(tvLeaf, layoutParams)
                }
            }
        }
    }
}
