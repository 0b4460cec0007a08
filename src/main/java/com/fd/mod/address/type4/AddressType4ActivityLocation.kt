/*
 * Sets the model's coordinates from the device location when the grant list is non-empty, or
 * zeroes them when it is empty. It then logs the outcome as a trace event, passes the coordinates
 * to updateLocation and runs the callback.
 */
package com.fd.mod.address.type4

import com.fd.lib.utils.LocationChecker
import com.fd.mod.address.model.AddressLatLngDot
import com.brimeto.android.FordealBaseActivity
import com.google.gson.Gson
import kotlinx.coroutines.delay
import unnamed.BridgeRegistry
import unnamed.ProfileRefreshEvent

internal suspend fun AddressType4Activity.requestLocationAndReport(grantedList: List<String>, block: () -> Unit) {
    // Cleared first so it becomes true only after a location is read.
    model.isAutoLocate = false
    if (grantedList.isEmpty()) {
        model.isRegionLocked = false
        model.latitude = 0.0
        model.longitude = 0.0
    } else {
        model.isRegionLocked = true
        LocationChecker.checkLocation(requireActivity() as FordealBaseActivity)
        // Waits 200 ms after the check before reading; a null location leaves the earlier
        // coordinates in place.
        delay(200L)
        val location = LocationChecker.getLocation()
        if (null != location) {
            model.latitude = location.latitude
            model.longitude = location.longitude
            model.isAutoLocate = true
        }
    }

    addTraceEvent(
        "address_get_latitude_longitude_result",
        Gson().toJson(AddressLatLngDot(model.isAutoLocate, model.isRegionLocked))
    )
    BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).updateLocation(model.latitude, model.longitude)
    block()
}
