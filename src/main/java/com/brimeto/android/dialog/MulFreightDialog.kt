/*
 * Bottom dialog listing the shipping options of the item currently shown. When its view is
 * created, it reads the shipping info from the view model shared with the host activity and closes
 * at once if there is none. Otherwise it binds that info and fills a list with one row per
 * logistics option. Each row, when its binding is created, gets its own nested adapter listing
 * that option's ship sections.
 */
package com.brimeto.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.itemdetail.R
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import unnamed.BaseBottomDialog
import unnamed.ItemFreightDetailDialogBinding
import unnamed.ItemFreightDetailItemBinding
import unnamed.ItemShipSectionBinding
import unnamed.createFragmentBindingDefaults

class MulFreightDialog : BaseBottomDialog<ItemFreightDetailDialogBinding>() {

    override fun getContentLayoutId() = R.layout.item_dialog_mul_freight
    override fun getTitle() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to be set here, because dataBindingChecked is read on the next line and
        // again in onViewCreated.
        setDataBinding(ItemFreightDetailDialogBinding.inflate(inflater, container, false))
        return dataBindingChecked.root
    }

    private val viewModel: ItemDetailActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shippingInfo = viewModel.getCurrentItemDetail()?.itemDetail?.shippingInfo
        // With no shipping info there is nothing to show, so the dialog closes instead of opening
        // empty.
        if (shippingInfo == null) {
            dismiss()
            return
        }
        dataBindingChecked.let {
            it.freight = shippingInfo
            // Passing setupFreightList as onCreatedCallback gives every logistics row its own
            // nested section list.
            val adapter = createFragmentBindingDefaults<ItemFreightDetailItemBinding>(
                R.layout.item_freight_detail_item,
                onCreatedCallback = ::setupFreightList
            )
            adapter.submitList(shippingInfo.promiseLogisticsList)
            it.list.layoutManager = LinearLayoutManager(activity)
            it.list.adapter = adapter
            it.guideCon.setOnClickListener(::dismissOnClick)
        }
    }

    // Fills the nested ship-section list of one logistics option
    private fun setupFreightList(itemBinding: ItemFreightDetailItemBinding) {
        val adapter = createFragmentBindingDefaults<ItemShipSectionBinding>(R.layout.item_ship_section)
        itemBinding.list.adapter = adapter
        // The sections are taken from the row binding's freight variable, and a null freight
        // submits a null list.
        adapter.submitList(itemBinding.freight?.sections)
    }

    private fun dismissOnClick(v: View) {
        // dismissAllowingStateLoss does not throw when the tap comes after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }
}
