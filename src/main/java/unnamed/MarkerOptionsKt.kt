/*
 * Creates a MarkerOptions, runs the caller's configuration block on it, and returns it.
 */
package unnamed

import com.google.android.gms.maps.model.MarkerOptions

inline fun buildMarkerOptions(optionsActions: MarkerOptions.() -> Unit): MarkerOptions {
    val options = MarkerOptions()
    options.optionsActions()
    return options
}
