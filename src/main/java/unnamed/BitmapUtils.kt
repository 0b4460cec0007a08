@file:JvmName("BitmapUtils")

package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.ByteArrayOutputStream

/**
 * Compare two [Bitmap] by compressing them as JPEG and compare their content.
 *
 * @param shouldRecycle if true and both have the same dimensions, recycle this bitmap and [otherBitmap]
 *
 * @return true if same dimension, and content is equal
 */
public fun Bitmap.contentEquals(
    otherBitmap: Bitmap?,
    shouldRecycle: Boolean = false
): Boolean {
    // Stays false, and nothing is recycled, when otherBitmap is null or the dimensions differ.
    var result = false
    if (otherBitmap != null) {
        // If the first dimension test passes, compare content
        if (width == otherBitmap.width && height == otherBitmap.height) {
            // Compares the encoded JPEG bytes, not the raw pixels, so both bitmaps are compressed
            // in full on every call.
            val content = toJpegBytes()
            val otherContent = otherBitmap.toJpegBytes()
            result = content.contentEquals(otherContent)
            if (shouldRecycle) {
                // Recycling happens only after both byte arrays exist; neither bitmap can be drawn
                // afterwards.
                recycleIfNeeded()
                otherBitmap.recycleIfNeeded()
            }
        }
    }
    return result
}

/**
 * Compare two [Drawable] by converting them to [Bitmap] using
 * [toBitmap] and compare their content using [contentEquals].
 *
 * @return true if same dimension, and content is equal
 */
public fun <T : Drawable> T.contentEqualsDrawable(otherDrawable: T?): Boolean {
    // For a BitmapDrawable, toBitmap returns the drawable's own bitmap, so nothing is recycled
    // when either drawable is a BitmapDrawable.
    return toBitmap().contentEquals(
        otherBitmap = otherDrawable?.toBitmap(),
        shouldRecycle = this !is BitmapDrawable && otherDrawable !is BitmapDrawable
    )
}

/**
 * Call [Bitmap.recycle] if needed.
 */
public fun Bitmap.recycleIfNeeded() {
    if (!isRecycled) {
        recycle()
    }
}

/**
 * Compare two [Bitmap] by comparing their pixels.
 *
 * @param shouldRecycle if true and both have the same dimensions, recycle this bitmap and [otherBitmap]
 *
 * @return true if same dimension, and pixels / content is equal
 */
public fun Bitmap.pixelsEqual(
    otherBitmap: Bitmap?,
    shouldRecycle: Boolean = false
): Boolean {
    var result = false
    if (otherBitmap != null) {
        // If the first dimension test passes, compare pixels
        if (width == otherBitmap.width && height == otherBitmap.height) {
            val content = toPixels()
            val otherContent = otherBitmap.toPixels()
            result = content.contentEquals(otherContent)
            if (shouldRecycle) {
                recycleIfNeeded()
                otherBitmap.recycleIfNeeded()
            }
        }
    }
    return result
}

/**
 * Compare two [Drawable] by converting them to [Bitmap] using
 * [toBitmap] and compare their pixels using
 * [pixelsEqual].
 *
 * @return true if same dimension, and pixels / content is equal
 */
public fun <T : Drawable> T.pixelsEqualDrawable(otherDrawable: T?): Boolean {
    return toBitmap().pixelsEqual(
        otherBitmap = otherDrawable?.toBitmap(),
        shouldRecycle = this !is BitmapDrawable && otherDrawable !is BitmapDrawable
    )
}

/**
 * Convert [Drawable] to [Bitmap].
 */
public fun <T : Drawable> T.toBitmap(): Bitmap {
    // A BitmapDrawable hands back its bitmap directly instead of drawing into a new one.
    return if (this is BitmapDrawable) {
        bitmap
    } else {
        // Throws IllegalArgumentException when the intrinsic width or height is not positive, as
        // with drawables that report -1.
        val bmp = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        // Bounds must cover the whole canvas or the drawable draws at its previous bounds.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        bmp
    }
}

/**
 * Compress the [Bitmap] using [Bitmap.CompressFormat.JPEG] with quality on 100.
 */
public fun Bitmap.toJpegBytes(): ByteArray = ByteArrayOutputStream().use {
    this@toJpegBytes.compress(Bitmap.CompressFormat.JPEG, 100, it)
    it.toByteArray()
}

/**
 * Convert a [Bitmap] to a [IntArray], aka get all pixels from this [Bitmap].
 */
public fun Bitmap.toPixels(): IntArray {
    // One packed ARGB int per pixel; a 100x50 bitmap gives 5000 entries. Stride equals width, so
    // rows sit back to back.
    val content = IntArray(width * height)
    this@toPixels.getPixels(content, 0, width, 0, 0, width, height)
    return content
}
