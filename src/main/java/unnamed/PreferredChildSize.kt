/*
 * Bundles a pre-scaling crop rectangle with the child sizes chosen for scaling.
 */
package unnamed

import android.graphics.Rect
import android.util.Size

internal data class PreferredChildSize(
    val cropRectBeforeScaling: Rect,
    val childSizeToScale: Size,
    val originalSelectedChildSize: Size
)
