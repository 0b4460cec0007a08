/*
 * Builds a Google Maps PolylineOptions by applying a configuration lambda to a new instance.
 */
package unnamed

import com.google.android.gms.maps.model.PolylineOptions

fun buildPolylineOptions(optionsActions: PolylineOptions.() -> Unit): PolylineOptions {
    return PolylineOptions().apply(optionsActions)
}
