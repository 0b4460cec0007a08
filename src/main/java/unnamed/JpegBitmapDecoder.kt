/*
 * Decodes JPEG bytes into a downsampled ARGB_8888 bitmap. A bounds-only pass reads the size,
 * computeInitialSampleSize derives a factor from the pixel budget, and computeSampleSize rounds
 * that factor before the real decode.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

object JpegBitmapDecoder {
    private const val DEFAULT_MAX_PIXELS = 200 * 256

    /**
     * Sample size bounded by the pixel budget and, when given, by the minimum side length.
     */
    fun computeInitialSampleSize(options: BitmapFactory.Options, minSideLength: Int, maxNumOfPixels: Int): Int {
        val w = options.outWidth.toDouble()
        val h = options.outHeight.toDouble()
        // Smallest factor that keeps the pixel count within budget; for example, 1000x800 with
        // 51200 pixels gives ceil(sqrt(15.625)) = 4. A negative budget means no limit.
        val lowerBound = if (maxNumOfPixels < 0) 1 else ceil(sqrt(w * h / maxNumOfPixels)).toInt()
        val upperBound = if (minSideLength < 0) {
            128
        } else {
            floor(w / minSideLength).coerceAtMost(floor(h / minSideLength)).toInt()
        }
        // When the side bound is below the pixel bound, the pixel bound wins.
        if (upperBound >= lowerBound) {
            if (maxNumOfPixels < 0 && minSideLength < 0) {
                return 1
            }
            if (minSideLength >= 0) {
                return upperBound
            }
        }
        return lowerBound
    }

    fun computeSampleSize(options: BitmapFactory.Options, minSideLength: Int, maxNumOfPixels: Int): Int {
        // Rounding: 3 becomes 4, 5 becomes 8, and 10 becomes (10+7)/8*8 = 16.
        val sample = computeInitialSampleSize(options, minSideLength, maxNumOfPixels)
        // Round up to a power of two up to 8, otherwise to a multiple of 8
        return sample.takeIf { it <= 8 }
                ?.run { generateSequence(1) { it.shl(1) }.dropWhile { it < sample }.first() }
                ?: (sample + 7) / 8 * 8
    }

    fun decodeSampledJpeg(jpegData: ByteArray, maxNumOfPixels: Int = DEFAULT_MAX_PIXELS): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size, options)
            // A size of -1 means the bytes could not be decoded, so null is returned before any
            // pixels are allocated.
            if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                return null
            }
            options.inSampleSize = computeSampleSize(options,
                    -1,
                    maxNumOfPixels)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size, options)
        } catch (error: OutOfMemoryError) {
            null
        }
    }
}
