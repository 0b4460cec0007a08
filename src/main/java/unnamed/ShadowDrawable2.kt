/*
 * Paint drawable that draws a shadowed, rounded shape described by a mutable ShadowSpec. The
 * update method applies the caller's changes to the spec, then copies the shadow and corner
 * settings onto the paint and the drawable, so spec changes made any other way have no effect
 * until update runs. Bounds are shrunk by the spec's inset before the superclass sees them.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.PaintDrawable

class ShadowDrawable2(
    val shadowSpec: ShadowSpec
) : PaintDrawable() {
    /**
     * Holds eight values, an x and a y radius for each corner, and is reused on every update.
     */
    private val cornerRadii = FloatArray(8)

    override fun onBoundsChange(bounds: Rect) {
        // Shrinks the bounds by inset on every side, truncated to whole pixels. For example,
        // 4.7 becomes 4.
        bounds.inset(shadowSpec.inset.toInt(), shadowSpec.inset.toInt())
        super.onBoundsChange(bounds)
    }

    fun update(update: ShadowSpec.() -> Unit) {
        update.invoke(shadowSpec)
        paint.setShadowLayer(
            shadowSpec.shadowRadius,
            shadowSpec.shadowDX,
            shadowSpec.shadowDY,
            shadowSpec.shadowColor
        )
        // A cornerSize of zero selects per-corner radii, each stored as an equal x,y pair going
        // clockwise from the top-left; any other value sets one radius for all four corners.
        if (shadowSpec.cornerSize == 0f) {
            cornerRadii[0] = shadowSpec.cornerSizeTopLeft
            cornerRadii[1] = cornerRadii[0]
            cornerRadii[2] = shadowSpec.cornerSizeTopRight
            cornerRadii[3] = cornerRadii[2]
            cornerRadii[4] = shadowSpec.cornerSizeBottomRight
            cornerRadii[5] = cornerRadii[4]
            cornerRadii[6] = shadowSpec.cornerSizeBottomLeft
            cornerRadii[7] = cornerRadii[6]
            setCornerRadii(cornerRadii)
        } else {
            setCornerRadius(shadowSpec.cornerSize)
        }
    }

}
