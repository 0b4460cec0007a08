/*
 * Downloads images into the app's file cache, copies them into shared storage, runs refund camera
 * uploads and reports their failures. downloadImage moves the work to the IO dispatcher, where
 * downloadAndSave writes the response body to a cache file and then saveToMediaStore publishes
 * that file. uploadRefundCamera stores cameraResult and replaces uploadJob.
 * handleUploadRefundFailed later reads cameraResult to count local images in its report.
 * buildUploadErrorMessage turns the same MediaUploadResult into a user-facing string, checking the
 * network state first, then the server response, then client and network errors.
 */
package com.brimeto.hy.ui

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.refund.model.RefundCameraResult
import com.fd.mod.refund.model.RefundUploadFailureInfo
import com.brimeto.hy.R
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResponse2
import unnamed.AppContext
import unnamed.BaseViewModel
import unnamed.CartHelper
import unnamed.ColorResolver
import unnamed.FileCacheUtils
import unnamed.HandlerTask
import unnamed.CacheKeys
import unnamed.MediaUploadResult
import unnamed.StateLiveData
import unnamed.ViewModelScopeUtils
import com.brimeto.android.util.FilePathUtils

class H5ViewModel : BaseViewModel() {

    companion object {
        /**
         * Compared in buildUploadErrorMessage with `availableBytes in 0 until
         * LOW_SPACE_THRESHOLD`, which covers 0 to 52,428,799 bytes. Negative values, which mark an
         * unreadable size, never count as low space.
         */
        const val LOW_SPACE_THRESHOLD = 50L * 1024 * 1024 // 小于50M才算低存储空间
    }

    /**
     * Holds the coroutine started by uploadRefundCamera, so the next call can cancel it before
     * starting a new one.
     */
    var uploadJob: Job? = null

    val  statusLiveData = StateLiveData<RefundUploadState>()

    /**
     * The last result passed to uploadRefundCamera. handleUploadRefundFailed reads it to fill
     * image_count, and it stays null until the first upload starts.
     */
    var cameraResult: RefundCameraResult? = null

    /**
     * downloadAndSave runs a synchronous request and blocking file writes, so it runs on the IO
     * dispatcher and not on the scope's default context.
     */
    private suspend fun downloadFile(url: String, path: String): Boolean {
        return withContext(Dispatchers.IO) {
            downloadAndSave(url, path)
        }
    }

    /**
     * Each run reports exactly one outcome. A true result calls onSuccess(url), a false result
     * calls onResult(null), and any exception calls onResult(ApiResponse2(e)). With a null
     * callback the outcome is dropped.
     */
    fun downloadImage(url: String, path: String, callback: HandlerTask.Callback<String>?) {
        ViewModelScopeUtils.viewModelScope(this@H5ViewModel).launch {
            try {
                val success = downloadFile(url, path)
                if (success) {
                    callback?.onSuccess(url)
                } else {
                    callback?.onResult(null)
                }
            } catch (e: Exception) {
                callback?.onResult(ApiResponse2(e))
            }
        }
    }

    /**
     * Returns false when the response is unsuccessful or has no body. The file always goes into
     * FileCacheUtils storage under a derived name, not at path itself. For example, an empty path
     * gives the URL's hash plus ".jpg", while "a/b/c.png" gives the name that
     * FilePathUtils.getFileName extracts.
     */
    private fun downloadAndSave(url: String, path: String): Boolean {
        val response = CartHelper.patcher.commonDownload(url).execute()
        if (response.isSuccessful()) {
            val fileName = if (path.isEmpty()) {
                "${CacheKeys.hash(url)}.jpg"
            } else FilePathUtils.getFileName(path)
            val file = FileCacheUtils.getFile(fileName)
            // Creates missing cache folders so that outputStream does not fail on a directory that
            // does not exist yet.
            file.parentFile?.mkdirs()
            return response.body()?.let {
                file.outputStream().use { output ->
                    it.byteStream().copyTo(output)
                }
                // Exceptions thrown here propagate to downloadImage, which reports them through
                // onResult(ApiResponse2(e)).
                saveToMediaStore(file, fileName, "image/*")
                true
            } ?: false
        }
        return false
    }

