/*
 * Shows the given addresses in a popup tied to the activity's street field, creating the popup on
 * first use and storing it on the activity. Choosing an address clears focus, hides the keyboard,
 * copies the address into the model and resets the waiting view.
 */
package com.fd.mod.address.type4

import android.text.TextUtils
import com.brimeto.android.ui.trade.model.address.Address
import unnamed.AddressPopup
import unnamed.KeyboardUtils2

internal class AddressPopupHelper(private val activity: AddressType4Activity, private val list: List<Address>) {

    fun showPopup() {
        // Returns silently when the adapter, its info holder or the street field is absent.
        val adapter = activity.addressAdapter ?: return
        val addressInfoHolder = adapter.addressInfoHolder ?: return
        val streetEt = addressInfoHolder.binding?.etStreet
        if ( streetEt == null) return
        // Later calls reuse this popup, keeping the first call's size, field and callbacks.
        if (activity.addressPopup == null) {
            activity.addressPopup = AddressPopup(
                activity.requireContext(),
                activity.layoutInflater,
                streetEt.width,
                streetEt.height,
                { address ->
                    streetEt.clearFocus()
                    KeyboardUtils2.hideSoftInput(activity.binding.rv)
                    activity.model.copyAddressAndSync(address)
                    // A picked address that carries a state also fills the zipcode
                    if (!TextUtils.isEmpty(address.state)) {
                        activity.model.recentKeywords.add("zipcode")
                    }
                    activity.resetWaitingViewFromCallback()
                }, {
                    streetEt.clearFocus()
                }
            )
        }
        activity.addressPopup?.showItems(streetEt, list, streetEt.hasFocus())
    }
}
