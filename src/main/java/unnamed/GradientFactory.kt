package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A background that the bindings draw from server colours: a two-colour gradient with rounded corners (one radius,
 * or eight radii), an optional border. Radii and border width are in pixels here; the builders take dp.
 */
class GradientFactory @JvmOverloads constructor(
    val startColor: Int,
    val endColor: Int,
    val cornerRadius: Float,
    val radii: FloatArray? = null,
    val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    val borderColor: Int = Color.TRANSPARENT,
    val borderWidth: Int = 0
) {

    fun toDrawable(): Drawable = GradientDrawable(orientation, intArrayOf(startColor, endColor)).also {
        if (radii != null) it.cornerRadii = radii else it.cornerRadius = cornerRadius
        if (borderWidth > 0) it.setStroke(borderWidth, borderColor)
    }

    /** Builds a background from colour strings; null when neither colour parses. */
    object Builder {
        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            gradientStart: String?,
            gradientEnd: String?,
            cornerRadius: Int = 0,
            radii: FloatArray? = null,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
        ): GradientFactory? {
            val start = gradientStart.parseColorOrNull() ?: gradientEnd.parseColorOrNull() ?: return null
            val end = gradientEnd.parseColorOrNull() ?: start
            val density = context.resources.displayMetrics.density
            // All-zero radii mean that the single corner radius applies.
            val pxRadii = radii?.takeIf { r -> r.any { it != 0f } }?.map { it * density }?.toFloatArray()
            return GradientFactory(start, end, cornerRadius * density, pxRadii, orientation)
        }

        @JvmOverloads
        fun build(
            context: Context,
            gradientStart: String?,
            gradientEnd: String?,
            cornerRadius: Int = 0,
            radii: FloatArray? = null,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
        ): GradientFactory? = create(context, gradientStart, gradientEnd, cornerRadius, radii, orientation)
    }

    companion object {
        @JvmField
        val DEFAULT = Builder

        /** A plain background of [start] to [end] with corners of [cornerRadius] dp. */
        @JvmStatic
        fun create(context: Context, start: String?, end: String?, cornerRadius: Int): GradientFactory? =
            Builder.create(context, start, end, cornerRadius)

        /** A background of [color] with a border of [borderColor], [borderWidth] dp wide. */
        @JvmStatic
        fun createGradient(context: Context, color: String?, borderColor: String?, borderWidth: Int): GradientFactory? {
            val fill = Builder.create(context, color, color) ?: return null
            val density = context.resources.displayMetrics.density
            return GradientFactory(
                fill.startColor, fill.endColor, 0f,
                borderColor = borderColor.parseColorOrDefault(fill.startColor),
                borderWidth = (borderWidth * density).toInt()
            )
        }
    }
}
