/*
 * Keeps the latest location for an activity. One listener, registered on every provider, stores
 * each update, and until an update arrives lastLocation falls back to the most accurate cached fix
 * across providers. requestUpdates needs a location permission, and stopUpdates removes that same
 * listener from all providers.
 */
package unnamed

import android.Manifest
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AppCompatActivity

class LocationHelper2(private val activity: AppCompatActivity) {

    companion object {
        /**
         * These are the minimum time and distance between updates for each provider registration.
         */
        const val MIN_UPDATE_INTERVAL_MS = 5000L
        const val MIN_DISTANCE_M = 10F
    }

    private val locationManager: LocationManager = activity.getSystemService(LocationManager::class.java)!!

    private val locationListener = LocationListener { location ->
        lastLocation = location
    }

    var lastLocation: Location? = null
        get() {
            // The field is filled lazily only while it is null; after that, only the listener
            // replaces it.
            if (field == null) {
                field = findLastKnownLocation()
            }
            return field
        }
        private set

    fun findLastKnownLocation(): Location? {
        // Check if permissions are granted
        if (!activity.hasLocationPermission()) return null

        // Get the most accurate location of all providers
        var bestLocation: Location? = null
        for (provider in locationManager.allProviders) {
            val location = locationManager.getLastKnownLocation(provider)

            // LocationManager.getLastKnownLocation() can return `null` even if the provider exists
            if (location == null || (bestLocation != null && location.accuracy >= bestLocation.accuracy)) {
                continue
            }
            bestLocation = location
        }
        return bestLocation
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun requestUpdates() {
        locationManager.apply {
            allProviders.forEach { provider ->
                requestLocationUpdates(provider, MIN_UPDATE_INTERVAL_MS, MIN_DISTANCE_M, locationListener)
            }
        }
    }

    fun stopUpdates() {
        locationManager.removeUpdates(locationListener)
    }
}
