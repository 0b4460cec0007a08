package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * Helper for saving bitmaps into the app's cache directory and retrieving their URI.
 *
 * The image file is saved in a folder called "notePostTemp" inside the app's cache directory.
 */
object CacheBitmapSaver {
    /**
     * Returns the temporary directory used for saving image files.
     * If the directory does not exist, it will be created.
     *
     * @param context Context used to access the app's cache directory.
     * @return File representing the temporary directory "notePostTemp".
     */
    fun getTempDirectory(context: Context): File {
        val tempDirectory = File(context.cacheDir, "notePostTemp")
        if (!tempDirectory.exists()) {
            // Creates missing parent directories too. An existing directory is reused across
            // calls.
            tempDirectory.mkdirs()
        }
        return tempDirectory
    }

    /**
     * Saves the given bitmap as a JPEG file in the temporary cache directory.
     *
     * @param context Context used to access the app's cache directory.
     * @param bitmap The image to be saved to cache.
     * @param saveFileName The name of the file to be saved.
     * @return Uri pointing to the saved bitmap file.
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        saveFileName: String,
    ): Uri {
        val tempDir = getTempDirectory(context)
        // The name is resolved inside the temp directory. Opening the stream in its default write
        // mode replaces any earlier file with the same name.
        val uri = Uri.fromFile(File(tempDir, saveFileName))
        var os: OutputStream? = null
        try {
            os = context.contentResolver.openOutputStream(uri)
            if (os != null) {
                // JPEG at quality 90 on the 0–100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
            }
        } catch (e: IOException) {
            // The error is only logged and the URI is still returned, so the file behind it may be
            // missing or incomplete.
            Log.e("android", "Cannot open file: $uri", e)
        } finally {
            try {
                // Runs on success and failure alike. A close error is printed, not thrown.
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return uri
    }
}
