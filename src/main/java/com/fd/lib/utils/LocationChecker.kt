/*
 * Fetches the device location on the main dispatcher, keeps it in one shared field and pushes a
 * resolved place into PlaceManager as the current city. checkLocation and setLocation write the
 * field, and getLocation reads whatever was stored last. Invalid coordinates store null. Any
 * exception is swallowed, so a failure before setLocation leaves the previous value in place.
 */
package com.fd.lib.utils

import android.location.Location
import com.fd.mod.location.LocationHelper
import com.fd.mod.location.PlaceManager
import com.brimeto.android.FordealBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("已弃用，只有地址模块用到，新需求使用LocationHelper")
object LocationChecker {

    private var location: Location? = null

    suspend fun checkLocation(activity: FordealBaseActivity?) {
        withContext(Dispatchers.Main) {
            // A null activity returns at once and leaves the stored location untouched.
            activity ?: return@withContext
            try {
                val location: Location =
                    LocationHelper.getLocation(activity, 500, "address")
                // Invalid coordinates clear the stored location. PlaceManager is still asked for
                // place info, but the result is not used and the current city is not updated.
                if (!LocationHelper.isValidCoordinate(location.latitude, location.longitude)) {
                    setLocation(null)
                    PlaceManager.getPlaceInfoFromLocation(
                        location.latitude,
                        location.longitude,
                        true
                    )
                } else {
                    setLocation(location)
                    var placeInfo = PlaceManager.getPlaceInfoFromLocation(
                        location.latitude,
                        location.longitude,
                        true
                    )
                    // Falls back to geoLocationForPlace when reverse geocoding gives nothing or is
                    // turned off. The city is updated only when one of the two lookups returns
                    // non-null.
                    if (placeInfo == null || !PlaceManager.isReverseGeocodingEnabled()) {
                        placeInfo = PlaceManager.geoLocationForPlace(
                            location.latitude,
                            location.longitude
                        )
                    }
                    placeInfo?.let {
                        PlaceManager.updateCurrentCityPlaceInfo(it)
                    }
                }
            } catch (e: Exception) {
                // 出错时啥都不做
            }
        }
    }

    fun getLocation(): Location? {
        return location
    }

    fun setLocation(location: Location?) {
        LocationChecker.location = location
    }

    fun clear() {

    }
}
