/*
 * Hands a chosen Places prediction to the model for address matching, with its primary text, the
 * origin address as Gson JSON, and the place's coordinates.
 */
package com.fd.mod.address.zipcode

import com.fd.mod.address.model.GoogleAddressMatchParam
import com.fd.mod.address.model.GoogleOriginAddress
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import kotlinx.coroutines.delay

private suspend fun AddressZipcodeVersionActivity.matchPlaceAddress(
    prediction: AutocompletePrediction,
    googleOrigin: GoogleOriginAddress,
    place: Place
) {
    // Suspends for 100 ms first, so callers must run this in a coroutine.
    delay(100)
    showProgressDialogNow()
    model.matchGoogleAddress(
        GoogleAddressMatchParam(
            prediction.getPrimaryText(null).toString(),
            Gson().toJson(googleOrigin)
        ),
        place.latLng
    )
}
