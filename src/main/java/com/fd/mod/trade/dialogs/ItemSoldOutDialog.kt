/*
 * Shows the items of a stock check that can't be bought, built from the arguments that newInstance
 * stores. Hosts register listeners through the setters, and each listener field is read only when
 * a button is clicked, so a listener set after show but before the click still runs. Remove
 * deletes the items' cart ids on the IO dispatcher, then dismisses and calls the refresh listener
 * and then the remove listener. Close and change address dismiss first and then call their
 * listener. Listeners live in plain fields, not in the arguments, so a dialog that the fragment
 * manager re-creates starts with none set.
 */
package com.fd.mod.trade.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.trade.model.cart.StockCheckResp
import com.fd.mod.trade.model.pay.PackageItem
import com.fd.mod.trade.viewmodels.deleteCartResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseDialogFragment
import unnamed.DialogSoldOutBinding
import unnamed.SoldOutPackageAdapter

/**
 * The items that can't be bought (sold out, not delivered to the address, promotion over), from the
 * cart check or the checkout. Remove takes them out of the cart, then tells the cart (refresh
 * listener: the removed cart ids) or the checkout (remove listener: the items). A location check
 * offers to change the address. Close tells the close listener.
 */
class ItemSoldOutDialog : BaseDialogFragment() {

    /**
     * Receives the same list that was passed to deleteCartResource, only after that call has
     * returned.
     */
    private var refreshListener: ((MutableList<Long>) -> Unit)? = null
    /**
     * Receives the item list from the response, in the response's order.
     */
    private var removeListener: ((List<PackageItem>) -> Unit)? = null
    /**
     * Can run only when the change-address button was shown, which takes a location check opened
     * from checkout.
     */
    private var changeAddressListener: (() -> Unit)? = null
    /**
     * Runs only from the close icon; remove and change address don't call it.
     */
    private var closeListener: (() -> Unit)? = null

    /**
     * Each setter replaces the previous listener; the parameter types don't accept null.
     */
    fun setRefreshListener(listener: (MutableList<Long>) -> Unit) {
        refreshListener = listener
    }

    fun setOnRemoveListener(listener: (List<PackageItem>) -> Unit) {
        removeListener = listener
    }

    fun setOnChangeAddressListener(listener: () -> Unit) {
        changeAddressListener = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /**
     * Reads the arguments on every call, so a re-created view shows the same response;
     * requireArguments throws if no arguments were set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSoldOutBinding.inflate(inflater, container, false)
        // May be null, because newInstance accepts null: then items is empty, the layout's title
        // stays, the subtitle is set to null and remove deletes an empty id list.
        val resp: StockCheckResp? = requireArguments().getParcelable(KEY_RESP)
        val items = resp?.itemInfoList.orEmpty()
        resp?.header?.let { binding.tvTitle.text = it }
        binding.tvSubTitle.text = resp?.subHeader
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        // this.items is the adapter's list; the argument items is the local list, because a local
        // name takes precedence over a member of the apply receiver.
        binding.rvItems.adapter = SoldOutPackageAdapter(requireContext()).apply { this.items.addAll(items) }
        binding.ivClose.setOnClickListener {
            // dismissAllowingStateLoss doesn't throw when the click comes after the host has saved
            // its state.
            dismissAllowingStateLoss()
            closeListener?.invoke()
        }
        // Both conditions must hold: a location check opened from the cart leaves the button at
        // the visibility the layout gives it.
        if (resp?.checkType == StockCheckResp.LOCATION_CHECK && requireArguments().getBoolean(KEY_FROM_CHECKOUT)) {
            binding.btnChangeAddress.visibility = View.VISIBLE
            binding.btnChangeAddress.setOnClickListener {
                dismissAllowingStateLoss()
                changeAddressListener?.invoke()
            }
        }
        binding.btnRemove.setOnClickListener {
            // Ids are taken when the button is clicked, duplicates included; one item gives a list
            // of one id.
            val cartIds = items.map { it.cartId }.toMutableList()
            // lifecycleScope cancels the work if the dialog is destroyed during the delete, so
            // dismiss and the listeners are skipped; if deleteCartResource throws, the steps after
            // it don't run either.
            lifecycleScope.launch {
                // The delete runs off the main thread, and the code resumes on the main dispatcher
                // of lifecycleScope for dismiss and the listeners.
                withContext(Dispatchers.IO) { deleteCartResource(cartIds) }
                dismissAllowingStateLoss()
                // When both listeners are set, the refresh listener runs first.
                refreshListener?.invoke(cartIds)
                removeListener?.invoke(items)
            }
        }
        return binding.root
    }

    companion object {
        private const val KEY_RESP = "stock_check"
        private const val KEY_FROM_CHECKOUT = "from_checkout"

        @JvmStatic
        fun newInstance(resp: StockCheckResp?, fromCheckout: Boolean) = ItemSoldOutDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_RESP, resp)
                putBoolean(KEY_FROM_CHECKOUT, fromCheckout)
            }
        }
    }
}
