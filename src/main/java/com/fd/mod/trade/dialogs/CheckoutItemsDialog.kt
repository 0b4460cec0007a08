/*
 * Shows the checkout's selected package as a bottom sheet: one row per item, then a summary row,
 * above a confirm button. newInstance stores the title, button text, voucher flag and enable flag
 * in the fragment arguments, and the lifecycle callbacks read them back. onActivityCreated builds
 * the adapter from the activity-scoped view model and fills it. It then adds a decoration that
 * spaces rows by view type. The view model must already hold a selected package, or no rows are
 * added.
 */
package com.fd.mod.trade.dialogs

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.viewmodels.OrderCheckoutVM
import unnamed.BaseBottomDialog
import unnamed.CheckoutItemAdapter
import unnamed.DensityUtils2
import unnamed.DialogCheckoutItemsBinding
import unnamed.ViewModelFactory3

class CheckoutItemsDialog : BaseBottomDialog<DialogCheckoutItemsBinding>() {

    companion object {
        const val TITLE_KEY = "KEY_TITLE"
        const val BUTTON_KEY = "KEY_BUTTON"
        const val VOUCHER_FLAG_KEY = "KEY_VOUCHER_FLAG"
        const val ENABLE_KEY = "ENABLE"

        fun newInstance(
            title: String?,
            buttonText: String?,
            useVoucher: Boolean,
            isBtnEnable: Boolean,
        ): CheckoutItemsDialog {

            return CheckoutItemsDialog().apply {
                arguments = Bundle().also {
                    it.putString(TITLE_KEY, title)
                    it.putString(BUTTON_KEY, buttonText)
                    it.putBoolean(VOUCHER_FLAG_KEY, useVoucher)
                    it.putBoolean(ENABLE_KEY, isBtnEnable)
                }
            }
        }
    }

    override fun getTitle(): String {
        // Falls back to an empty title when arguments or the key are missing.
        return arguments?.getString(TITLE_KEY) ?: ""
    }

    override fun getContentLayoutId(): Int {
        return R.layout.checkout_dialog_package_items
    }

    // Shared with the hosting activity so the dialog sees the current checkout state
    val viewModel: OrderCheckoutVM by viewModels(ownerProducer = { mActivity }) {
        ViewModelFactory3 { OrderCheckoutVM() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dataBindingChecked.confirmButton.text = arguments?.getString(BUTTON_KEY)

        dataBindingChecked.confirmButton.setOnClickListener { }

        dataBindingChecked.recyclerView.layoutManager = LinearLayoutManager(activity)

        // The key-data map is null when the view model has no checkout info, and the voucher flag
        // defaults to false.
        val adapter = CheckoutItemAdapter(
            viewModel.checkoutInfo?.zebraIdKeyDataMap,
            arguments?.getBoolean(VOUCHER_FLAG_KEY) ?: false,
        )

        dataBindingChecked.recyclerView.adapter = adapter

        // View type 1: package item rows, view type 2: package summary row
        viewModel.selectedPackage?.let { packageInfo ->
            packageInfo.items?.map { item ->
                DataHolder(1, item)
            }?.let { adapter.items.addAll(it) }
            // The summary row is appended even when the item list is null. A package with 3 items
            // gives positions 0–2 as type 1 and position 3 as type 2.
            adapter.items.add(DataHolder(2, packageInfo))
        }

        dataBindingChecked.confirmButton.isEnabled = arguments?.getBoolean(ENABLE_KEY) ?: false

        // Rows were added straight to the adapter's list, so a full refresh is needed for them to
        // appear.
        adapter.notifyDataSetChanged()

        dataBindingChecked.recyclerView.addItemDecoration(CheckoutItemsDecoration(adapter))
    }

    internal class CheckoutItemsDecoration(private val adapter: CheckoutItemAdapter) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildViewHolder(view).absoluteAdapterPosition
            val type = adapter.getItemViewType(position)
            // Item rows get 20dp of space below them and the summary row gets 8dp above it; any
            // other view type gets no offset.
            when (type) {
                1 -> {
                    outRect.set(0, 0, 0, DensityUtils2.dp2px(20f))
                }
                2 -> {
                    outRect.set(0, DensityUtils2.dp2px(8f), 0, 0)
                }
            }
        }
    }
}
