/*
 * Works out the coordinates for the add-address screen, logs whether they came from auto-location,
 * passes them on through BridgeRegistry, then runs the caller's block. Being suspend, it must run
 * in a coroutine, and the block runs only after the wait and the update.
 */
package com.fd.mod.address.v3

import com.fd.lib.utils.LocationChecker
import com.fd.mod.address.model.AddressLatLngDot
import com.brimeto.android.FordealBaseActivity
import com.google.gson.Gson

import kotlinx.coroutines.delay

import unnamed.BridgeRegistry
import unnamed.ProfileRefreshEvent

/**
 * 检查地址权限和一堆设置
 */
suspend fun applyLocation(activity:AddAddressV3Activity, grantedList: List<String>, block: ()->Unit) {
    // Cleared first, so it ends true only when a location is actually read below.
    activity.viewModel.isAutoLocate = false
    // An empty list means no permission, so 0.0/0.0 is stored and still sent on.
    if (grantedList.isEmpty()) {
        activity.viewModel.isRegionLocked = false
        activity.viewModel.latitude = 0.0
        activity.viewModel.longitude = 0.0
    } else {
        activity.viewModel.isRegionLocked = true
        //自动定位
        LocationChecker.checkLocation(activity.requireActivity() as FordealBaseActivity)
        // The check gets 200 ms before the location is read. If it is still null, latitude and
        // longitude keep the view model's earlier values.
        delay(200)
        val location = LocationChecker.getLocation()
        if (location != null) {
            activity.viewModel.latitude = location.latitude
            activity.viewModel.longitude = location.longitude
            activity.viewModel.isAutoLocate = true
        }
    }

    val regionLocked = activity.viewModel.isRegionLocked
    val autoLocate = activity.viewModel.isAutoLocate
    val log = AddressLatLngDot(autoLocate, regionLocked)
    activity.addTraceEvent("address_get_latitude_longitude_result", Gson().toJson(log))

    val repository = BridgeRegistry.getInstance(ProfileRefreshEvent::class.java)
    repository.updateLocation(
        activity.viewModel.latitude,
        activity.viewModel.longitude
    )

    block.invoke()
}
