/*
 * Holds shadow and corner settings: the color defaults to black, and the radius, offsets, corner
 * sizes and inset default to zero, so an empty spec has no offset or rounding.
 */
package unnamed

import android.graphics.Color

data class ShadowSpec(
    @ColorValue
    var shadowColor: Int = Color.BLACK,
    @DimensionAnnotation
    var shadowRadius: Float = 0f,
    @DimensionAnnotation
    var shadowDX: Float = 0f,
    @DimensionAnnotation
    var shadowDY: Float = 0f,
    /**corner*/
    @DimensionAnnotation
    var cornerSize: Float = 0f,
    @DimensionAnnotation
    var cornerSizeTopLeft: Float = 0f,
    @DimensionAnnotation
    var cornerSizeTopRight: Float = 0f,
    @DimensionAnnotation
    var cornerSizeBottomLeft: Float = 0f,
    @DimensionAnnotation
    var cornerSizeBottomRight: Float = 0f,
    @DimensionAnnotation
    var inset: Float = 0f,
)
