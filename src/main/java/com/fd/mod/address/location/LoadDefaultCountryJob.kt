/*
 * Asks addressRepository for the default country at the given coordinates and applies the answer
 * to SelectLocationMapActivity: on failure it shows an error toast and, when a country was needed,
 * a retry view; on success it stores countryInfo, sets up the map and shows or hides the
 * not-supported banner.
 */
package com.fd.mod.address.location

import android.util.Log
import android.view.View
import com.brimeto.android.view.Toaster

internal suspend fun SelectLocationMapActivity.loadDefaultCountryJob(
    needCountry: Boolean,
    latitude: String,
    longitude: String,
    locateMe: Boolean,
) {
    // The waiting dialog is used only when needCountry is false; in the needCountry case, failure
    // is shown through the empty view instead.
    if (!needCountry) {
        waitingDialog.show()
    }

    Log.d(logTag, "latitude:$latitude" + "longitude:$longitude")
    val (info, err) = addressRepository.getDefaultCountry(
        null, latitude = latitude, longitude = longitude, needCountry = needCountry
    )
    if (!needCountry) {
        waitingDialog.dismiss()
    }
    if (err != null) {
        // Cancelling the previous toast keeps repeated failures from stacking messages.
        toast?.cancel()
        toast = Toaster.showError(err)
        if (needCountry) {
            binding.emptyView.showRetry()
            binding.emptyView.setOnRetryListener {
                loadDefaultCountry(latitude, longitude, needCountry, locateMe)
            }
        }
    } else {
        countryInfo = info
        binding.emptyView.hide()
        initMap(locateMe)
        locateMe()
        countryInfo?.let {
            // The banner changes only when sucGeo is true and geoInfo is present; otherwise it
            // keeps its previous visibility.
            if (it.sucGeo) {
                it.geoInfo?.let { info ->
                    if (info.supported) {
                        binding.notSupportLayout.visibility = View.GONE
                    } else {
                        binding.notSupportLayout.visibility = View.VISIBLE
                        binding.tvNotSupportTip.text = info.notSupportTip
                    }
                }
            }
        }
        binding.tvAddress.text = addressText
    }
}
