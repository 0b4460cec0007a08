/*
 * Decides where a camera capture gets written: to the caller's outputUri, as a stream or a file
 * path, or else to a new MediaStore entry under DCIM. The stream and file builders try outputUri
 * first and fall back to createMediaResult, which takes its name, MIME type and location from
 * buildContentValues. The open helpers wrap ContentResolver calls and turn any exception into a
 * short toast of the exception text plus a null result.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.OutputStream

class CameraOutputOptions(
    val activity: AppCompatActivity,
    val errorHandler: CameraErrorToaster,
    val outputUri: Uri?,
    val is3rdPartyIntent: Boolean
) {
    var helper = activity.getConfig()

    val contentResolver: ContentResolver = activity.contentResolver

    companion object {
        const val MIME_JPEG = "image/jpeg"
        const val MIME_MP4 = "video/mp4"
        const val MODE_READ_WRITE = "rw"
        const val VOLUME_EXTERNAL = "external"
    }

    /**
     * From Android Q on, the DCIM folder goes in RELATIVE_PATH. Earlier versions get the absolute
     * path of a file in the DCIM directory in DATA instead.
     */
    fun buildContentValues(isPhoto: Boolean): ContentValues {
        val mime = if (isPhoto) MIME_JPEG else MIME_MP4
        val values = ContentValues()
        // One base name serves DISPLAY_NAME and, before Android Q, the DATA file name, where .jpg
        // or .mp4 is appended.
        val baseName = newMediaBaseName(isPhoto)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, baseName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
        if (SdkVersion.isQOrLater()) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val ext = if (isPhoto) ".jpg" else ".mp4"
            values.put(MediaStore.MediaColumns.DATA, File(dir, baseName + ext).toString())
        }
        return values
    }

    /**
     * Without outputUri there is no target at all (NoOutput). A null stream or any exception shows
     * the save error and falls back to a new photo MediaStore entry, so a failed open can show
     * both the helper's toast and the save error.
     */
    fun createStreamResult(): MediaOutput.StreamOutputTarget {
        try {
            val uri = outputUri
            if (uri != null) {
                val stream: OutputStream? = openOutputStream(uri)
                return if (stream != null) MediaOutput.OutputStreamMediaOutput(stream, uri) else { errorHandler.showSaveError(); createMediaResult(true) }
            } else {
                return MediaOutput.NoOutput
            }
        } catch (e: Exception) {
            errorHandler.showSaveError()
            return createMediaResult(true)
        }
    }

    /**
     * Swaps every occurrence of .jpg, .jpeg, .JPG and .JPEG in the path for .mp4, so /x/a.jpg
     * becomes /x/a.mp4, and a path without them stays as is. A missing outputUri or path, or any
     * exception, quietly falls back to a video MediaStore entry.
     */
    fun createFileResult(): MediaOutput.FileOutputTarget {
        try {
            val uri = outputUri
            if (uri != null) {
                val path = uri.path
                if (path != null) {
                    var outPath = path
                    outPath = outPath.replace(".jpg",".mp4")
                    outPath = outPath.replace(".jpeg",".mp4")
                        .replace(".JPG",".mp4")
                        .replace(".JPEG",".mp4")
                    val file = File(outPath)
                    val out = Uri.fromFile(file)
                    return MediaOutput.FileMediaOutput(file, out)
                } else {
                    return createMediaResult(false)
                }
            } else {
                return createMediaResult(false)
            }
        } catch (e: Exception) {
            return createMediaResult(false)
        }
    }

    /**
     * Nothing is inserted here; the result only pairs the values with the external images or video
     * collection URI.
     */
    fun createMediaResult(isPhoto: Boolean): MediaOutput.MediaStoreOutput {
        val values = buildContentValues(isPhoto)
        val uri = if (isPhoto) {
            MediaStore.Images.Media.getContentUri("external")
        } else {
            MediaStore.Video.Media.getContentUri("external")
        }
        return MediaOutput.MediaStoreOutput(values, uri)
    }

    fun createFileResultWithMp4(): MediaOutput.FileOutputTarget {
        try {
            val uri = outputUri
            if (uri != null) {
                val path = uri.path
                if (path != null) {
                    var outPath = path
                    outPath = outPath.replace(".jpg",".mp4")
                    outPath = outPath.replace(".jpeg",".mp4")
                        .replace(".JPG",".mp4")
                        .replace(".JPEG",".mp4")
                    // Applies only when no JPEG extension was swapped: /x/a.tmp becomes
                    // /x/a.tmp.mp4, while /x/a.mp4 is kept. Unlike createFileResult, an exception
                    // here also shows the save error.
                    if (outPath == path && !outPath.endsWith(".mp4")) {
                        outPath = "$outPath.mp4"
                    }
                    val file = File(outPath)
                    val out = Uri.fromFile(file)
                    return MediaOutput.FileMediaOutput(file, out)
                } else {
                    return createMediaResult(false)
                }
            } else {
                return createMediaResult(false)
            }
        } catch (e: Exception) {
            errorHandler.showSaveError()
            return createMediaResult(false)
        }
    }

    /**
     * Opens read-write; any exception is shown as a toast of its text and yields null, which
     * callers must handle.
     */
    fun openFileDescriptor(uri: Uri): ParcelFileDescriptor? {
        return try {
            contentResolver.openFileDescriptor(uri, MODE_READ_WRITE)
        } catch (e: Exception) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
            null
        }
    }

    fun openOutputStream(uri: Uri): OutputStream? {
        return try {
            contentResolver.openOutputStream(uri)
        } catch (e: Exception) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
            null
        }
    }
}
