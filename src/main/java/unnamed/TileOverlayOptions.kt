/*
 * Builds a TileOverlayOptions by applying the given configuration block to it.
 */
package unnamed

import com.google.android.gms.maps.model.TileOverlayOptions

inline fun buildTileOverlayOptions(
    optionsActions : TileOverlayOptions.() -> Unit
) = TileOverlayOptions().apply(optionsActions)
