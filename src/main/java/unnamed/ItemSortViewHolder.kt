/*
 * Binds a sort option row. The check icon and label style follow isSelect, the divider follows
 * showDiver, and the label comes from the DTO.
 */
package unnamed

import android.view.View
import com.fd.mod.newshop.models.ItemSortDTO

class ItemSortViewHolder(view: View) : BindingViewHolder<ItemSortBinding>(view) {
    fun bind(itemSortDTO: ItemSortDTO, isSelect: Boolean, showDiver: Boolean) {

        if (isSelect) {
            ViewUtils3.show(binding.checkIcon)
        } else {
            ViewUtils3.hide(binding.checkIcon)
        }

        if (showDiver) {
            ViewUtils3.show(binding.divider)
        } else {
            ViewUtils3.hide(binding.divider)
        }
        binding.label.text = itemSortDTO.label
        TextViewStyles.setSelectedStyle(binding.label, isSelect)
    }
}
