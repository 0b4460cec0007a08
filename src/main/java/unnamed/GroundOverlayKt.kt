/*
 * Builds GroundOverlayOptions by applying the caller's lambda to a fresh instance, then adds the
 * ground overlay to this collection and returns it.
 */
package unnamed

import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions

inline fun GroundOverlayManager.Collection.addGroundOverlay(crossinline optionsActions: GroundOverlayOptions.() -> Unit): GroundOverlay {
    val options = GroundOverlayOptions().apply(optionsActions)
    return addGroundOverlay(options)
}
