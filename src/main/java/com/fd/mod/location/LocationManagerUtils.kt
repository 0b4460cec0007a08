/*
 * Fetches one device location fix on demand through the system LocationManager and falls back to a
 * 0,0 network-provider location when none is available. getCurrentPosition clears and re-registers
 * the shared listener, then suspends on the shared channel until the listener's first callback
 * unregisters itself and hands over the fix, or until the timeout ends the wait.
 * getLastKnownPosition reads the cached fix instead, with the same fallback. The object registers
 * itself with the process lifecycle, so the listener is removed when the app leaves the
 * foreground.
 */
package com.fd.mod.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.annotation.RequiresPermission
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel

import unnamed.ActivityObserver
import unnamed.AppContext

object LocationManagerUtils : ActivityObserver {
    val logTag = "LocationManagerUtils"
    /**
     * Looked up only on the first read of locationManager.
     */
    private val locationManagerLazy = lazy {
        AppContext.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    /**
     * Rendezvous channel shared by every caller; a fix goes to whichever getCurrentPosition is
     * suspended in receive.
     */
    val locationChannel = Channel<Location>()

    val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Log.d(logTag, "onLocationChanged:" + location.latitude + "," + location.longitude + ", " + location.provider + ", " + location.time)
            // Unregistering after the first fix makes each request one-shot.
            locationManager.removeUpdates(this)
            // The channel has no buffer, so the value reaches only a receiver already waiting and
            // is dropped otherwise; it runs off the callback thread.
            CoroutineScope(Dispatchers.IO).launch {
                locationChannel.trySend(location)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    val locationManager: LocationManager
        get() = locationManagerLazy.value

    fun isAnyProviderEnabled(mLocationManager: LocationManager): Boolean {
        // FUSED_PROVIDER exists only from API 31, so the version check short-circuits it first; on
        // API 30 the result depends on NETWORK or GPS alone.
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mLocationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER))
            || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            || mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    }

    fun getDefaultLocation(): Location {
        return Location(LocationManager.NETWORK_PROVIDER).apply {
            longitude = 0.0
            latitude = 0.0
        }
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    suspend fun getCurrentPosition(provider: String, mLocationManager: LocationManager, timeOut: Long = 3000): Location? {
        var lastLocation: Location? = null
        try {
            // The timeout is in milliseconds, 3000 by default.
            withTimeout(timeOut) {
                Log.d(logTag, "getCurrentPosition with provider: $provider")
                // Clears any earlier registration of the shared listener; the update interval is
                // 1000 ms and the minimum distance is 0, so the first fix is delivered.
                mLocationManager.removeUpdates(locationListener)
                mLocationManager.requestLocationUpdates(provider, 1000, 0f, locationListener)
                lastLocation = locationChannel.receive()
            }
        } catch (e: Exception) {
            // Ordinary cancellation is rethrown so the caller's cancel propagates; a timeout or
            // any other exception is logged and ends in the fallback.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            e.printStackTrace()
            Log.d(logTag, "getCurrentPosition:onError:" + e.message)
        } finally {
            // Runs after success, timeout and error alike, so the listener never stays registered
            // past the call.
            mLocationManager.removeUpdates(locationListener)
        }
        // Never returns null despite the nullable type.
        return lastLocation ?: getDefaultLocation()
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun getLastKnownPosition(provider: String, mLocationManager: LocationManager): Location {
        // getLastKnownLocation yields null when the provider has no cached fix.
        return mLocationManager.getLastKnownLocation(provider) ?: getDefaultLocation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackGround() {
        locationManager.removeUpdates(locationListener)
    }

    /**
     * Intentionally empty; updates are only requested inside getCurrentPosition.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
    }

    init {
        // Observe the process lifecycle so pending updates stop when the app goes to background
        CoroutineScope(Dispatchers.Main).launch {
            // Lifecycle observers must be added on the main thread, hence the Main dispatcher.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@LocationManagerUtils)
        }
    }
}
