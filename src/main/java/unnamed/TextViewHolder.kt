/*
 * Inflates item_switch_region_sidebar under the given parent without attaching it, and bind writes
 * a section title into the layout's text view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.usersettings.R

/** A section title of the region sidebar (item_switch_region_sidebar). */
class TextViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_switch_region_sidebar, parent, false)
) {
    /**
     * Bound once per holder, so a recycled row reuses the same binding.
     */
    private val binding: ItemSwitchRegionSidebarBinding = ItemSwitchRegionSidebarBinding.bind(itemView)

    fun bind(text: String) {
        binding.text.text = text
    }
}
