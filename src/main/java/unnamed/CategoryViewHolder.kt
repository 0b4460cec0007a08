/*
 * Binds a Category into a child row and styles the row at position 0 differently from the rest.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.newshop.models.Category

class CategoryViewHolder(view: View) : BindingViewHolder<ShopCategoryChildItemBinding>(view) {

    fun bindCategory(category: Category, position: Int) = binding.run {
        countText.text = category.title
        // Both branches set size, typeface and nameText, so a recycled view never keeps row 0's
        // bold style or its "all" label.
        if (position == 0) {
            countText.textSize = 15f
            countText.typeface = Typeface.DEFAULT_BOLD
            nameText.text = ItemDetailResources.StringRes.all.toResString()
        } else {
            countText.textSize = 12f
            countText.typeface = Typeface.DEFAULT
            nameText.text = ""
        }
    }
}
