/*
 * Shows a category's title in a list row and marks the selected row white; the transparent branch
 * resets rows reused after selection.
 */
package unnamed

import android.graphics.Color
import android.view.View

import com.fd.mod.newshop.models.Category

class CategoryViewHolder2(view: View) :
    BindingViewHolder7<CategoryItemBinding>(view) {

    fun bindCategory(category: Category, isSelect: Boolean) {

        binding.tvTitle.text=category.title

        if (isSelect){

            binding.root.setBackgroundColor(Color.WHITE)
        }else {

            binding.root.setBackgroundColor(Color.TRANSPARENT)


        }

    }
}
