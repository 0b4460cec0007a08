/*
 * Shows a flat list of parent and child category rows, choosing each row's layout from its item's
 * type. Parent rows are single-select: a click moves the selected position, redraws the old and
 * new rows, then reports the category. Child rows report their category on every click without
 * changing the selection.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.newshop.models.Category
import com.brimeto.android.model.CommonItem
import java.util.Objects

// 顶级分类等列表
internal class CategoryAdapter3 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This starts at 0, so a parent row at position 0 is drawn as selected before any click.
     */
    var selectedPosition: Int = 0
    var items: MutableList<CommonItem> = arrayListOf()
    var onCategoryClick: ((Category) -> Unit)? = null

    companion object {
        const val TYPE_PARENT: Int = 0
        const val TYPE_CHILD: Int = 1
    }

    private fun onParentClick(position: Int, category: Category, it: View) {
        // Clicking the row that is already selected does nothing, and the callback is not called.
        if (selectedPosition == position) {
            return
        }

        val old = selectedPosition
        this.selectedPosition = position

        // Both rows must rebind, the old one to drop its highlight and the new one to show it.
        notifyItemChanged(old)
        notifyItemChanged(position)

        onCategoryClick?.invoke(category)
    }

    private fun onChildClick(category: Category, v: View) {
        onCategoryClick?.invoke(category)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        // Every item's object is cast to Category, so any other payload throws here.
        val category = item.`object` as Category
        if (viewHolder is CategoryViewHolder2) {
            viewHolder.bindCategory(category, selectedPosition == position)
            viewHolder.itemView.setOnClickListener { v -> onParentClick(position, category, v) }
        } else if (viewHolder is CategoryViewHolder) {
            viewHolder.bindCategory(category, position)
            viewHolder.itemView.setOnClickListener { v -> onChildClick(category, v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The literals 0 and 1 match TYPE_PARENT and TYPE_CHILD, and an item with any other type
        // throws.
        if (viewType == 0) {
            return CategoryViewHolder2(
                Objects.requireNonNull(ViewUtils3.getLayoutInflater(parent).inflate(
                    ItemDetailResources.layout.shop_category_parent_item, parent, false
                ))
            )
        } else if (viewType == 1) {
            return CategoryViewHolder(
                Objects.requireNonNull(ViewUtils3.getLayoutInflater(parent)
                    .inflate(ItemDetailResources.layout.shop_category_child_item, parent, false))
            )
        } else {
            throw IllegalArgumentException()
        }
    }
}
