/*
 * Resolves a location path for the current location in the background and stores it with the
 * coordinates. getLocationPath returns at once, and a request counter lets only the newest
 * request's result be saved.
 */
package com.fd.mod.location

import com.brimeto.android.postnote.data.LocationAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.PreferenceStore

object UaLocationPathHelper {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other jobs.
     */
    val COROUTINE_SCOPE = CoroutineScope(Dispatchers.IO + SupervisorJob())
    const val LOCATION_PATH = "location_path"
    const val LOCATION_PATH_LONGITUDE = "location_path_longitude"
    const val LOCATION_PATH_LATITUDE = "location_path_latitude"

    // Guarded by synchronized(this); identifies the most recent current-location request.
    private var latestRequest = 0L

    fun getLocationPath(
        address: LocationAddress?,
        latitude: Double,
        longitude: Double,
        isCurrentLocation: Boolean
    ) {
        if (address == null) return

        if (isCurrentLocation) {
            // Calls A and B take numbers 1 and 2. If A's result arrives after B has started,
            // latestRequest is 2, so A's result is dropped.
            val request = synchronized(this) { ++latestRequest }
            COROUTINE_SCOPE.launch {
                try {
                    val addressRes = HomeLocalHelper.recognizeAddress(address)
                    if (!addressRes.isStatusSuccess) return@launch

                    val internalAddress = addressRes.data ?: return@launch
                    // The check and the three writes share one lock, so latestRequest cannot
                    // change between them.
                    synchronized(this@UaLocationPathHelper) {
                        if (isCurrentLocation && request == latestRequest) {
                            savePreference(LOCATION_PATH, internalAddress.userAgentLocationPath)
                            savePreference(LOCATION_PATH_LATITUDE, latitude.toString())// lat
                            savePreference(LOCATION_PATH_LONGITUDE, longitude.toString())// lng
                        }
                    }
                } catch (e: Exception) {
                    // Errors are only printed, and the stored values stay as they were.
                    e.printStackTrace()
                }
            }

        }
    }

    fun savePreference(key: String, value: String?) {
        val pref = PreferenceStore.getPreferences()

        val editor = pref.edit()
        editor.putString(key, value)
        editor.commit()

    }
}
