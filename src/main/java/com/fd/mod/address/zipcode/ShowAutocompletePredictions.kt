/*
 * Shows Google autocomplete predictions in a popup sized to the given EditText.
 */
package com.fd.mod.address.zipcode

import android.widget.EditText
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import unnamed.AddressPredictionPopup

/**
 * Displays the predictions in [AddressPredictionPopup]
 * 显示给用户谷歌返回的联想
 */
private fun AddressZipcodeVersionActivity.showAutocompletePredictions(et: EditText, response: FindAutocompletePredictionsResponse) {
    // The popup is built once and reused, so its size and its select and dismiss callbacks stay
    // bound to the first EditText passed in.
    if (autocompletePopup == null) {
        autocompletePopup = AddressPredictionPopup(
            requireContext(),
            layoutInflater,
            et.width,
            et.height,
            {
                et.clearFocus()
                selectPrediction(it)
            },
            { et.clearFocus() }
        )
    }

    autocompletePopup?.updatePredictions(et, response.autocompletePredictions, et.hasFocus())
}
