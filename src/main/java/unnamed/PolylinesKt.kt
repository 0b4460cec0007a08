/*
 * Builds PolylineOptions through the given lambda, then returns the result of passing them to the
 * builder's drawPolyline.
 */
package unnamed

import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

public fun MapBuilderHolder.Builder.addPolyline(optionsActions: PolylineOptions.() -> Unit): Polyline {
    val polylines = PolylineOptions()

    polylines.optionsActions()

    return this.drawPolyline(polylines)
}
