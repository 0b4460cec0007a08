/*
 * Keeps JPEG files in an image folder under the external cache directory. createImageFile names
 * each file by the current millisecond time, copyUriToFile fills one from a content URI, and
 * clearImageCache deletes the folder.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.io.InputStream

object ImageCacheHelper {
    
    const val IMAGE_DIR = "image"

    fun copyUriToFile(uri: Uri, cacheFile: File) {
        val inputStream: InputStream? = AppContext.getApplication().contentResolver.openInputStream(uri)
        // A null stream copies nothing and leaves the file as it is.
        inputStream?.use { input ->
            cacheFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    fun createImageFile(): File {
        val imageName = "${System.currentTimeMillis()}.jpg"
        val cacheDir = File(AppContext.getApplication().externalCacheDir, IMAGE_DIR)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return File(cacheDir, imageName)
    }

    fun clearImageCache() {
        val cacheDir = File(AppContext.getApplication().externalCacheDir, IMAGE_DIR)
        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        }
    }
}
