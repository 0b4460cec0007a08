/*
 * Exposes one read-only rectangle as the implementer's bounds.
 */
package unnamed

import android.graphics.Rect

interface BoundsProvider {
    val bounds: Rect
}
