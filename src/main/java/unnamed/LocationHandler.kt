package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * The fraud SDK's location plugin: while started (and location is on in the configuration) it listens to the passive location provider (it needs the app's
 * location permission; without it start throws and the SDK logs it), keeps the last location and queues it as a LocationInfo event.
 */
class LocationHandler(context: Context) : PluginRegistry.DataPlugin {
    /** Registers a listener for location updates with the system's location service. */
    class LocationProvider(private val context: Context) {
        @SuppressLint("MissingPermission")
        fun register(listener: LocationListener) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60_000L, 100f, listener, Looper.getMainLooper())
        }

        fun unregister(listener: LocationListener) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(listener)
        }
    }

    @Volatile
    var lastLocation: Location? = null
        private set

    val locationProvider = LocationProvider(context)

    /** Each new location is kept and queued as a location event (LocationInfo). */
    val listener = LocationListener { location ->
        lastLocation = location
        AldabexClient.queueEvent(LocationInfo(location))
    }

    /** Listens only while the SDK's configuration has location on (AldabexClient.setLocationEnabled). */
    override fun start() {
        if (AldabexClient.config?.isLocationEnabled() == true) locationProvider.register(listener)
    }

    override fun stop() = locationProvider.unregister(listener)
}
