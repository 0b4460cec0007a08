/*
 * Uploads local image and video files to the server as suspend calls that move to the IO
 * dispatcher. Each single-file method checks that the file exists, takes the suffix from the path,
 * builds a DefaultUploadMedia with the shared app id, key, scene and a progress listener, and
 * sends it through the lazily obtained MediaUploadApi. A failed response or a blank URL becomes an
 * exception that is logged and rethrown, so callers get either a result or a throw. uploadImages
 * calls uploadImage for one path after another and adds the path to each progress report.
 */
package com.brimeto.android.postnote.service

import android.content.Context
import android.util.Log
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.postnote.net.MediaUploadApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DefaultUploadMedia
import unnamed.ProgressListener3

/**
 * 媒体上传工具
 *
 * 负责将本地图片和视频文件上传到服务端
 * 支持单张图片、多张图片、视频文件和视频封面的上传
 */
class MediaUploader(private val context: Context) {

    companion object {
        const val TAG = "MediaUploader"

        /**
         * Both values go into every DefaultUploadMedia built below, as appName and secretKey.
         */
        const val APP_ID = "YOUR_APP_ID"
        const val ACCESS_KEY = "YOUR_ACCESS_KEY"
    }

    /**
     * Resolved through ServiceProvider on the first upload of this instance and reused for every
     * later call; by lazy's default mode synchronizes that first access.
     */
    private val api: MediaUploadApi by lazy {
        ServiceProvider.getService(MediaUploadApi::class.java)
    }

    /**
     * 上传单张图片
     *
     * @param imagePath 图片本地文件路径
     * @param progressCallback 上传进度回调 (progress: 0.0 ~ 1.0)
     * @return 上传成功返回 ImgUploadResult，失败抛出异常
     */
    suspend fun uploadImage(
        imagePath: String,
        progressCallback: ((Float) -> Unit)? = null
    ): ImgUploadResult = withContext(Dispatchers.IO) {
        // Every exception thrown inside, including the missing-file check and failures from the
        // API call, is logged with the path and rethrown unchanged.
        try {
            val file = File(imagePath)
            // Checks existence only, so a directory path also passes this check.
            if (!file.exists()) {
                throw IllegalArgumentException("Image file not found: $imagePath")
            }

            // 从路径提取扩展名
            val ext = imagePath.fileExtension(defaultSuffix = "jpeg")

            val uploadParam = DefaultUploadMedia(
                appName = APP_ID,
                secretKey = ACCESS_KEY,
                uploadFile = file,
                suffix = ext,
                scene = MediaUploadScene.NOTE_IMAGE,
                listener = object : ProgressListener3 {
                    // Reports the fraction of bytes sent, so 512 of 2048 gives 0.25; when
                    // contentLength is 0 or negative it reports 0 instead of dividing, which with
                    // floats would give NaN or infinity.
                    override fun onProgress(bytesWritten: Long, contentLength: Long) {
                        val progress = if (contentLength > 0) {
                            bytesWritten.toFloat() / contentLength.toFloat()
                        } else {
                            0f
                        }
                        progressCallback?.invoke(progress)
                    }
                }
            )

            Log.d(TAG, "Starting image upload: ${file.absolutePath}")
            val response = api.uploadMedia(uploadParam)

            // A non-success response puts its message into the exception text; success alone is
            // not enough, because the URL is checked next.
            if (!response.isSuccess) {
                throw Exception("Upload failed: ${response.message}")
            }

            val result = response.data
            val resultUrl = result?.absoluteUrl
            // If data is null the safe call yields null, so this check also covers a response
            // without a body.
            if (resultUrl.isNullOrBlank()) {
                throw Exception("Upload successful but no URL returned")
            }

            Log.d(TAG, "Image uploaded successfully: $resultUrl")
            // data cannot be null here because the check above throws in that case; the whole
            // result object is returned, not only the URL.
            response.data!!
        } catch (e: Exception) {
            Log.e(TAG, "Failed to upload image: $imagePath", e)
            throw e
        }
    }

    /**
     * 批量上传图片
     *
     * @param imagePaths 图片本地文件路径列表
     * @param progressCallback 上传进度回调 (imagePath, progress: 0.0 ~ 1.0)
     * @return 上传结果列表，保持原始顺序
     */
    suspend fun uploadImages(
        imagePaths: List<String>,
        progressCallback: ((String, Float) -> Unit)? = null
    ): List<ImgUploadResult> = withContext(Dispatchers.IO) {
        // Uploads run one at a time in list order, so results line up index by index with
        // imagePaths, and an empty list returns an empty list without any API call.
        val results = mutableListOf<ImgUploadResult>()

        for (imagePath in imagePaths) {
            try {
                // Wraps the per-file callback so the caller can tell which path each progress
                // value belongs to.
                val result = uploadImage(imagePath) { progress ->
                    progressCallback?.invoke(imagePath, progress)
                }
                results.add(result)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to upload image in batch: $imagePath", e)
                // The first failure ends the batch, and the results collected before it are not
                // returned to the caller.
                throw e
            }
        }

        results
    }

