/*
 * Reacts to the location-permission result before loading the default country. With no permission
 * granted, it resets the coordinates to 0.0 and shows the permission tip. Otherwise it reads the
 * current location, moves the camera there if one is available, and shows the locate controls.
 * Both paths call loadDefaultCountry with the coordinates as strings and locateMe set to true.
 */
package com.fd.mod.address.location

import android.view.View
import com.fd.lib.utils.LocationChecker
import unnamed.DensityUtils2

internal suspend fun SelectLocationMapActivity.requestLocationJob(
    grantedList: List<String>,
    needCountry: Boolean,
) {
    if (grantedList.isEmpty()) {
        addressConfirmed = false
        latitude = 0.0
        longitude = 0.0
        binding.permissionTipLayout.visibility = View.VISIBLE
        if (!mapAvailable) {
            // Without a map, the tip is moved down by three times 12dp.
            binding.permissionTipLayout.y = binding.permissionTipLayout.y.plus(DensityUtils2.dp2px(12f) * 3)
        }
        loadDefaultCountry(
            latitude.toString(), longitude.toString(), needCountry,
            locateMe = true,
        )
        return
    } else {
        addressConfirmed = true
        // 这里直接获取一次定位
        LocationChecker.checkLocation(this)
        // If no location is returned, the previously stored latitude and longitude are sent
        // unchanged.
        LocationChecker.getLocation()?.let { location ->
            latitude = location.latitude
            longitude = location.longitude
            hasLocation = true
            // 移动镜头到指定位置
            moveCameraToTarget()
        }
        showTipFragment()
        binding.permissionTipLayout.visibility = View.GONE
        binding.locateLayout.visibility = View.VISIBLE
        loadDefaultCountry(
            latitude.toString(), longitude.toString(),
            needCountry, true,
        )
    }
}
