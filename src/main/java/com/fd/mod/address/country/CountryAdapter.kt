/*
 * Shows regions as selectable rows, each with a Glide-loaded image, a text label and a check mark
 * on the row whose district id equals selectedId. setItems replaces the whole list and redraws it.
 * A tap stores the tapped district's id, redraws every row so the check mark moves, and then
 * passes that District to the callback. Only view type 1 gets a view holder; every other type goes
 * to IllegalStateHandler.fail().
 */
package com.fd.mod.address.country

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.address.R
import com.brimeto.android.ui.trade.model.address.District
import unnamed.BindingViewHolder3
import unnamed.IllegalStateHandler
import unnamed.ItemAddressSelectCountryBinding
import unnamed.RegionItem
import unnamed.ViewTypeItem

class CountryAdapter(selectedId: String?, val callback: DistrictSelectListener) :
    RecyclerView.Adapter<BindingViewHolder3<*>>() {

    /**
     * bindDistrict casts each bound entry to RegionItem, so an item whose viewType is 1 must be a
     * RegionItem or binding throws ClassCastException.
     */
    val itemList = ArrayList<ViewTypeItem>()

    fun setItems(list: List<ViewTypeItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Starts from the constructor value and is overwritten by each row tap; rows are marked by
     * comparing it with district.id.
     */
    var selectedId: String? = selectedId

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int) = itemList[position].viewType

    /**
     * Shared by every bind; bindDistrict clears it first so a recycled row never keeps text from
     * an earlier row.
     */
    private val builder = StringBuilder()

    fun bindDistrict(binding: ItemAddressSelectCountryBinding, position: Int) {
        val item = itemList[position] as RegionItem
        val district = item.district

        Glide.with(binding.icon)
            .load(district.imgUrl)
            .into(binding.icon)

        builder.clear()
        builder.apply {
            // Example: value "France", mainName "Paris" gives "France - Paris"; a null or empty
            // mainName gives just "France"; a null value with mainName "Paris" gives " - Paris".
            append(district.value ?: "")
            if (!district.mainName.isNullOrEmpty()) {
                append(" - ")
                append(district.mainName)
            }
        }
        binding.countryName.text = builder.toString()

        // Both branches set state because recycled views keep whatever the previous row left.
        if (district.id == selectedId) {
            binding.root.isSelected = true
            binding.checkIcon.visibility = View.VISIBLE
        } else {
            binding.root.isSelected = false
            binding.checkIcon.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            selectedId = district.id
            // Redrawing every row clears the check mark from the old selection, which may be any
            // position.
            notifyDataSetChanged()
            callback.onDistrictSelected(district)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder3<*>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is ItemAddressSelectCountryBinding ->
                bindDistrict(binding, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder3<*> {
        return when (viewType) {
            // Only type 1 is handled.
            1 ->
                BindingViewHolder3.create<ViewDataBinding>(R.layout.item_address_select_country, parent)
            else ->
                IllegalStateHandler.fail()
        }
    }

    interface DistrictSelectListener {

        fun onDistrictSelected(district: District)
    }
}
