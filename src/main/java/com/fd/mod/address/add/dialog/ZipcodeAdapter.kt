/*
 * Lists zipcodes from a shared SelectionState and marks the one equal to its zipcode. Tapping a
 * row writes that zipcode into the model, redraws every row, then notifies the listener, so the
 * model rather than the adapter holds the selection.
 */
package com.fd.mod.address.add.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.R
import unnamed.BindingViewHolder3
import unnamed.ColorResolver
import unnamed.ItemAddressRegionBinding
import unnamed.SelectionState

class ZipcodeAdapter(
    val model: SelectionState,
    val callback: OnZipcodeSelectedListener
) : RecyclerView.Adapter<BindingViewHolder3<out ItemAddressRegionBinding>>() {

    interface OnZipcodeSelectedListener {
        fun onZipcodeSelected(zipcode: String)
    }

    private fun onZipcodeClick(item: String, v: View) {
        model.zipcode = item
        notifyDataSetChanged()
        callback.onZipcodeSelected(item)
    }

    /**
     * The count is read straight from model.items, so whoever changes that list must also notify
     * this adapter.
     */
    override fun getItemCount() = model.items.size

    override fun onBindViewHolder(holder: BindingViewHolder3<out ItemAddressRegionBinding>, position: Int) {
        val firstZipcode = model.items[position]

        val bind = holder.binding

        bind.regionName.text = firstZipcode

        // The comparison ignores case, so a stored "ab1" highlights a row showing "AB1".
        if (firstZipcode.equals(model.zipcode, ignoreCase = true)) {
            bind.root.setBackgroundColor(ColorResolver.getColor(R.color.bg))
            bind.selectedIcon.visibility = View.VISIBLE
        } else {
            // The background must be cleared here because a recycled row would otherwise keep the
            // highlight of a previously selected zipcode.
            bind.root.setBackgroundDrawable(null)
            bind.selectedIcon.visibility = View.GONE
        }

        bind.root.setOnClickListener { onZipcodeClick(firstZipcode, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder3<ItemAddressRegionBinding> {
        return BindingViewHolder3.create<ItemAddressRegionBinding>(R.layout.item_address_region, parent)
    }
}
