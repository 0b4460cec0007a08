/*
 * TextWatcher for an AddressHolder's street input. Every text change increments
 * viewModel.currentPosition. While the input has focus, the trimmed street is copied into
 * currentAddress.address1 and onStreetFocused is called. After each change, the tip and clear
 * button are refreshed.
 */
package com.fd.mod.address.zipcode

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import unnamed.showInputTip

class AddressStreetWatcher(
    private val addressAdapter: AddressFormAdapter,
    private val addressHolder: AddressFormAdapter.AddressHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This counts every edit, including setText calls made while the field is unfocused,
        // because it is not gated by focus.
        addressAdapter.viewModel.currentPosition += 1
    }

    override fun afterTextChanged(s: Editable) {
        if (addressHolder.binding.streetInput.hasFocus()) {
            addressAdapter.viewModel.currentAddress?.address1 =
                addressHolder.binding.streetInput.text.toString()
                    .trim()
            addressAdapter.callback.onStreetFocused()
        }
        val region = addressAdapter.viewModel.selectedControlSet

        showInputTip(
            region?.streetControl,
            addressHolder.binding.streetLabel,
            addressHolder.binding.streetLine,
            addressHolder.binding.streetTip
        )
        if (!TextUtils.isEmpty(s) && addressHolder.binding.streetInput.hasFocus()) {
            addressHolder.binding.streetClear.visibility = View.VISIBLE
        } else {
            addressHolder.binding.streetClear.visibility = View.GONE
        }
    }
}
