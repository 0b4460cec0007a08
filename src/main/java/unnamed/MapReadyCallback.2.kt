package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapReadyCallback constructor(private val continuation: Continuation<GoogleMap>) :
    OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // A continuation resumes only once, so a second callback would throw.
        continuation.resume(googleMap)
    }
}
