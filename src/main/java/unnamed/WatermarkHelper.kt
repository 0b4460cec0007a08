package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import java.io.ByteArrayOutputStream

/** Decodes, rotates and encodes camera JPEGs, and draws the watermark bitmap onto a photo. */
object WatermarkHelper {

    /** Where the watermark goes on the photo, in the photo's pixels. */
    class WatermarkPosition(left: Float, top: Float, width: Int, height: Int) {
        val leftValue = left
        val topValue = top
        val widthValue = width
        val heightValue = height
    }

    fun decodeBitmap(bytes: ByteArray, mutable: Boolean): Bitmap? =
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inMutable = mutable })

    /** The bitmap turned clockwise by [degrees]; the same bitmap when there is nothing to turn. */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int, context: Context): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun compressToJpeg(bitmap: Bitmap, quality: Int, sizeHint: Int): ByteArray {
        val out = ByteArrayOutputStream(sizeHint.coerceAtLeast(32))
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }

    /** Draws [watermark] onto the mutable [bitmap], scaled to [width] x [height] at ([left], [top]). */
    fun drawWatermark(bitmap: Bitmap, watermark: Bitmap, left: Float, top: Float, width: Int, height: Int) {
        Canvas(bitmap).drawBitmap(watermark, null, RectF(left, top, left + width, top + height), Paint(Paint.FILTER_BITMAP_FLAG))
    }

    /** The JPEG [bytes] turned by [rotationDegrees], with the watermark drawn at [position] when both are given. */
    fun addWatermark(context: Context, bytes: ByteArray, rotationDegrees: Int, watermark: Bitmap?,
                     position: WatermarkPosition?, quality: Int): ByteArray {
        val decoded = decodeBitmap(bytes, mutable = true) ?: return bytes
        var bitmap = rotateBitmap(decoded, rotationDegrees, context)
        if (bitmap !== decoded) decoded.recycle()
        if (watermark != null && position != null) {
            if (!bitmap.isMutable) {
                val rotated = bitmap
                bitmap = rotated.copy(Bitmap.Config.ARGB_8888, true)
                rotated.recycle()
            }
            drawWatermark(bitmap, watermark, position.leftValue, position.topValue, position.widthValue, position.heightValue)
        }
        return compressToJpeg(bitmap, quality, bytes.size).also { bitmap.recycle() }
    }
}