    /**
     * 把文件保存到相册
     * 在API 29以上使用Scoped Storage
     */
    @Throws(FileNotFoundException::class)
    fun saveToMediaStore(source: File, fileName: String, mimeType: String): Uri? {
        val context = AppContext.getContext()
        val contentResolver = context.contentResolver

        val isImage = mimeType.startsWith("image/")
        val isVideo = mimeType.startsWith("video/")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //1. API 29及以上使用MediaStore
            val collection = when {
                isImage -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                isVideo -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                else -> MediaStore.Downloads.EXTERNAL_CONTENT_URI
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

                val relativePath = when {
                    isImage -> Environment.DIRECTORY_PICTURES
                    isVideo -> Environment.DIRECTORY_MOVIES
                    else -> Environment.DIRECTORY_DOWNLOADS
                }
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)

                // IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are
                // copied. The update below sets it back to 0 to publish the entry.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val uri = contentResolver.insert(collection, contentValues)
            uri?.let {
                // If openOutputStream returns null, nothing is copied, but the entry is still
                // un-pended and its URI is returned.
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    source.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                // 完成保存
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(it, contentValues, null, null)
            }
            return uri
        } else {
            //2. API 29以下 传统方式
            val directory = when {
                isImage -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                isVideo -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                else -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }

            if (!directory.exists()) {
                directory.mkdirs()
            }

            // A file with the same name already in the public folder is overwritten.
            val outputFile = File(directory, fileName)
            outputFile.outputStream().use { outputStream ->
                source.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // 通知系统图片更新
            MediaScannerConnection.scanFile(
                context,
                arrayOf(outputFile.absolutePath),
                arrayOf(mimeType),
                null
            )
            return Uri.fromFile(outputFile)
        }
    }

    /**
     * Cancelling first means a new call replaces any upload still running from an earlier call.
     * The task is invoked with this ViewModel so it can report back.
     */
    fun uploadRefundCamera(result: RefundCameraResult) {
        this.cameraResult = result
        uploadJob?.cancel()
        uploadJob = ViewModelScopeUtils.viewModelScope(this).launch {
            UploadRefundCameraTask(result, this@H5ViewModel)()
        }
    }

    /**
     * Per-upload records passed to handleUploadRefundFailed. labels are read as failed photo ids,
     * starts counts the started tasks, and durations and ends are sent as
     * completed_tasks_timestamps and executing_tasks_timestamps.
     */
    class UploadTrace {
        val labels = mutableListOf<String>()
        val starts = mutableListOf<Long>()
        val durations = mutableListOf<Long>()
        val pauses = mutableListOf<Long>()
        val ends = mutableListOf<Long>()
    }

