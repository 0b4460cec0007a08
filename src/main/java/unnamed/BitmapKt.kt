/*
 * Kotlin extension helpers for android.graphics.Bitmap: drawing through a Canvas, bounds checks
 * for integer and float points, creating and scaling bitmaps, and reading or writing single
 * pixels. Each helper is a thin wrapper over the matching Bitmap or Canvas call.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Point
import android.graphics.PointF
import android.os.Build

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

inline fun Bitmap.applyCanvas(block: Canvas.() -> Unit): Bitmap {
    // The Canvas wraps this bitmap, so block draws straight into its pixels. Returning the
    // receiver lets calls be chained.
    block(Canvas(this))
    return this
}

inline fun Bitmap.containsPoint(p: Point): Boolean {
    // The ranges are half-open. For a 100x50 bitmap, (99, 49) is inside, while (100, 0) and (0,
    // 50) are not.
    return p.x in 0 until width && p.y in 0 until height
}

@Suppress("NOTHING_TO_INLINE")
inline fun Bitmap.containsPointF(p: PointF): Boolean {
    // These are the same half-open bounds for floats. For a 100x50 bitmap, x = 99.9 is inside and
    // x = 100.0 is not.
    return p.x >= 0F && p.x < width && p.y >= 0F && p.y < height
}

fun createBitmap(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap =
    Bitmap.createBitmap(width, height, config)

/**
 * Needs API 26 because of ColorSpace. By default it gives an ARGB_8888 bitmap with alpha in sRGB.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun createBitmap(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_8888, hasAlpha: Boolean = true, colorSpace: ColorSpace = ColorSpace.get(
    ColorSpace.Named.SRGB)): Bitmap = Bitmap.createBitmap(width, height, config,hasAlpha,colorSpace)


fun Bitmap.get(x: Int,y: Int): Int = getPixel(x, y)

@Suppress("NOTHING_TO_INLINE")
inline fun Bitmap.createScaledBitmap(width: Int, height: Int, filter: Boolean = true): Bitmap =
    Bitmap.createScaledBitmap(this, width, height, filter)

@Suppress("NOTHING_TO_INLINE")
inline fun Bitmap.set(x: Int, y: Int, @ColorInt color: Int) { setPixel(x, y, color) }
