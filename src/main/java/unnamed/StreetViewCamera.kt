package unnamed

import com.google.android.gms.maps.model.StreetViewPanoramaCamera

/**
 * A DSL for creating the [StreetViewPanoramaCamera] with [StreetViewPanoramaCamera.Builder]
 * @example
 * streetViewCamera {
 *    bearing(..)
 *    tilt(..)
 *    zoom(..)
 * }
 **/
inline fun streetViewCamera(
    optionsActions: StreetViewPanoramaCamera.Builder.() -> Unit,
): StreetViewPanoramaCamera {
    // Options not set by optionsActions keep the Builder's defaults.
    return StreetViewPanoramaCamera.Builder().apply(optionsActions).build()
}
