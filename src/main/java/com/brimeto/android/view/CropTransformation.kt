/*
 * A Glide bitmap transformation that scales the source to cover a target size, centres it
 * horizontally and places it vertically at the top, centre or bottom, then draws it into a bitmap
 * taken from the pool. The disk cache key, equals and hashCode all use width, height and crop
 * type, so differing settings are cached apart.
 */
package com.brimeto.android.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales the picture to cover [width] x [height] and keeps the part that [cropType] names (its top,
 * centre or bottom); a size of 0 takes the picture's own.
 */
class CropTransformation(
    private val width: Int,
    private val height: Int,
    private val cropType: CropType = CropType.CENTER
) : BitmapTransformation() {

    enum class CropType { TOP, CENTER, BOTTOM }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A zero width or height means the source's own size; outWidth and outHeight are not used.
        val w = if (width == 0) toTransform.width else width
        val h = if (height == 0) toTransform.height else height
        val result = pool.get(w, h, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        // The larger ratio makes the picture cover both sides: a 200x100 source into 100x100 gives
        // scale 1, so it is drawn 200x100 from left -50, cutting 50 px off each side.
        val scale = maxOf(w.toFloat() / toTransform.width, h.toFloat() / toTransform.height)
        val scaledWidth = scale * toTransform.width
        val scaledHeight = scale * toTransform.height
        val left = (w - scaledWidth) / 2
        val top = when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (h - scaledHeight) / 2
            CropType.BOTTOM -> h - scaledHeight
        }
        Canvas(result).drawBitmap(toTransform, null, RectF(left, top, left + scaledWidth, top + scaledHeight), Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CropTransformation-$width-$height-$cropType".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is CropTransformation && other.width == width && other.height == height && other.cropType == cropType

    override fun hashCode(): Int = ("CropTransformation$width$height$cropType").hashCode()
}
