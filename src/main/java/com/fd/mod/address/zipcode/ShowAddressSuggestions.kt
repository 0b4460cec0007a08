/*
 * Shows address suggestions in a popup anchored to the zipcode field, and does nothing if the
 * adapter, holder or binding is null.
 */
package com.fd.mod.address.zipcode

import android.text.TextUtils
import com.brimeto.android.ui.trade.model.address.Address
import unnamed.AddressPopup
import unnamed.KeyboardUtils2

/**
 * Displays the predictions in [AddressPopup]
 * 显示给用户的符合返回的联想
 */
private fun AddressZipcodeVersionActivity.showAddressSuggestions(list: List<Address>) {
    addressAdapter?.addressHolder?.binding?.etZipcode?.run {
        // The popup is created on the first call and sized to the field; later calls reuse it
        // along with the callbacks it captured.
        if (zipcodePopup == null) {
            zipcodePopup = AddressPopup(
                requireContext(),
                layoutInflater,
                width,
                height,
                {
                    clearFocus()
                    KeyboardUtils2.hideKeyboard(binding.recyclerView)
                    model.copyAddressAndSync(it)
                    // Zipcode counts as filled only when the picked address has a non-empty state.
                    if (!TextUtils.isEmpty(it.state)) {
                        model.filledFields.add("zipcode")
                    }
                    hideStatusViewStatic()
                },
                { clearFocus() }
            )
        }
        zipcodePopup?.showItems(this, list, hasFocus())
    }
}
