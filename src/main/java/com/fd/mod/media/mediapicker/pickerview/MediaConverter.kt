/*
 * Copies picked images, videos and audio into app-specific external folders, and compresses
 * images. process runs on the IO dispatcher and reads the media's available path and MIME type.
 * When both are present and MediaUtils reports that a copy is needed, it copies the file and
 * stores the new path in sandboxPath, then returns the same media object. compress passes an image
 * to the Compressor library with default bitmap settings and writes the result to a timestamped
 * file under a compressor folder. The companion's INSTANCE gives one shared converter.
 */
package com.fd.mod.media.mediapicker.pickerview

import android.content.Context
import android.os.Environment
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FileUtils2
import unnamed.MediaProcessor2
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.default as bitmapCompress

class MediaConverter : MediaProcessor2 {

    override suspend fun process(context: Context, media: LocalMedia): LocalMedia {
        withContext(Dispatchers.IO) {
            val path = media.availablePath
            val mimeType = media.mimeType
            // Media with no path or MIME type is returned unchanged; return@withContext leaves
            // only the IO block, so the final return still runs.
            if (path.isNullOrEmpty() || mimeType.isNullOrEmpty())
                return@withContext

            MediaUtils.run {
                when {
                    // Each branch gives getPostfix a fallback extension: jpg for images, mp4 for
                    // video, amr for audio. A MIME type that matches no branch leaves sandboxPath
                    // untouched.
                    isImage(mimeType) -> if (needsSandboxCopy(path)) media.sandboxPath = copyToSandbox(
                        context,
                        path,
                        mimeType,
                        getPostfix(context, path, "jpg")
                    )

                    isVideo(mimeType) -> if (needsSandboxCopy(path)) media.sandboxPath = copyToSandbox(
                        context,
                        path,
                        mimeType,
                        getPostfix(context, path, "mp4")
                    )

                    isAudio(mimeType) -> if (needsSandboxCopy(path)) media.sandboxPath = copyToSandbox(
                        context,
                        path,
                        mimeType,
                        getPostfix(context, path, "amr")
                    )
                }
            }
        }
        return media
    }

    suspend fun compress(context: Context, path: String): String {
        // Paths flagged by isUncompressible come back as they are; otherwise the compressed file's
        // absolute path is returned.
        return if (MediaUtils.isUncompressible(path)) path else Compressor.compress(context, File(path)) {
            bitmapCompress()
            destination(createOutputFile(context))
        }.absolutePath
    }

    fun copyToSandbox(context: Context, path: String, mimeType: String, postfix: String): String? {
        val sandbox = getSandboxDirectory(context, mimeType)
        // The target name is the folder, a slash, the current epoch milliseconds, a dot and the
        // postfix, for example <folder>/<millis>.mp4.
        return FileUtils2.copyFile(context, path, buildString {
            append(sandbox.toString())
            append("/")
            append(System.currentTimeMillis())
            append(".")
            append(postfix)
        })
    }

    /**
     * 压缩文件的输出目录及文件名
     */
    fun createOutputFile(context: Context): File {
        return File(context.getExternalFilesDir(""), "/compressor/" + System.currentTimeMillis() + ".jpg")
    }

    /**
     * Maps the MIME category to the Pictures, Movies or Music folder in app-specific external
     * storage; any other type gives null.
     */
    fun getSandboxDirectory(context: Context, mimeType: String): File? {
        with(MediaUtils) {
            return when {
                isImage(mimeType) -> context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                isVideo(mimeType) -> context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                isAudio(mimeType) -> context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                else -> null
            }
        }
    }

    companion object {
        val INSTANCE: MediaConverter
            get() = Holder.INSTANCE
    }

    /**
     * Holder is initialized on first access, so the shared instance is created lazily.
     */
    object Holder {
        val INSTANCE = MediaConverter()
    }

}
