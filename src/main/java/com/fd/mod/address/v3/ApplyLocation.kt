package com.fd.mod.address.v3

import com.fd.lib.utils.LocationChecker
import com.fd.mod.address.model.AddressLatLngDot
import com.brimeto.android.FordealBaseActivity
import com.google.gson.Gson

import kotlinx.coroutines.delay

import unnamed.AppRepository
import unnamed.ServiceLocator

/**
 * 检查地址权限和一堆设置
 */
suspend fun applyLocation(activity:AddAddressV3Activity, grantedList: List<String>, block: ()->Unit) {
    // Auto-locate stays false unless a location fix is actually read below.
    activity.model.isAutoLocate = false
    if (grantedList.isEmpty()) {
        activity.model.isRegionLocked = false
        // Without permission the coordinates reset to 0.0, and those zeros are what get sent to
        // the repository.
        activity.model.latitude = 0.0
        activity.model.longitude = 0.0
    } else {
        activity.model.isRegionLocked = true
        //自动定位
        LocationChecker.checkLocation(activity.requireActivity() as FordealBaseActivity)
        // This gives checkLocation 200 ms before the location is read. If none is ready, the model
        // keeps its previous coordinates.
        delay(200)
        val location = LocationChecker.location
        if (location != null) {
            activity.model.latitude = location.latitude
            activity.model.longitude = location.longitude
            activity.model.isAutoLocate = true
        }
    }

    val regionLocked = activity.model.isRegionLocked
    val autoLocate = activity.model.isAutoLocate
    val log = AddressLatLngDot(autoLocate, regionLocked)
    activity.addTraceEvent("address_get_latitude_longitude_result", Gson().toJson(log))

    val repository = ServiceLocator.getInstance(AppRepository::class.java)
    repository.updateLocation(
        activity.model.latitude,
        activity.model.longitude
    )

    // This runs on every path, after the repository update.
    block.invoke()
}
