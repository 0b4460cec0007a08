/*
 * Fills the model's location state from the granted permissions, traces the result, forwards the
 * coordinates through the bridge, then calls block. The order matters because the trace and the
 * bridge read the model only after it has been set.
 */
package com.fd.mod.address.zipcode

import com.fd.lib.utils.LocationChecker
import com.fd.mod.address.model.AddressLatLngDot
import com.brimeto.android.FordealBaseActivity
import com.google.gson.Gson
import kotlinx.coroutines.delay
import unnamed.BridgeRegistry
import unnamed.ProfileRefreshEvent

private suspend fun AddressZipcodeVersionActivity.requestLocationFlow(grantedList: MutableList<String>, block:()->Unit){
    // This is reset first so that auto locate ends up true only when a location is actually read
    // below.
    model.isAutoLocate = false
    if (grantedList.isEmpty()) {
        model.isRegionLocked = false
        model.latitude = 0.0
        model.longitude = 0.0
    } else {
        model.isRegionLocked = true
        LocationChecker.checkLocation(
            requireActivity() as FordealBaseActivity
        )
        // Gives the check 200 ms before reading; if the location is null, the coordinates keep
        // their earlier values.
        delay(200)
        LocationChecker.getLocation()?.apply {
            model.latitude = this.latitude
            model.longitude = this.longitude
            model.isAutoLocate = true
        }
    }
    addTraceEvent(
        "address_get_latitude_longitude_result",
        Gson().toJson(
            AddressLatLngDot(
                model.isAutoLocate,
                model.isRegionLocked
            )
        )
    )

    BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).updateLatLng(
        model.latitude, model.longitude
    )

    block()
}