    /**
     * 上报一次失败的上传
     * @param networkStatus 网络状态
     * @param uploadResult 上传结果
     * @param collector 上报需要统计的字段
     * @param totalDurationMs 上传总耗时
     */
    internal fun handleUploadRefundFailed(networkStatus: String?, uploadResult: MediaUploadResult, collector: UploadTrace, totalDurationMs: Long, availableBytes: Long) {
        // Runs in the ViewModel scope, and any exception while building or sending the report is
        // only printed, so a failed report does not reach the caller.
        ViewModelScopeUtils.viewModelScope(this@H5ViewModel).launch {
            try {
                // The error type comes from the first source present. A server response gives
                // ("server", code), otherwise a network error code gives ("network", code), and
                // otherwise the pair is ("network", "").
                val serverResponse = uploadResult.serverResponse
                // 取服务端或网络错误码
                val (errorType, errorCode) = serverResponse?.let {
                    "server" to it.code.toString()
                } ?: uploadResult.networkResult?.error?.code?.let {
                    "network" to it.toString()
                } ?: ("network" to "")

                // 接口异常的具体数据
                val detailsList = arrayListOf<String>()
                // 优先取服务端返回的错误信息
                serverResponse?.let {
                    // When a server response exists, only its JSON is recorded. Otherwise the
                    // network error JSON and the exception text are both added when present.
                    GsonHolder.getGson().toJson(it).let {
                        detailsList.add(it)
                    }
                } ?: run {
                    // 如果没有服务端返回的错误信息，取网络返回的错误信息
                    uploadResult.networkResult?.error?.let {
                        GsonHolder.getGson().toJson(it).let {
                            detailsList.add(it)
                        }
                    }
                    // 再取客户端的异常信息
                    uploadResult.exception?.let {
                        detailsList.add(it.toString())
                    }
                }

                // 可用磁盘空间
                if (availableBytes < 0) {
                    // A negative availableBytes marks a size that could not be read. Otherwise the
                    // value is shown in MB, so 52428800 becomes "availableSize: 50.0MB".
                    detailsList.add("availableSize: error")
                } else {
                    detailsList.add("availableSize: ${availableBytes / 1024f / 1024f}MB")
                }

                // image_count counts the cover, before, shooting and after entries that are
                // non-empty and do not start with "http". succeed_count is starts minus labels, so
                // 4 starts and 1 label give 3 succeeded and 1 failed. Empty lists are sent as
                // null.
                val info = RefundUploadFailureInfo(
                    // 网络状态可能为null
                    network_status = networkStatus,
                    error_type = errorType,
                    error_codes = errorCode,
                    image_count = cameraResult?.run { listOf(cover, before, shooting, after) }.orEmpty()
                        .count { !it.isNullOrEmpty() && !it.startsWith("http") },
                    succeed_count = collector.starts.size - collector.labels.size,
                    failed_count = collector.labels.size,
                    failed_photo_ids = collector.labels.takeIf { it.isNotEmpty() },
                    failed_details = detailsList.takeIf { it.isNotEmpty() },
                    total_duration_ms = totalDurationMs,
                    // 只有大于0的时间戳集合才赋值，避免无信息的空数据传输上报
                    started_tasks_timestamps = collector.starts.takeIf { it.isNotEmpty() },
                    paused_tasks_timestamps = collector.pauses.takeIf { it.isNotEmpty() },
                    completed_tasks_timestamps = collector.durations.takeIf { it.isNotEmpty() },
                    executing_tasks_timestamps = collector.ends.takeIf { it.isNotEmpty() },
                )

                // 上报
                reportUploadFailure(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 上报上传失败事件
     * @param info 要上报的结构体信息
     */
    fun reportUploadFailure(info: RefundUploadFailureInfo) {
        // 上报
        EventCenter.getInstance().logEvent(
            null,
            "h5_media_upload_failed",
            GsonHolder.getGson().toJson(info)
        )
    }

    /**
     * Precedence is: a null or empty networkStatus, then the server response code and message,
     * then a FileNotFoundException with low space, then the network error code.
     */
    internal fun buildUploadErrorMessage(
        result: MediaUploadResult,
        networkStatus: String?,
        availableBytes: Long
    ): String {
        return if (networkStatus.isNullOrEmpty()) {
            ColorResolver.getString(R.string.upload_error_no_network)
        } else {
            result.serverResponse?.let { response ->
                when (response.code) {
                    // Only this server code is mapped to a local string, chosen by whether
                    // networkStatus equals "wifi". Any other code uses the server message, or
                    // "error code: N" when the message is null or empty.
                    2004001 -> if (networkStatus == "wifi") {
                        ColorResolver.getString(R.string.upload_error_slow_wifi)
                    } else {
                        ColorResolver.getString(R.string.upload_error_slow_mobile)
                    }
                    else -> response.message?.takeUnless { it.isEmpty() }
                        ?: "error code: ${response.code}"
                }
            } ?: if (result.exception is FileNotFoundException && availableBytes in 0 until LOW_SPACE_THRESHOLD) {
                // Requires both a FileNotFoundException and a known available size between 0 and
                // the threshold. A negative size falls through to the network error checks.
                ColorResolver.getString(R.string.upload_error_no_space)
            } else {
                // A null code gives the server error text. Codes of 300 or more give server busy,
                // so 503 maps to busy, while 200 and other unlisted codes below 300 give the
                // unstable-network text.
                when (result.networkResult?.error?.code) {
                    null -> ColorResolver.getString(R.string.upload_error_server)
                    -10005 -> ColorResolver.getString(R.string.upload_error_no_network)
                    -10008 -> ColorResolver.getString(R.string.upload_error_invalid_time)
                    in 300..Int.MAX_VALUE -> ColorResolver.getString(R.string.upload_error_server_busy)
                    else -> ColorResolver.getString(R.string.upload_error_network_unstable)
                }
            }
        }
    }

}
