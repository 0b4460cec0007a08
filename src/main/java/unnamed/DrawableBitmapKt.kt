/*
 * Converts a Drawable to a Bitmap, reusing a BitmapDrawable's own bitmap when the config allows
 * and otherwise drawing into a new one.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    @PixelDimension width: Int = intrinsicWidth,
    @PixelDimension height: Int = intrinsicHeight,
    config: Config? = null
): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap == null) {
            error("bitmap is null")
        }
        // Reuse happens only if the config is unspecified or matches. Asking a 100x100 bitmap for
        // 50x50 returns a filtered scaled copy. Any other config mismatch falls through to
        // drawing.
        if (config == null || bitmap!!.config == config) {
            if (width == bitmap!!.width && height == bitmap!!.height) {
                return bitmap!!
            }
            return Bitmap.createScaledBitmap(bitmap!!, width, height, true)
        }
    }
    // The edges are copied out because getBounds returns the drawable's own Rect, which setBounds
    // below would change. Restoring them leaves its layout untouched.
    val oldBounds = bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom
    val bitmap = Bitmap.createBitmap(width, height, config ?: Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}

fun Drawable.toBitmapOrNull(
    @PixelDimension width: Int = intrinsicWidth,
    @PixelDimension height: Int = intrinsicHeight,
    config: Config? = null
): Bitmap? {
    // Returns null where toBitmap would throw for a bitmap-less BitmapDrawable.
    if (this is BitmapDrawable && bitmap == null) {
        return null
    }
    return toBitmap(width, height, config)
}

fun Drawable.setBounds(
    @PixelDimension left: Int = bounds.left,
    @PixelDimension top: Int = bounds.top,
    @PixelDimension right: Int = bounds.right,
    @PixelDimension bottom: Int = bounds.bottom
) {
    // The member setBounds(Int, Int, Int, Int) wins over this extension, so this call does not
    // recurse.
    setBounds(left, top, right, bottom)
}
