/*
 * Provides image and file helpers that share one application context, which must be assigned
 * before use. rotateAndSave decodes a photo downsampled against the screen width and reads its
 * EXIF orientation. It passes the bitmap and angle to saveBitmap, which writes a rotated JPEG into
 * the refund_camera folder under filesDir. cleanOldRefundCameraFiles later removes entries older
 * than twelve hours from that folder and from its cacheDir twin on a background thread.
 */
package com.fd.mod.camera.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ExifReader

internal object CameraUtils {

    private const val REFUND_DIR = "refund_camera"

    // 12 小时
    private const val MAX_FILE_AGE_MS = 12 * 60 * 60 * 1000L

    /**
     * Returns at once; deletion runs on the IO dispatcher in a fresh scope that nothing holds, so
     * callers cannot wait for it or cancel it.
     */
    fun cleanOldRefundCameraFiles() {
        CoroutineScope(Dispatchers.IO).launch {
            val dirs = listOf(
                File(applicationContext.cacheDir, REFUND_DIR),
                File(applicationContext.filesDir, REFUND_DIR)
            )

            dirs.forEach { dir ->
                deleteExpiredFiles(dir)
            }
        }
    }

    /**
     * Doubles the sample size from 1 until the shorter side divided by it is at most 1.5 times the
     * screen width. With a shorter side of 4000 and a width of 1080 (limit 1620), 4000 and 2000
     * are too large and 1000 passes, giving 4. Options must already hold bounds from an
     * inJustDecodeBounds pass.
     */
    fun calculateSampleSize(options: BitmapFactory.Options): Int {
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        Log.e("ImageMerger", "outHeight=$imageHeight, outWidth=$imageWidth")
        val minVal = min(imageHeight, imageWidth)
        val screen = getScreenSize().first
        var size = 1
        while(true) {
            val covert = minVal / size
            // If the bounds were not read, the dimensions are not positive, so this passes at once
            // and 1 is returned.
            if (covert <= screen * 1.5) {
                break
            }
            size *= 2
        }
        return size
    }


    private fun deleteExpiredFiles(dir: File) {
        try {
            if (!dir.exists()) return

            val now = System.currentTimeMillis()

            val files = dir.listFiles() ?: return
            for (file in files) {
                // A modification time in the future gives a negative age, so that file is kept;
                // File.delete does not recurse, so a subdirectory goes only when it is empty.
                val age = now - file.lastModified()
                if (age >= MAX_FILE_AGE_MS) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun rotateAndSave(imagePath: String?, name: String): String? {

        val filePath = imagePath ?: return null

        val sourceBitmap = decodeSampled(File(filePath)) ?: return null

        // 读取 EXIF，处理旋转
        val exif = ExifReader(filePath)
        val orientation = exif.getAttributeInt(
            "Orientation",
            ExifInterface.ORIENTATION_UNDEFINED
        )

        // Mirrored and other orientations fall through to 0, and the image is saved unrotated.
        val rotationDegrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return saveBitmap(sourceBitmap, rotationDegrees, name)
    }

    /**
     * One Options object is used for two decodes: the first only fills outWidth and outHeight, and
     * the second decodes pixels at the chosen inSampleSize.
     */
    private fun decodeSampled(file: File): Bitmap? {
        val boundsOptions = android.graphics.BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, boundsOptions)
        boundsOptions.inSampleSize = calculateSampleSize(boundsOptions)
        boundsOptions.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, boundsOptions)
        return bitmap
    }

    fun getScreenSize(): Pair<Int, Int> {
        val wm =
            applicationContext.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager
        val size = android.graphics.Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealSize(size)
        return Pair(size.x, size.y)
    }

    /**
     * 跳转系统设置页
     */
    fun openAppSettings(fragment: Fragment, requestCode: Int) {
        try {
            // The result returns to the fragment's onActivityResult under requestCode; a failure
            // to launch is printed, not thrown.
            fragment.startActivityForResult(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
            }, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存 Bitmap 并根据角度旋转
     * @param bitmap 原始 Bitmap
     * @param rotationDegrees 旋转角度
     * @param name 文件名
     * @return 保存文件的绝对路径
     */
    fun saveBitmap(bitmap: Bitmap?, rotationDegrees: Int, name: String): String? {

        if (bitmap == null) {
            return null
        }

        // 生成旋转后的 Bitmap
        val matrix = Matrix().apply {
            postRotate(rotationDegrees.toFloat())
        }
        val rotatedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        try {
            // 保存到内部存储
            val dir = File(applicationContext.filesDir, REFUND_DIR)
            if (!dir.exists()) dir.mkdirs()

            // A file with the same name is overwritten.
            val file = File(dir, name)
            FileOutputStream(file).use { out ->
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }

            Log.d("Camera", "保存成功: ${file.absolutePath}")

            return file.absolutePath
        } catch (e: Exception) {
            Log.e("Camera", "保存失败", e)
            return null
        }
    }

    /**
     * Assigned by CameraProcessService.onCreate; read by the folder and screen helpers.
     */
    internal lateinit var applicationContext: Context

}
