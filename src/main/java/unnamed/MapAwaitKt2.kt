/*
 * Suspends until the MapView's map is ready, then resumes with the GoogleMap.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.suspendCoroutine

suspend inline fun MapView.awaitMap(): GoogleMap = suspendCoroutine { continuation ->
    getMapAsync(MapReadyCallback(continuation))
}
