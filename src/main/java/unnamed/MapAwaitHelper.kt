package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until getMapAsync delivers the map. Cancelling the coroutine does not unregister the
 * callback; a resume after cancellation is ignored.
 */
suspend inline fun SupportMapFragment.awaitMap(): GoogleMap = suspendCancellableCoroutine { continuation ->
    getMapAsync(MapReadyCallback(continuation))
}

/**
 * PublishedApi is required because the public inline awaitMap builds this internal class at the
 * call site.
 */
@PublishedApi
internal class MapReadyCallback(
    private val continuation: CancellableContinuation<GoogleMap>
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}
