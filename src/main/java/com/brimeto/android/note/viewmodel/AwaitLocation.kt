package com.brimeto.android.note.viewmodel

import android.annotation.SuppressLint
import android.location.Location
import com.brimeto.android.FordealBaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.LocationHelper2
import unnamed.hasLocationPermission

/**
 * Waits up to 3 s for a device location once location permission is granted (the last known one, else the first
 * update), so that the request that follows is made with a location. Null without permission or in time.
 */
@SuppressLint("MissingPermission")
suspend fun FordealBaseActivity.awaitLocation(): Location? {
    if (!hasLocationPermission()) return null
    val helper = LocationHelper2(this)
    helper.lastLocation?.let { return it }
    helper.requestUpdates()
    try {
        return withTimeoutOrNull(3000L) {
            while (helper.lastLocation == null) delay(100L)
            helper.lastLocation
        }
    } finally {
        helper.stopUpdates()
    }
}
