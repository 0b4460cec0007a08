/*
 * Turns three Play services location Tasks into suspend functions that callers can await. Each
 * function links Task listeners to a cancellable continuation, so the caller is resumed by
 * whichever listener fires. Instead of throwing, failures and null results become a fallback
 * value: false, a location at 0,0, or LocationManagerUtils.getDefaultLocation(). Callers must hold
 * coarse or fine location permission before calling any of them.
 */
package com.fd.mod.location

import android.location.Location
import android.util.Log
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

object FusedLocationProviderUtils {
    val tag = "FusedLocationUtils"

    /**
     * Placeholder returned when a Task gives a null location, fails or is cancelled, so callers
     * get a Location with latitude 0.0 and longitude 0.0 instead of null.
     */
    private fun createZeroLocation(): Location {
        return Location("network").apply {
            longitude = 0.0
            latitude = 0.0
        }
    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    suspend fun checkFusedLocationProviderAvailable(fusedLocationClient: FusedLocationProviderClient): Boolean {
        return try {
            // Allows the availability query one second; if no listener has fired by then,
            // withTimeout throws TimeoutCancellationException, which the catch below turns into
            // false.
            withTimeout(1000) {
                suspendCancellableCoroutine { continuation ->
                    Log.d(tag, "locationAvailability:start")
                    fusedLocationClient.locationAvailability.addOnFailureListener {
                        Log.d(tag, "locationAvailability:addOnFailureListener:${it.message}")
                        // After a timeout has cancelled the continuation it is no longer active,
                        // so a listener that fires late returns without resuming.
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }.addOnSuccessListener { locationAvailability ->
                        Log.d(tag, "locationAvailability:addOnSuccessListener:${locationAvailability.isLocationAvailable}")
                        if (continuation.isActive) {
                            continuation.resume(locationAvailability.isLocationAvailable)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Every Exception ends up here, CancellationException included, so a timeout or a
            // failure both produce false.
            false
        }
    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    suspend fun getCurrentPosition(fusedLocationClient: FusedLocationProviderClient, timeOut: Long): Location {
        return try {
            // timeOut is in milliseconds; for example, 5000 with no fix in five seconds throws
            // TimeoutCancellationException and leads to the default location below.
            withTimeout(timeOut) {
                suspendCancellableCoroutine { continuation ->
                    Log.d(tag, "current location start")

                    // The token never reports cancellation and returns a new, unrelated token for
                    // listener registration, so timing out or cancelling the coroutine only stops
                    // waiting; the Task itself keeps running.
                    fusedLocationClient.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY, object : CancellationToken() {

                            override fun isCancellationRequested(): Boolean {
                                return false
                            }

                            override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                                return CancellationTokenSource().token
                            }

                        }
                    ).addOnSuccessListener { location: Location? ->
                        if (continuation.isActive) {
                            Log.d(tag, "current location success:$location")
                            // The Task can succeed with a null location, which becomes the 0,0
                            // placeholder.
                            if (location != null) {
                                continuation.resume(location)
                            } else {
                                continuation.resume(createZeroLocation())
                            }
                        }
                    }.addOnFailureListener {
                        Log.d(tag, "current location fail:$it")
                        if (continuation.isActive) {
                            continuation.resume(createZeroLocation())
                        }
                    }.addOnCanceledListener {
                        Log.d(tag, "current location cancel:")
                        if (continuation.isActive) {
                            continuation.resume(createZeroLocation())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation from the caller is rethrown so structured cancellation still
            // propagates; only a timeout or another error falls through to the default location.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            e.printStackTrace()
            LocationManagerUtils.getDefaultLocation()
        }
    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    suspend fun getLastPosition(fusedLocationClient: FusedLocationProviderClient): Location {
        // There is no timeout here: the coroutine stays suspended until the last-known-location
        // Task succeeds or fails, or until the caller cancels.
        return suspendCancellableCoroutine { continuation ->
            Log.d(tag, "lastLocation location start")
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (continuation.isActive) {
                    Log.d(tag, "lastLocation location success:$location")
                    if (location != null) {
                        continuation.resume(location)
                    } else {
                        continuation.resume(createZeroLocation())
                    }
                }
            }.addOnFailureListener {
                // A failure yields the 0,0 placeholder, the same as a null last location.
                continuation.resume(createZeroLocation())
            }
        }
    }


}
