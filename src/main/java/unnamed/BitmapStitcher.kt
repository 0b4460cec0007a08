/*
 * Joins several image files into one JPEG, either side by side or stacked. Each stitch method
 * decodes every path with decodeSampledBitmap and drops any file that fails to decode. It then
 * sizes one ARGB_8888 canvas from the remaining bitmaps, draws them in list order and centers each
 * on the cross axis. The result goes to saveBitmap, which writes it under the app's private files
 * directory. Both stitch methods return null when they get no paths or when no file decodes.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.fd.mod.camera.util.CameraUtils
import java.io.File
import java.io.FileOutputStream

class BitmapStitcher {

    fun decodeSampledBitmap(
        file: File,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap? {
        // Two-pass decode. The first pass, with inJustDecodeBounds set, only fills the size fields
        // of options, which are then passed to CameraUtils.calculateSampleSize to pick
        // inSampleSize for the real decode.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        options.inSampleSize = CameraUtils.calculateSampleSize(options)
        // This must be reset, because while inJustDecodeBounds is true decodeFile returns null and
        // only fills the bounds.
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    fun stitchHorizontal(context: Context, filePaths: List<String>, outputFileName: String): File? {
        if (filePaths.isEmpty()) return null
        val (screenWidth, screenHeight) = CameraUtils.getScreenSize()
        val bitmaps = filePaths.mapNotNull {
            decodeSampledBitmap(File(it), screenWidth, screenHeight)
        }
        if (bitmaps.isEmpty()) return null

        // The canvas is as wide as all images together and as tall as the tallest one; for
        // example, 400x300 and 600x500 give a 1000x500 canvas.
        val totalWidth = bitmaps.sumOf { it.width }
        val maxHeight = bitmaps.maxOf { it.height }

        val resultBitmap = Bitmap.createBitmap(totalWidth, maxHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        var currentLeft = 0f
        for (bitmap in bitmaps) {
            // Shorter images are centered vertically: a 300-high image on a 500-high canvas gets
            // top = (500 - 300) / 2 = 100.
            val top = (maxHeight - bitmap.height) / 2f
            canvas.drawBitmap(bitmap, currentLeft, top, null)
            // Moving left by each width places the images edge to edge with no gap.
            currentLeft += bitmap.width
        }

        return saveBitmap(context, resultBitmap, outputFileName)
    }

    fun stitchVertical(context: Context, filePaths: List<String>, outputFileName: String): File? {
        if (filePaths.isEmpty()) return null
        val (screenWidth, screenHeight) = CameraUtils.getScreenSize()
        val bitmaps = filePaths.mapNotNull {
            decodeSampledBitmap(File(it), screenWidth, screenHeight)
        }
        if (bitmaps.isEmpty()) return null

        val maxWidth = bitmaps.maxOf { it.width }
        val totalHeight = bitmaps.sumOf { it.height }

        val resultBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        var currentTop = 0f
        for (bitmap in bitmaps) {
            // Narrower images are centered horizontally with the same half-the-gap rule, for
            // example left = 50 for a 400-wide image on a 500-wide canvas.
            val left = (maxWidth - bitmap.width) / 2f
            canvas.drawBitmap(bitmap, left, currentTop, null)
            currentTop += bitmap.height
        }

        return saveBitmap(context, resultBitmap, outputFileName)
    }

    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): File? {
        // Output goes to the refund_camera folder inside filesDir; FileOutputStream overwrites any
        // existing file with the same name.
        val dir = File(context.filesDir, "refund_camera")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, fileName)
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            return file
        } catch (e: Exception) {
            // Any open, write or compress error is printed, and the method then falls through to
            // return null.
            e.printStackTrace()
        }
        return null
    }
}