    /**
     * 上传视频
     *
     * @param videoPath 视频本地文件路径
     * @param progressCallback 上传进度回调 (progress: 0.0 ~ 1.0)
     * @return 上传成功返回 ImgUploadResult，失败抛出异常
     */
    suspend fun uploadVideo(
        videoPath: String,
        progressCallback: ((Float) -> Unit)? = null
    ): ImgUploadResult = withContext(Dispatchers.IO) {
        try {
            val file = File(videoPath)
            if (!file.exists()) {
                throw IllegalArgumentException("Video file not found: $videoPath")
            }

            // 从路径提取扩展名
            val ext = videoPath.fileExtension(defaultSuffix = "mp4")

            // Same flow as uploadImage, but with the NOTE_VIDEO scene and mp4 as the fallback
            // suffix.
            val uploadParam = DefaultUploadMedia(
                appName = APP_ID,
                secretKey = ACCESS_KEY,
                uploadFile = file,
                suffix = ext,
                scene = MediaUploadScene.NOTE_VIDEO,
                listener = object : ProgressListener3 {
                    override fun onProgress(bytesWritten: Long, contentLength: Long) {
                        val progress = if (contentLength > 0) {
                            bytesWritten.toFloat() / contentLength.toFloat()
                        } else {
                            0f
                        }
                        progressCallback?.invoke(progress)
                    }
                }
            )

            Log.d(TAG, "Starting video upload: ${file.absolutePath}")
            val response = api.uploadMedia(uploadParam)

            if (!response.isSuccess) {
                throw Exception("Upload failed: ${response.message}")
            }

            val result = response.data
            // Unlike the image and cover methods, the check and the log use relativeUrl, so a
            // response that sets only absoluteUrl fails here.
            val resultUrl = result?.relativeUrl
            if (resultUrl.isNullOrBlank()) {
                throw Exception("Upload successful but no URL returned")
            }

            Log.d(TAG, "Video uploaded successfully: $resultUrl")
            response.data!!
        } catch (e: Exception) {
            Log.e(TAG, "Failed to upload video: $videoPath", e)
            throw e
        }
    }

    /**
     * 上传视频封面
     *
     * @param coverPath 视频封面本地文件路径
     * @param progressCallback 上传进度回调 (progress: 0.0 ~ 1.0)
     * @return Cover URL，失败抛出异常
     */
    suspend fun uploadVideoCover(
        coverPath: String,
        progressCallback: ((Float) -> Unit)? = null
    ): String = withContext(Dispatchers.IO) {
        try {
            val file = File(coverPath)
            if (!file.exists()) {
                throw IllegalArgumentException("Cover file not found: $coverPath")
            }

            // 从路径提取扩展名
            val ext = coverPath.fileExtension(defaultSuffix = "jpeg")

            // Sent with the image scene; unlike uploadImage, only the absolute URL string is
            // returned, not the whole result.
            val uploadParam = DefaultUploadMedia(
                appName = APP_ID,
                secretKey = ACCESS_KEY,
                uploadFile = file,
                suffix = ext,
                scene = MediaUploadScene.NOTE_IMAGE,  // 封面是图片
                listener = object : ProgressListener3 {
                    override fun onProgress(bytesWritten: Long, contentLength: Long) {
                        val progress = if (contentLength > 0) {
                            bytesWritten.toFloat() / contentLength.toFloat()
                        } else {
                            0f
                        }
                        progressCallback?.invoke(progress)
                    }
                }
            )

            Log.d(TAG, "Starting cover upload: ${file.absolutePath}")
            val response = api.uploadMedia(uploadParam)

            if (!response.isSuccess) {
                throw Exception("Upload failed: ${response.message}")
            }

            val result = response.data
            val coverUrl = result?.absoluteUrl
            if (coverUrl.isNullOrBlank()) {
                throw Exception("Upload successful but no URL returned")
            }

            Log.d(TAG, "Cover uploaded successfully: $coverUrl")
            coverUrl
        } catch (e: Exception) {
            Log.e(TAG, "Failed to upload cover: $coverPath", e)
            throw e
        }
    }

    /**
     * Only the last path segment is examined, so a dot in a directory name, as in
     * /data/v1.2/cover, does not count and the default is used; for a.tar.gz only gz is kept.
     */
    private fun String.fileExtension(defaultSuffix: String): String {
        // Returns the text after the last dot of the file name, so "/sdcard/a.png" gives "png" and
        // a file name with no dot falls back to defaultSuffix.
        val name = substringAfterLast('/')
        return if (name.contains(".")) name.substringAfterLast(".")
        else defaultSuffix
    }
}
