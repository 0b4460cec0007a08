/*
 * Renders a mixed list of section titles and selectable districts for one address level, and
 * reports the district the user taps. submitList replaces the items, and getItemViewType reads
 * each item's own viewType. onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * dispatches on that binding's class. selectedId is the shared selection state: a tap sets it,
 * redraws every row, then calls the listener with level.
 */
package com.fd.mod.address.add.dialog

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.R
import com.brimeto.android.ui.trade.model.address.District
import unnamed.BindingViewHolder3
import unnamed.ItemAddressRegionBinding
import unnamed.ItemAddressRegionSectionBinding
import unnamed.RegionItem
import unnamed.TitleItem
import unnamed.ViewTypeItem

class RegionAdapter(
    val level: String,
    var selectedId: String?,
    val callback: OnDistrictSelectedListener
) : RecyclerView.Adapter<BindingViewHolder3<*>>() {

    interface OnDistrictSelectedListener {
        fun onDistrictSelected(level: String, district: District)
    }

    val items = arrayListOf<ViewTypeItem>()

    /**
     * selectedId is set before the redraw so the tapped row binds as selected and the previous row
     * clears; the old position isn't tracked, so every row is rebound.
     */
    private fun onItemClick(item: District, v: View) {
        selectedId = item.id
        notifyDataSetChanged()
        callback.onDistrictSelected(level, item)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    fun bindDistrict(bind: ItemAddressRegionBinding, position: Int) {
        // The cast relies on the item at this position carrying VIEW_TYPE_REGION, so that a region
        // binding was inflated for it.
        val district = (items[position] as RegionItem).district

        // Falls back to value when localValue is null or empty, so a localValue of "" shows value.
        val name = if (TextUtils.isEmpty(district.localValue)) {
            district.value
        } else district.localValue
        bind.regionName.text = name

        // Both branches reset state explicitly because recycled holders keep whatever the previous
        // bind set.
        if (district.id == selectedId) {
            bind.root.isSelected = true
            bind.selectedIcon.visibility = View.VISIBLE
        } else {
            bind.root.isSelected = false
            bind.selectedIcon.visibility = View.GONE
        }

        bind.root.setOnClickListener { onItemClick(district, it) }
    }

    fun bindSection(bind: ItemAddressRegionSectionBinding, position: Int) {
        bind.sectionTitle.text = (items[position] as TitleItem).title
    }

    override fun onBindViewHolder(holder: BindingViewHolder3<*>, position: Int) {
        // Dispatch is by binding class, so a binding of any other class is left unbound.
        when (val binding = holder.binding) {
            is ItemAddressRegionSectionBinding -> bindSection(binding, position)
            is ItemAddressRegionBinding -> bindDistrict(binding, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder3<*> {
        // viewType comes from the items, and any value other than the two constants throws
        // IllegalStateException through error.
        return when (viewType) {
            VIEW_TYPE_SECTION -> BindingViewHolder3.create<ItemAddressRegionSectionBinding>(R.layout.item_address_region_section, parent)
            VIEW_TYPE_REGION -> BindingViewHolder3.create<ItemAddressRegionBinding>(R.layout.item_address_region, parent)
            else -> error("")
        }
    }

    /**
     * The list is copied into items, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun submitList(list: List<ViewTypeItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    companion object {

        const val VIEW_TYPE_SECTION = 0

        const val VIEW_TYPE_REGION = 1
    }
}
