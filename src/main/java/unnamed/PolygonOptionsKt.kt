/*
 * Builds a new PolygonOptions and applies the given configuration block to it.
 */
package unnamed

import com.google.android.gms.maps.model.PolygonOptions

fun buildPolygonOptions(optionsActions: PolygonOptions.() -> Unit): PolygonOptions {
    return PolygonOptions().apply(optionsActions)
}
