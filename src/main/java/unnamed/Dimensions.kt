package unnamed

import android.content.res.Resources

// Radius scale should be sqrt(1/3)
private const val scaleFactor = 0.57735f
/**
 * Every conversion here uses this density; e.g. 30 px at density 3.0 gives 10 dp, and toDpInt
 * truncates 10.9 to 10.
 */
private val systemResources: Resources = Resources.getSystem()

/**
 * Scale radius according to [scaleFactor].
 */
internal fun scaleRadius(
    radius: Float
): Float = if (radius > 0) radius * scaleFactor + 0.5f else 0.0f

/**
 * Convert 'pixels' to 'density-independent pixels' and truncate to an integer.
 */
internal fun Number.toDpInt(): Int = toDpFloat().toInt()

/**
 * Convert 'pixels' to 'density-independent pixels'.
 */
internal fun Number.toDpFloat(): Float = toFloat() / systemResources.displayMetrics.density

/**
 * Converts 'density-independent pixels' to 'pixels' and truncate to an integer.
 */
internal fun Number.toPxInt(): Int = toPxFloat().toInt()

/**
 * Converts 'density-independent pixels' to 'pixels'.
 */
internal fun Number.toPxFloat(): Float = this.toFloat() * systemResources.displayMetrics.density
