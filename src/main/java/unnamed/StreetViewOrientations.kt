package unnamed

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation

/**
 * Top level factory function for [StreetViewPanoramaOrientation].
 *
 * @param optionsActions lambda expression used to configure the
 * [StreetViewPanoramaOrientation.Builder].
 */
public fun create(
    optionsActions: StreetViewPanoramaOrientation.Builder.() -> Unit
): StreetViewPanoramaOrientation =
    StreetViewPanoramaOrientation.Builder().apply(optionsActions).build()
