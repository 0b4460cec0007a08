package unnamed

import android.graphics.Rect
import android.graphics.drawable.PaintDrawable

class ShadowDrawable2(
    val shadowSpec: ShadowSpec
) : PaintDrawable() {
    /**
     * Eight values: an x and y radius for each of the four corners.
     */
    private val cornerRadii = FloatArray(8)

    override fun onBoundsChange(bounds: Rect) {
        // Shrinks the bounds by insetAlt on every side, truncated to whole pixels. For example,
        // 4.7 becomes 4.
        bounds.inset(shadowSpec.insetAlt.toInt(), shadowSpec.insetAlt.toInt())
        super.onBoundsChange(bounds)
    }

    fun update(update: ShadowSpec.() -> Unit) {
        update.invoke(shadowSpec)
        // The shadow is reapplied after every update, so changes to shadowSpec show up only
        // through this method.
        paint.setShadowLayer(
            shadowSpec.shadowRadiusAlt,
            shadowSpec.shadowDXAlt,
            shadowSpec.shadowDYAlt,
            shadowSpec.shadowColorAlt
        )
        // A zero uniform size falls back to per-corner radii, each written as an equal x/y pair.
        if (shadowSpec.cornerSizeCopy == 0f) {
            cornerRadii[0] = shadowSpec.cornerSizeTopLeftAlt
            cornerRadii[1] = cornerRadii[0]
            cornerRadii[2] = shadowSpec.cornerSizeTopRightAlt
            cornerRadii[3] = cornerRadii[2]
            cornerRadii[4] = shadowSpec.cornerSizeBottomLeftAlt
            cornerRadii[5] = cornerRadii[4]
            cornerRadii[6] = shadowSpec.cornerSizeBottomRightAlt
            cornerRadii[7] = cornerRadii[6]
            setCornerRadii(cornerRadii)
        } else {
            setCornerRadius(shadowSpec.cornerSizeCopy)
        }
    }

}
