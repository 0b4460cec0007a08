/*
 * Suspends until getMapAsync delivers the GoogleMap, then resumes with it through
 * MapReadyCallback.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun MapFragment.awaitMap(): GoogleMap = suspendCancellableCoroutine { cont ->
    getMapAsync(MapReadyCallback(cont))
}
