/*
 * Prepares picked images and videos for publishing: it decides whether a file needs shrinking,
 * compresses images through ImageCompressor and videos through VideoCompressor, and produces a
 * JPEG cover for a video. Default outputs go into a publish_temp tree with compressed and covers
 * subfolders under CacheBitmapSaver's temp directory, while the "To"/outputPath variants write
 * wherever the caller says. The blocking image and cover work is moved onto Dispatchers.IO. The
 * callback-based video compressor is bridged into a suspend call that resumes exactly once.
 * Calling cleanupTempFiles removes the whole default tree, so paths returned earlier into it stop
 * existing.
 */
package com.brimeto.android.postnote.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import java.io.File
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.CacheBitmapSaver
import unnamed.ImageCompressor
import unnamed.ProgressListener2
import unnamed.VideoCompressor
import unnamed.fileSize

class MediaProcessor(
    private val context: Context
) {
    /**
     * Built on first access and then kept, so it keeps naming the same folder even after
     * cleanupTempFiles deletes it from disk.
     */
    private val publishTempDir by lazy { createPublishTempDir() }

    /**
     * This is a getter, not a stored value, so every access re-runs mkdirs when needed. Because
     * mkdirs also creates missing parents, compression still works after cleanupTempFiles has
     * removed publishTempDir.
     */
    private val compressedDir get() = createCompressedDir()

    /**
     * Recomputed on every access for the same reason as compressedDir, so covers can be written
     * again after a cleanup.
     */
    private val coversDir get() = createCoversDir()

    private fun createCompressedDir(): File {
        return File(publishTempDir, COMPRESSED_DIR_NAME).also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }

    private fun createCoversDir(): File {
        return File(publishTempDir, COVERS_DIR_NAME).also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }

    private fun createPublishTempDir(): File {
        return File(CacheBitmapSaver.getTempDirectory(context), TEMP_DIR_NAME).also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }

    /**
     * Decides by thresholds whether compression is worth it. An image qualifies above 2 MiB
     * (2,097,152 bytes), or when either side exceeds 1920 px; a video qualifies only above 10 MiB.
     * For example, a 1.5 MB photo of 4000x3000 px still returns true through the bounds check.
     */
    suspend fun shouldCompress(mediaItem: MediaItem): Boolean = withContext(Dispatchers.IO) {
        val file = File(mediaItem.originalPath)
        val fileSize = file.fileSize()

        when (mediaItem.type) {
            MediaType.IMAGE -> fileSize > 2 * 1024 * 1024L || isLargeImageFile(file)
            MediaType.VIDEO -> fileSize > 10 * 1024 * 1024L
        }
    }

    /**
     * Writes into the shared compressed folder under a name built from the current millis and the
     * original name. It returns the path that compressToFile reports, and it logs and rethrows any
     * failure, so callers must handle exceptions.
     */
    suspend fun compressImage(
        mediaItem: MediaItem,
        progressCallback: ((Float) -> Unit)? = null
    ): String = withContext(Dispatchers.IO) {
        try{
            // Progress only jumps through fixed marks (0, then 0.3, then 1); it does not follow
            // the compressor's actual progress.
            progressCallback?.invoke(0f)

            val originalFile = File(mediaItem.originalPath)
            if (!originalFile.exists()) {
                throw IllegalArgumentException("Source file not found: ${mediaItem.originalPath}")
            }

            // 生成压缩后的文件名
            val compressedFileName = "compressed_${System.currentTimeMillis()}_${originalFile.name}"
            val compressedFile = File(compressedDir, compressedFileName)

            progressCallback?.invoke(0.3f)
            val compressedTempFile =
                ImageCompressor(context)
                    .setCacheDir(compressedDir.absolutePath)
                    .setQuality(80)
                    .setMaxWidth(1080)
                    .setMaxHeight(1920)
                    .compressToFile(originalFile, compressedFileName)
            progressCallback?.invoke(1f)

            Log.d(TAG, "Image compressed: ${originalFile.absolutePath} -> ${compressedTempFile.absolutePath}")
            Log.d(TAG, "Original size: ${originalFile.fileSize()}, Compressed size: ${compressedTempFile.fileSize()}")

            return@withContext compressedTempFile.absolutePath

        }
        catch (e: Exception) {
            Log.e(TAG, "Failed to compress image: ${mediaItem.originalPath}", e)
            throw e
        }

    }

    /**
     * Same as compressImageFile, but it wraps the call in Dispatchers.IO, because
     * compressImageFile does not switch threads on its own.
     */
    suspend fun compressImage(
        mediaItem: MediaItem,
        outputPath: String,
        progressCallback: ((Float) -> Unit)? = null
    ): String = withContext(Dispatchers.IO) {
        val originalPath = mediaItem.originalPath
        compressImageFile(originalPath, outputPath, progressCallback)
    }

    suspend fun compressImageFile(
        originalPath: String?,
        outputPath: String,
        progressCallback: ((Float) -> Unit)?
    ): String {
        try {
            if (originalPath.isNullOrEmpty()) {
                throw IllegalArgumentException("originalPath can not be null")
            }

            progressCallback?.invoke(.01f)
            val originalFile = if (originalPath.startsWith("file://")) {
                File(Objects.requireNonNull(Uri.parse(originalPath).path))
            } else {
                File(originalPath)
            }
            if (!originalFile.exists()) {
                throw IllegalArgumentException("Source file not found: $originalPath")
            }

            // Only the parent folder and the file name of outputPath are passed to the compressor,
            // so the returned path, not outputPath itself, is the one to trust.
            val compressedFile = File(outputPath)
            val compressedDir = compressedFile.parentFile
            if (!compressedDir.exists()) {
                compressedDir.mkdirs()
            }

            progressCallback?.invoke(0.3f)
            // 生成压缩后的文件名
            val compressedTempFile =
                ImageCompressor(context)
                    .setCacheDir(compressedDir.absolutePath)
                    .setQuality(80)
                    .setMaxWidth(1080)
                    .setMaxHeight(1920)
                    .compressToFile(originalFile, compressedFile.name)
            progressCallback?.invoke(1f)

            Log.d(TAG, "Image compressed to: ${originalFile.absolutePath} -> ${compressedTempFile.absolutePath}")
            Log.d(TAG, "Original size: ${originalFile.fileSize()}, Compressed size: ${compressedTempFile.fileSize()}")

            return compressedTempFile.absolutePath

        }
        catch (e: Exception) {
            Log.e(TAG, "Failed to compress image: $originalPath to $outputPath", e)
            throw e
        }
    }

    /**
     * Adapts the listener-based VideoCompressor to a suspend function. The continuation is resumed
     * from the progress listener when the reported value reaches 1, from onFailure, or from the
     * catch below if setup throws.
     */
    suspend fun compressVideo(
        mediaItem: MediaItem,
        progressCallback: ((Float) -> Unit)? = null
    ): String = suspendCancellableCoroutine { continuation ->
        try {
            val originalFile = File(mediaItem.originalPath)
            if (!originalFile.exists()) {
                continuation.resumeWithException(IllegalArgumentException("Source file not found: ${mediaItem.originalPath}"))
                return@suspendCancellableCoroutine
            }

            // The extension is always replaced with .mp4. For example, "clip.mov" becomes
            // "compressed_<millis>_clip.mp4".
            val compressedFileName = "compressed_${System.currentTimeMillis()}_${originalFile.nameWithoutExtension}.mp4"
            val compressedFile = File(compressedDir, compressedFileName)

            // Guards against a second resume. The listener can report 1 more than once, or report
            // failure after success, and resuming a continuation twice throws
            // IllegalStateException.
            var isCompleted = false

            VideoCompressor.with(context)
                .setInputPath(mediaItem.originalPath)
                .setOutputPath(compressedFile.absolutePath)
                .setBitRate(1500000) // 1.5Mbps
                .setFrameRate(30)
                .setProgressListener(object : ProgressListener2 {
                    override fun onProgress(percentage: Float) {
                        progressCallback?.invoke(percentage)
                        if (percentage >= 1f && !isCompleted) {
                            isCompleted = true
                            Log.d(
                                TAG,
                                "Video compressed: ${mediaItem.originalPath} -> ${compressedFile.absolutePath}"
                            )
                            Log.d(
                                TAG,
                                "Original size: ${originalFile.fileSize()}, Compressed size: ${
                                    compressedFile.fileSize()
                                }"
                            )
                            // This is the only success path; a failure resumes the caller through
                            // onFailure instead.
                            continuation.resume(compressedFile.absolutePath)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        if (!isCompleted) {
                            isCompleted = true
                            continuation.resumeWithException(e)
                        }
                    }
                })
                .start()

            // Cancelling the caller only produces this log line; this block does nothing else to
            // the compression.
            continuation.invokeOnCancellation {
                Log.d(TAG, "Video compression cancelled for: ${mediaItem.originalPath}")
            }

        } catch (e: Exception) {
            Log.e(TAG, "Failed to compress video: ${mediaItem.originalPath}", e)
            continuation.resumeWithException(e)
        }

    }

    /**
     * Same flow as compressVideo, but the output goes to a caller-chosen path and missing parent
     * folders are created first. On success it resumes with outputPath exactly as passed in, not
     * an absolute form of it.
     */
    suspend fun compressVideoTo(
        mediaItem: MediaItem,
        outputPath: String,
        progressCallback: ((Float) -> Unit)? = null
    ): String = suspendCancellableCoroutine { continuation ->
        try {
            val originalFile = File(mediaItem.originalPath)
            if (!originalFile.exists()) {
                continuation.resumeWithException(IllegalArgumentException("Source file not found: ${mediaItem.originalPath}"))
                return@suspendCancellableCoroutine
            }

            val outputFile = File(outputPath)
            val outputDir = outputFile.parentFile
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }

            var isCompleted = false

            VideoCompressor.with(context)
                .setInputPath(mediaItem.originalPath)
                .setOutputPath(outputPath)
                .setBitRate(1500000) // 1.5Mbps
                .setFrameRate(30)
                .setProgressListener(object : ProgressListener2 {
                    override fun onProgress(percentage: Float) {
                        progressCallback?.invoke(percentage)
                        if (percentage >= 1f && !isCompleted) {
                            isCompleted = true
                            Log.d(TAG, "Video compressed to: ${mediaItem.originalPath} -> $outputPath")
                            Log.d(
                                TAG,
                                "Original size: ${originalFile.fileSize()}, Compressed size: ${
                                    outputFile.fileSize()
                                }"
                            )
                            // This is the only success path; a failure resumes the caller through
                            // onFailure instead.
                            continuation.resume(outputPath)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        if (!isCompleted) {
                            isCompleted = true
                            continuation.resumeWithException(e)
                        }
                    }
                })
                .start()

            continuation.invokeOnCancellation {
                Log.d(TAG, "Video compression cancelled for: ${mediaItem.originalPath}")
            }

        } catch (e: Exception) {
            Log.e(TAG, "Failed to compress video: ${mediaItem.originalPath} to $outputPath", e)
            continuation.resumeWithException(e)
        }
    }

    /**
     * Writes the cover into the covers folder as cover_<millis>.jpg. If coverUri is given, its
     * bytes are copied unchanged, so they are not re-encoded to JPEG. Otherwise the frame at time
     * 0 is encoded as JPEG at quality 80.
     */
    suspend fun generateVideoCover(
        videoPath: String,
        coverUri: Uri? = null
    ): String = withContext(Dispatchers.IO) {
        try{
            val coverFileName = "cover_${System.currentTimeMillis()}.jpg"
            val coverFile = File(coversDir, coverFileName)
            if (null != coverUri) {
                context.contentResolver.openInputStream(coverUri)?.use { inputStream ->
                    coverFile.outputStream().use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                } ?: throw IllegalArgumentException("Cannot open cover uri: $coverUri")
            } else {
                val retriever =  MediaMetadataRetriever()
                try{
                    // This overload accepts only a file path for the video, because the String
                    // form of setDataSource is used.
                    retriever.setDataSource(videoPath)
                    val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?: throw Exception("Failed to extract video frame")

                    coverFile.outputStream().use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    }
                    bitmap.recycle()
                }
                finally {
                    // Runs even when frame extraction throws, so the retriever is always freed.
                    retriever.release()
                }
            }

            Log.d(TAG, "Video cover generated: $coverFile")
            coverFile.absolutePath

        }
        catch (e: Exception) {
            Log.e(TAG, "Failed to generate video cover for: $videoPath", e)
            throw e
        }
    }

    /**
     * Tries the supplied cover first and falls back to grabbing a frame from the video whenever
     * copyCover returns false. Any failure in the fallback is logged and rethrown.
     */
    suspend fun generateVideoCover(
        videoPath: String,
        coverUri: Uri? = null,
        outputPath: String
    ): String = withContext(Dispatchers.IO) {
        try {
            val coverFile = File(outputPath)
            val coverDir = coverFile.parentFile
            if (!coverDir.exists()) {
                coverDir.mkdirs()
            }

            if (null != coverUri && copyCover(coverUri, coverFile)) {
                // copy cover success
            } else {
                extractFrameToFile(videoPath, coverFile)
            }

            Log.d(TAG, "Video cover generated to: $outputPath")
            coverFile.absolutePath

        } catch (e: Exception) {
            Log.e(TAG, "Failed to generate video cover for: $videoPath to $outputPath", e)
            throw e
        }
    }

    /**
     * Returns false instead of throwing, so the caller can fall back. A URI with no scheme or with
     * the file scheme is read as a local path; any other scheme goes through the ContentResolver.
     */
    private fun copyCover(coverUri: Uri, outputFile: File): Boolean {
        return try {
            when (coverUri.scheme) {
                null, "file" -> {
                    val sourcePath = coverUri.path ?: return false
                    val sourceFile = File(sourcePath)
                    // A missing or zero-length source counts as unusable, so no empty cover is
                    // produced.
                    if (!sourceFile.exists() || sourceFile.length() <= 0L) {
                        return false
                    }
                    sourceFile.copyTo(outputFile, overwrite = true)
                }
                else -> {
                    context.contentResolver.openInputStream(coverUri)?.use { inputStream ->
                        outputFile.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                }
            }

            // The final check catches the case where openInputStream returned null and nothing was
            // written, as well as a stream that produced no bytes.
            outputFile.exists() && outputFile.length() > 0L
        } catch (e: Exception) {
            Log.w(TAG, "Failed to copy cover uri: $coverUri", e)
            false
        }
    }

    /**
     * Exceptions are not caught here; they propagate to generateVideoCover, which logs and
     * rethrows them.
     */
    private fun extractFrameToFile(videoPath: String, outputFile: File) {
        val retriever = MediaMetadataRetriever()
        try {
            if (File(videoPath).exists()) {
                retriever.setDataSource(videoPath)
            } else {
                retriever.setDataSource(context, Uri.parse(videoPath))
            }

            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: throw Exception("Failed to extract video frame")

            outputFile.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            }
            bitmap.recycle()
        } finally {
            retriever.release()
        }
    }

    /**
     * Deletes the whole publish_temp tree, including compressed and covers. Files written to
     * caller-supplied output paths outside that tree are left alone. Errors are only logged.
     */
    fun cleanupTempFiles() {
        try {
            if (publishTempDir.exists()) {
                publishTempDir.deleteRecursively()
                Log.d(TAG, "Temp files cleaned up")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to cleanup temp files", e)
        }
    }

    /**
     * Integer division truncates each unit: 1023 gives "1023B", 1536 gives "1KB", and 5,500,000
     * gives "5MB".
     */
    fun formatFileSize(file: File): String {
        val size = file.fileSize()
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> "${size / 1024}KB"
            else -> "${size / (1024 * 1024)}MB"
        }
    }

    /**
     * Reads only the image header, so no pixels are decoded. If the file cannot be decoded,
     * BitmapFactory leaves outWidth and outHeight at -1, and the result is false. For example,
     * 1080x2400 gives true because the height exceeds 1920.
     */
    private fun isLargeImageFile(file: File): Boolean {
        return try {
            val opts = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, opts)
            opts.outWidth > 1920 || opts.outHeight > 1920
        } catch (_: Exception) {
            false
        }
    }

    companion object {
        private const val TAG = "MediaProcessor"

        private const val TEMP_DIR_NAME = "publish_temp"

        private const val COMPRESSED_DIR_NAME = "compressed"

        private const val COVERS_DIR_NAME = "covers"
    }

}
