/*
 * Builds marker options through a configuration lambda and adds the marker to the receiving group
 * in one call.
 */
package unnamed

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun MarkerStore.Group.createMarker(
    optionsActions: MarkerOptions.() -> Unit,
): Marker {
    val options = MarkerOptions().apply(optionsActions)
    return addMarker(options)
}
