/*
 * Compresses an image file in place. satisfy decodes it downsampled toward maxWidth by maxHeight,
 * applies the rotation found for that file, and overwrites it with the configured format and
 * quality. The shared compressed flag then makes isSatisfied return true.
 */
package unnamed

import android.graphics.Bitmap
import id.zelory.compressor.decodeSampledBitmapFromFile
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.overWrite
import java.io.File

class ImageCompressor2(
    private val maxWidth: Int = 612,
    private val maxHeight: Int = 816,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    private val quality: Int = 80,
) : ImageCompressor4 {

    /**
     * Becomes true after the first compress call. Until then isSatisfied reports false.
     */
    private var compressed: Boolean = false

    /**
     * imageFile is ignored, so after one successful compress the check is true for every file
     * passed in.
     */
    override fun isSatisfied(imageFile: File): Boolean = compressed

    override fun satisfy(imageFile: File): File {
        val decodedBitmap: Bitmap = decodeSampledBitmapFromFile(imageFile, maxWidth, maxHeight)
        val rotatedBitmap: Bitmap = determineImageRotation(imageFile, decodedBitmap)
        // The flag is set only after overWrite returns, so a decode or write that throws leaves it
        // false.
        return overWrite(imageFile, rotatedBitmap, format, quality)
            .also { compressed = true }
    }

}
