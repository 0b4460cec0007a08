package com.brimeto.android.player

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PlayerFactory
import javax.inject.Singleton

/**
 * Video downloader that reads videos through the player's cache data source
 * Downloads video to a file or to the Movies directory
 */
@Singleton
object VideoDownloader {
    private const val TAG = "VideoDownloader"

    /**
     * Save video from URL to the Movies directory
     * Reads through the player's cache data source
     *
     * @param context Context used to access the content resolver
     * @param url Video URL to download
     * @param fileName Display name of the saved video
     * @return Result with Uri of saved file in Movies directory
     */
    suspend fun saveVideoToGallery(context: Context, url: String, fileName: String): Result<Uri> = withContext(Dispatchers.IO) {
        // Every exception, including the rethrown ones below, becomes Result.failure.
        runCatching {
            val cacheDataSourceFactory = PlayerFactory.cacheDataSourceFactory
            val dataSource = cacheDataSourceFactory.createDataSource()
            // Only the URI is set, so the whole resource is read from position 0.
            val dataSpec = DataSpec.Builder()
                .setUri(url)
                .build()

            val values = ContentValues()
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
            // Android 10+ 必须设置：必须为 1 才能独占写入，写完改为 0

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            val resolver = context.getContentResolver()
            // A null from insert becomes a failed Result through the IOException.
            var uri: Uri? = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("Failed to create MediaStore entry")

            val mediaUri = uri!!

            try {
                // 2. 流拷贝（Exo Cache → MediaStore）
                (resolver.openOutputStream(mediaUri) ?: throw IOException("Failed to open output stream")).use {
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesRead: Int
                    var totalBytes = 0L

                    // Opening inside use means the output stream is still closed if opening the
                    // source throws.
                    dataSource.open(dataSpec)
                    while (dataSource.read(buffer, 0, buffer.size).also { bytesRead = it } != C.RESULT_END_OF_INPUT) {
                        it.write(buffer, 0, bytesRead)
                        totalBytes += bytesRead
                    }

                    Log.d(TAG, "Saved $totalBytes bytes to gallery: $fileName")
                }

                // 3. 成功完成 → 写完就移除写入保护
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The values are cleared so the update changes only IS_PENDING and rewrites no
                    // other column.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(mediaUri, values, null, null)
                }

                mediaUri

            } catch (e: Exception) {
                // 失败 → 删除半成品
                resolver.delete(mediaUri, null, null)
                throw e

            } finally {
                // Close errors are swallowed so they cannot replace the success value or the
                // original exception.
                try {
                    dataSource.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Download video from URL to the given file
     * Reads through the player's cache data source
     *
     * @param url Video URL to download
     * @param targetFile File the video is written to
     * @return Result with the downloaded file
     */
    suspend fun downloadToFile(url: String, targetFile: File): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // A non-empty file counts as already downloaded and is returned without reading
            // anything. A zero-length file is downloaded again.
            if (targetFile.exists() && targetFile.length() > 0L) {
                Log.d(TAG, "File already exists: ${targetFile.absolutePath}")
                return@runCatching targetFile
            }

            val parentFile = targetFile.parentFile
            if (parentFile != null && !parentFile.exists()) {
                // The mkdirs result is ignored. If it fails, the error appears when the temp file
                // is opened.
                parentFile.mkdirs()
            }

            val cacheDataSourceFactory = PlayerFactory.cacheDataSourceFactory
            val dataSource = cacheDataSourceFactory.createDataSource()
            val dataSpec = DataSpec.Builder()
                .setUri(url)
                .build()

            // Write to a temporary file first so a partial download never replaces the target
            val tempFile = File(targetFile.parent, targetFile.name + ".tmp")

            try {
                // The source is opened before the temp file is created, so a failed open creates
                // no file.
                dataSource.open(dataSpec)
                FileOutputStream(tempFile).use {
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesRead: Int
                    var totalBytes = 0L

                    while (dataSource.read(buffer, 0, buffer.size).also { bytesRead = it } != C.RESULT_END_OF_INPUT) {
                        it.write(buffer, 0, bytesRead)
                        totalBytes += bytesRead
                    }

                    Log.d(TAG, "Downloaded $totalBytes bytes to: ${targetFile.absolutePath}")
                }

                // Fall back to copying when the temporary file cannot be renamed
                if (!tempFile.renameTo(targetFile)) {
                    // Overwrite is needed because the target may already exist as a zero-length
                    // file.
                    tempFile.copyTo(targetFile, true)
                    tempFile.delete()
                }

            } catch (e: Exception) {
                tempFile.delete()
                throw e

            } finally {
                try {
                    dataSource.close()
                } catch (e: Exception) {
                }
            }

            targetFile
        }
    }
}
