/*
 * Shows each string of the list as one sidebar row, writing the string at the bound position into
 * the inflated sidebarText.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.R

/**
 * The list is held by reference, so changes a caller makes to it need an adapter notify before
 * they appear.
 */
class AddressRegionAdapter(val list: ArrayList<String>) :
    RecyclerView.Adapter<BindingViewHolder3<out AddressRegionSidebarBinding>>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BindingViewHolder3<out AddressRegionSidebarBinding>, position: Int) {
        holder.binding.sidebarText.text = list[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder3<AddressRegionSidebarBinding> {
        return BindingViewHolder3.create(R.layout.item_address_region_sidebar, parent)
    }
}
