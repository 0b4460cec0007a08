/*
 * Suspends the caller on a cancellable continuation that is handed to getMapAsync inside a
 * MapReadyCallback.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun SupportMapFragment.awaitMap(): GoogleMap = suspendCancellableCoroutine { continuation ->
    getMapAsync(MapReadyCallback(continuation))
}
