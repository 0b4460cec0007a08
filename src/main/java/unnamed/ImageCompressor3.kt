/*
 * Downscales an image file and writes it to a destination. decodeSampledBitmap reads the bounds,
 * picks a power-of-two sample size with calculateInSampleSize, decodes at that size and rotates to
 * match the EXIF orientation. compressToFile then encodes that bitmap to the destination path and
 * returns null when decoding or writing throws inside its try block.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageCompressor3 {


    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Doubles the factor while the halved dimensions still reach the request on both
            // sides. For example, with 4000×3000 and a request of 1000×750, the checks at 1 and 2
            // pass (2000×1500, 1000×750). At 4 they give 500×375 and fail, so the result is 4 and
            // the image decodes at 1000×750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun compressToFile(
        imageFile: File,
        reqWidth: Int,
        reqHeight: Int,
        compressFormat: Bitmap.CompressFormat?,
        quality: Int,
        destinationPath: String?
    ): File? {
        var fileOutputStream: FileOutputStream? = null
        var file = File(destinationPath)
        // Directories and the file are created before the try, so failures here propagate instead
        // of returning null.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
        try {
            fileOutputStream = FileOutputStream(destinationPath)
            val bitmap = decodeSampledBitmap(imageFile, reqWidth, reqHeight)
            // A null format falls back to JPEG.
            bitmap.compress(compressFormat ?: Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
            file = File(destinationPath)
        } catch (ignored: java.lang.Exception) {
            return null
        } finally {
            // Runs on success and on failure, so the stream is flushed and closed either way.
            fileOutputStream?.flush()
            fileOutputStream?.close()
        }
        return file
    }

    @Throws(IOException::class)
    fun decodeSampledBitmap(
        imageFile: File,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap {

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        val options = BitmapFactory.Options()
        // Bounds-only pass: decodeFile fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize reads them.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        // 计算inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // 使用获取到的inSampleSize再次解析图片
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
        val exifInterface = ExifInterface(imageFile.absolutePath)
        val orientation =
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        var matrix = Matrix()
        // Any other orientation, flips and undefined included, keeps the identity matrix, so the
        // copy is not rotated.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 ->
                matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 ->
                matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 ->
                matrix.postRotate(270f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

}
