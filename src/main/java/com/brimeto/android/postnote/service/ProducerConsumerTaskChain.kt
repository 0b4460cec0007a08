/*
 * Sends each media item of a publish task through a coroutine pipeline of three stages linked by
 * channels: live-photo preparation, compression and upload. executeProducerConsumerChain creates
 * the channels, launches the stages inside one coroutineScope, and reads upload results until the
 * result channel closes. produceCompressedMedia and consumeAndUploadMedia each close their output
 * channel in a finally block, so the stage after them stops even when they fail. Compression fills
 * the first 30% of an item's progress and upload fills the rest. Upload URLs are written back onto
 * the task's items, and the first Failed result aborts the whole chain.
 */
package com.brimeto.android.postnote.service

import android.content.Context
import android.util.Log
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.media.mediapicker.pickerview.VideoConfig
import com.fd.rmconfig.RemoteConfig
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.blankj.utilcode.util.FileUtils
import unnamed.CompressedMedia
import unnamed.UploadedMedia

/**
 * 生产者-消费者模式的任务链
 * 
 * 架构说明：
 * - 每个媒体资源独立链路：压缩 → 上传
 * - 多个生产者并行处理压缩任务
 * - 压缩完成后立即启动上传（消费者）
 */
class ProducerConsumerTaskChain(
    internal val publishConfig: PublishTaskConfig,
    private val context: Context
) {
    
    companion object {
        const val TAG = "ProducerConsumerChain"
        
        const val DEFAULT_CONCURRENCY = 10        // 默认并发数
    }
    
    // 内置Live Photo提取器（懒加载）
    internal val livePhotoExtractor by lazy {
        // Built on first access, so a chain whose task has no live photos never creates an
        // extractor.
        LivePhotoExtractor(context)
    }
    
    // 上传进度报告：上传进度映射到30%~100%
    private fun reportVideoProgress(
        mediaItem: MediaItem, 
        progressCallback: (mediaId: String, progress: Float) -> Unit, 
        compressProgress: Float
    ) {
        // Maps the upload fraction p passed in by uploadVideo's callback onto the upper band of
        // the progress bar as 0.3 + 0.7p. For example, p = 0.5 gives 0.65 and p = 1.0 gives 1.0.
        if (compressProgress >= 1.0f) {
            Log.d(TAG, "${mediaItem.id}：视频上传完成")
        }
        progressCallback(mediaItem.id, 0.3f + compressProgress * 0.7f)
    }
    
    /**
     * Uses the same 0.3 + 0.7p mapping as the video variant, fed by uploadImage's callback, so
     * both media types share the 30%..100% upload band.
     */
    private fun reportImageProgress(
        mediaItem: MediaItem, 
        progressCallback: (mediaId: String, progress: Float) -> Unit, 
        uploadProgress: Float
    ) {
        if (uploadProgress >= 1.0f) {
            Log.d(TAG, "${mediaItem.id}：图片上传完成")
        }
        progressCallback(mediaItem.id, 0.3f + uploadProgress * 0.7f)
    }
    
    /**
     * 执行生产者-消费者链路
     */
    suspend fun executeProducerConsumerChain(
        task: PublishTask,
        mediaProcessor: MediaProcessor,
        mediaUploader: MediaUploader,
        fileManager: TaskFileManager,
        progressCallback: (mediaId: String, progress: Float) -> Unit = { _, _ -> }
    ): Int = coroutineScope {
        // live photos are split first; every media item then goes through compression into the upload queue
        val preProcessQueue = Channel<MediaItem>(Channel.UNLIMITED)
        // The capacity is bounded by the upload concurrency, with a minimum of 1, so compression
        // suspends on send when uploads fall behind. A configured value of 0 gives capacity 1.
        val compressedQueue = Channel<MediaItem>(publishConfig.maxConcurrentUploads.coerceAtLeast(1))
        // Unlimited, so an upload never blocks on send while the loop below is busy writing
        // results into the task.
        val uploadResultQueue = Channel<UploadResult>(Channel.UNLIMITED)
        // All three stages run concurrently as children of this scope. The function returns only
        // after every child finishes, and an exception thrown by the loop cancels them.
        launch { processLivePhotos(task, fileManager, preProcessQueue, progressCallback) }
        launch {
            CompressJob(this@ProducerConsumerTaskChain, task, preProcessQueue, mediaProcessor, fileManager,
                compressedQueue, progressCallback)(this)
        }
        launch {
            UploadJob(this@ProducerConsumerTaskChain, compressedQueue, mediaUploader, uploadResultQueue,
                progressCallback)(this)
        }
        // each upload's address goes onto the task's media item that the post body reads
        var uploaded = 0
        // Ends only when the upload stage closes uploadResultQueue.
        for (result in uploadResultQueue) {
            when (result) {
                is UploadResult.Success -> synchronized(task) {
                    task.mediaItems.firstOrNull { it.id == result.mediaId }?.let {
                        it.uploadedUrl = result.uploadedMedia.url
                        it.uploadedRelativeUrl = result.uploadedMedia.relativeUrl
                    }
                    uploaded++
                }
                is UploadResult.Failed -> throw MediaUploadException(result.error)
            }
        }
        // Counts only Success results. Items that compression dropped produce no result at all, so
        // they are not counted.
        uploaded
    }
    
    
    /**
     * Live Photo处理流程（独立路径）
     */
    internal suspend fun processLivePhotos(
        task: PublishTask,
        fileManager: TaskFileManager,
        outputQueue: SendChannel<MediaItem>,
        progressCallback: (mediaId: String, progress: Float) -> Unit
    ) = coroutineScope {
        // Delegates to the processLivePhotos overload that takes the chain itself as its first
        // argument.
        processLivePhotos(this@ProducerConsumerTaskChain, task, fileManager, outputQueue)
    }
    
    /**
     * 生产者：压缩媒体资源
     * 从inputQueue读取原始媒体，压缩后输出到outputQueue
     * 使用flatMapMerge控制压缩并发数
     */
    internal suspend fun produceCompressedMedia(
        task: PublishTask,
        inputQueue: ReceiveChannel<MediaItem>,
        mediaProcessor: MediaProcessor,
        fileManager: TaskFileManager,
        outputQueue: SendChannel<MediaItem>,
        progressCallback: (mediaId: String, progress: Float) -> Unit
    ): Int = coroutineScope {
        try {
            // Used as the flatMapMerge concurrency as it stands. Unlike the upload concurrency, it
            // is not coerced to at least 1.
            val compressionConcurrency = publishConfig.maxConcurrentMediaProcess
            Log.d(TAG, "🏭 压缩生产者启动，并发数: $compressionConcurrency")
            
            // 使用flatMapMerge控制压缩并发，压缩完成后自动加入上传队列
            inputQueue.consumeAsFlow()
                .flatMapMerge(compressionConcurrency) { mediaItem ->
                    flow {
                        // Compression progress c is scaled to 0.3c, so c = 0.5 shows as 0.15
                        // overall.
                        val compressedItem = compressMediaItem(
                            task.id, mediaItem, mediaProcessor, fileManager
                        ) { progress ->
                            progressCallback(mediaItem.id, progress * 0.3f) // 压缩进度占30%
                        }
                        // A null result is emitted too and is then dropped in collect below.
                        emit(compressedItem)
                    }
                }
                .flowOn(Dispatchers.Default) // CPU密集型任务
                .collect { compressedItem ->
                    if (compressedItem != null) {
                        // Suspends while compressedQueue is full, which throttles compression to
                        // the pace of the uploads.
                        outputQueue.send(compressedItem)
                    }
                }
            
            Log.d(TAG, "🏁 压缩生产者完成")
        } finally {
            // Runs on success, failure and cancellation alike, so the upload consumer's
            // consumeAsFlow always completes.
            outputQueue.close()
            Log.d(TAG, "🔒 压缩队列已关闭")
        }
    }
    
    // ==================== 工具函数 ====================
    
    /**
     * 移除文件扩展名（没有扩展名时返回空字符串）
     */
    private fun stripExtension(filePath: String): String {
        // Strips only the last extension. For example, "a/b.mp4" gives "a/b", while "a/b" has no
        // dot and gives "".
        return filePath.substringBeforeLast('.', "")
    }
    
    /**
     * 检查视频大小是否超过配置的限制
     * @param videoPath 视频文件路径
     * @return Pair<Boolean, Int> - 第一个值表示是否未超过限制，第二个值表示限制的MB数（路径为空时为字节数）
     */
    fun checkVideoSizeLimit(videoPath: String?): Pair<Boolean, Int> {
        // With no path, the second value is 52428800 (50 × 1024 × 1024), a byte count. Every other
        // return gives megabytes.
        if (videoPath.isNullOrEmpty()) {
            return Pair(false, 50 * 1024 * 1024) // 默认限制50MB
        }
        
        // 获取远程配置中的最大视频大小限制
        val videoConfig = RemoteConfig.getConfigValue("note.videoupload.config") ?: ""
        // When the config is missing, Gson receives "" and returns null, so the 50 MB default
        // applies. Malformed JSON throws instead.
        val config = GsonHolder.getGson().fromJson<VideoConfig>(videoConfig, object : TypeToken<VideoConfig>() {}.type)
        val maxSizeMb = if (config != null && config.maxSizeMb > 0) config.maxSizeMb else 50 // 默认50MB
        // For example, a configured 100 MB gives 104857600 bytes.
        val maxSizeBytes = 1024 * 1024 * maxSizeMb // 转换为字节
        
        // The comparison is strict, so a file of exactly the limit counts as over it and goes
        // through compression.
        return Pair(FileUtils.getFileLength(videoPath) < maxSizeBytes, maxSizeMb)
    }
    
    /**
     * 判断错误是否可重试
     */
    private fun isRetryableError(error: Exception): Boolean {
        // A null message becomes "", which matches no keyword, so that error is never retried.
        val errorMessage = error.message?.lowercase() ?: ""
        
        return when {
            errorMessage.contains("network") -> true
            errorMessage.contains("timeout") -> true
            errorMessage.contains("connection") -> true
            errorMessage.contains("socket") -> true
            // Requires a "5" anywhere plus "server". For example, "server returned 503" qualifies.
            errorMessage.contains("5") && errorMessage.contains("server") -> true // 5xx错误
            errorMessage.contains("temporary") -> true
            errorMessage.contains("retry") -> true
            else -> false
        }
    }
    
    // ==================== 媒体处理工具方法 ====================
    
    /**
     * 判断是否为HTTP网络直链
     */
    internal fun isHttpUrl(url: String?): Boolean {
        // Any string that starts with "http" matches, including "https".
        return url?.startsWith("http") == true
    }
    
    /**
     * 获取上传的源URL
     * 优先使用原始网络直链，其次使用已上传的URL
     */
    internal fun resolveSourceUrl(mediaItem: MediaItem): String? {
        // A network original takes precedence over an uploaded URL. When neither is an http link,
        // the result is null.
        return when {
            isHttpUrl(mediaItem.originalPath) -> mediaItem.originalPath
            isHttpUrl(mediaItem.uploadedUrl) -> mediaItem.uploadedUrl
            else -> null
        }
    }
    
    
    /**
     * 压缩单个媒体项
     */
    internal suspend fun compressMediaItem(
        taskId: String,
        mediaItem: MediaItem,
        mediaProcessor: MediaProcessor,
        fileManager: TaskFileManager,
        progressCallback: (progress: Float) -> Unit
    ): MediaItem? {
        
        // The when is used as an expression, so MediaType has exactly the IMAGE and VIDEO cases
        // handled here.
        return when (mediaItem.type) {
            MediaType.IMAGE -> {
                // 如果是网络直链，直接返回
                if (mediaItem.originalPath.startsWith("http")) {
                    // Reports completion at once and stores the link as uploadedUrl, so
                    // uploadWithRetry skips the network upload for this item.
                    progressCallback(1f)
                    // 直接设置为已上传
                    mediaItem.copy(uploadedUrl = mediaItem.originalPath)
                } else {
                    val sourceFile = fileManager.findSourceFile(taskId, mediaItem)
                    if (sourceFile != null) {
                        // The processor reads the located local file instead of the stored path,
                        // and the returned item keeps that local path as originalPath.
                        val outputPath = fileManager.compressedImagePath(taskId, mediaItem.id)
                        // 创建指向本地源文件的sourceMedia副本
                        val sourceMedia = mediaItem.copy(originalPath = sourceFile.absolutePath)
                        val compressedPath = mediaProcessor.compressImage(sourceMedia, outputPath, progressCallback)
                        // Forces the final 1.0 even if the processor never reported it, so the bar
                        // reaches the 30% mark.
                        progressCallback(1f)
                        mediaItem.copy(
                            originalPath = sourceFile.absolutePath,
                            compressedPath = compressedPath
                        )
                    } else {
                        Log.e(TAG, "Image file not found: ${mediaItem.originalPath}")
                        // A null result is dropped by produceCompressedMedia, so the item never
                        // reaches upload and yields no result.
                        null
                    }
                }
            }
            MediaType.VIDEO -> {
                // 如果是网络直链，直接返回
                if (mediaItem.originalPath.startsWith("http")) {
                    progressCallback(1f)
                    // 直接设置为已上传
                    mediaItem.copy(uploadedUrl = mediaItem.originalPath)
                } else {
                    val sourceFile = fileManager.findSourceFile(taskId, mediaItem)
                    if (sourceFile != null) {
                        val originalPath = sourceFile.absolutePath
                        val compressedPath = fileManager.compressedVideoPath(taskId, mediaItem.id)
                        // 检查视频大小限制
                        val compressedFile = File(compressedPath)
                        // The size check chooses between two routes. With a 50 MB limit, a 30 MB
                        // file is copied or reused unchanged, while an 80 MB file is transcoded.
                        val (isWithinLimit, _) = checkVideoSizeLimit(originalPath)
                        
                        if (isWithinLimit) {
                            // 如果视频大小不超过限制，直接复制原文件
                            progressCallback(1f)
                            // When the copy fails, the item is dropped like a missing source.
                            if(fileManager.copyFileOrReuse(sourceFile, compressedFile)){
                                mediaItem.copy(
                                    originalPath = originalPath,
                                    compressedPath = compressedFile.absolutePath
                                )
                            }else{
                                Log.e(TAG, "Video file not found: ${originalPath}")
                                null
                            }
                        } else {
                            // 如果超过限制，进行压缩
                            val sourceMedia = mediaItem.copy(originalPath = originalPath)
                            // compressVideoTo may return a path other than compressedPath, and the
                            // returned path is the one stored.
                            val finalCompressedPath = mediaProcessor.compressVideoTo(sourceMedia, compressedPath) { progress ->
                                forwardProgress(progressCallback, progress)
                            }
                            progressCallback(1f)
                            mediaItem.copy(
                                originalPath = originalPath,
                                compressedPath = finalCompressedPath
                            )
                        }
                    } else {
                        Log.e(TAG, "Video file not found: ${mediaItem.originalPath}")
                        null
                    }
                }
            }
        }
    }
    
    /**
     * Passes progress through unscaled. The caller's callback already applies the 0.3 factor.
     */
    private fun forwardProgress(progressCallback: (progress: Float) -> Unit, progress: Float) {
        progressCallback(progress)
    }
    
    
    /**
     * 消费者：上传媒体资源
     * 从通道接收已压缩的媒体并上传
     * 使用flatMapMerge控制上传并发数
     */
    internal suspend fun consumeAndUploadMedia(
        inputQueue: ReceiveChannel<MediaItem>,
        mediaUploader: MediaUploader,
        resultQueue: SendChannel<UploadResult>,
        maxRetry: Int,
        progressCallback: (mediaId: String, progress: Float) -> Unit
    ): Int = coroutineScope {
        // resultQueue is closed in finally, so the result loop in executeProducerConsumerChain
        // ends even when this stage fails or is cancelled.
        try {
            // 从配置获取上传并发数（至少为1）
            val uploadConcurrency = publishConfig.maxConcurrentUploads.coerceAtLeast(1)
            Log.d(TAG, "🚚 上传消费者启动，并发数: $uploadConcurrency")
            
            // 使用flatMapMerge控制上传并发
            inputQueue.consumeAsFlow()
                .flatMapMerge(uploadConcurrency) { mediaItem ->
                    flow {
                        // uploadWithRetry turns Exceptions into Failed results. Anything still
                        // thrown from this inner flow is swallowed by catch, so that item emits no
                        // result while the others continue.
                        val result = uploadWithRetry(
                            mediaItem, mediaUploader, maxRetry, progressCallback
                        )
                        emit(result)
                    }.catch { error ->
                        // catch错误仅用于日志记录，不发送Failed结果
                        Log.e(TAG, "❌ 上传任务失败: ${mediaItem.id} - ${error.message}")
                    }
                }
                .flowOn(Dispatchers.IO) // IO密集型任务
                .collect { uploadResult ->
                    resultQueue.send(uploadResult)
                }
            
            Log.d(TAG, "🏁 上传消费者完成")
        } finally {
            // 确保resultQueue总是被关闭
            resultQueue.close()
            Log.d(TAG, "🔒 上传结果队列已关闭")
        }
    }
    
    /**
     * 上传单个媒体项（带重试机制）
     */
    internal suspend fun uploadWithRetry(
        mediaItem: MediaItem,
        mediaUploader: MediaUploader,
        maxRetry: Int,
        progressCallback: (mediaId: String, progress: Float) -> Unit
    ): UploadResult {
        
        var lastError: Exception? = null
        // The loop allows maxRetry + 1 attempts in total, so maxRetry = 2 allows up to 3 attempts.
        var retryCount = 0
        
        while (retryCount <= maxRetry) {
            try {
                Log.d(TAG, "📡 上传尝试 ${retryCount + 1}/${maxRetry + 1}: ${mediaItem.id}")
                // The status is set on the item received from the compressed queue.
                mediaItem.status = MediaProcessStatus.UPLOADING
                
                val uploadedMedia = when (mediaItem.type) {
                    MediaType.IMAGE -> {
                        Log.d(TAG, "开始上传图片...")
                        val uploadedUrl = mediaItem.uploadedUrl
                        // An http uploadedUrl comes from compressMediaItem for network originals
                        // and is reused without uploading.
                        if (!uploadedUrl.isNullOrEmpty() && isHttpUrl(uploadedUrl)) {
                            // 已经是网络直链，跳过上传
                            UploadedMedia(
                                mediaId = mediaItem.id,
                                url = uploadedUrl
                            )
                        } else {
                            // 上传压缩后的文件
                            val compressedPath = mediaItem.compressedPath!!
                            // Relies on compressMediaItem having set compressedPath for local
                            // files. When it is null, the !! throws and the catch below handles it
                            // like any other upload error.
                            val imgResult = mediaUploader.uploadImage(compressedPath, { progress ->
                                reportImageProgress(mediaItem, progressCallback, progress)
                            })
                            UploadedMedia(
                                mediaId = mediaItem.id,
                                url = imgResult.absoluteUrl
                            )
                        }
                    }
                    MediaType.VIDEO -> {
                        Log.d(TAG, "开始上传视频...")
                        val uploadedUrl = mediaItem.uploadedUrl
                        if (!uploadedUrl.isNullOrEmpty() && isHttpUrl(uploadedUrl)) {
                            // 已经是网络直链，跳过上传
                            UploadedMedia(
                                mediaId = mediaItem.id,
                                url = uploadedUrl
                            )
                        } else {
                            // 上传压缩后的文件
                            val compressedPath = mediaItem.compressedPath!!
                            val videoResult = mediaUploader.uploadVideo(compressedPath, { progress ->
                                reportVideoProgress(mediaItem, progressCallback, progress)
                            })
                            // Only the video result carries relativeUrl, which
                            // executeProducerConsumerChain copies to the task item.
                            UploadedMedia(
                                mediaId = mediaItem.id,
                                url = videoResult.absoluteUrl,
                                relativeUrl = videoResult.relativeUrl
                            )
                        }
                    }
                }
                
                // 直接返回上传结果
                return UploadResult.Success(mediaItem.id, uploadedMedia)
                
            } catch (e: Exception) {
                lastError = e
                // Counts the failed attempt before the retry check, so with maxRetry = 1 a second
                // failure makes retryCount 2 and ends the loop.
                retryCount++
                
                mediaItem.status = MediaProcessStatus.FAILED
                
                // 判断是否应该重试
                val shouldRetry = isRetryableError(e) && retryCount <= maxRetry
                
                Log.w(TAG, "⚠️ 上传失败 ($retryCount/${maxRetry + 1}): ${mediaItem.id} - ${e.message}")
                
                if (!shouldRetry) {
                    // A non-retryable error ends the loop at once. Its retryable flag is computed
                    // again for the Failed result below.
                    break
                }
                
                // Waits 1000 ms per retry, capped at 5000 ms. Retry 1 waits 1000 ms, retry 3 waits
                // 3000 ms, and retry 7 waits 5000 ms.
                val delayMs = (retryCount * 1000).coerceAtMost(5000) // 最多等待5秒
                Log.d(TAG, "⏳ 等待 ${delayMs}ms 后重试: ${mediaItem.id}")
                delay(delayMs.toLong())
            }
        }
        
        // 返回失败结果
        return UploadResult.Failed(
            mediaItem.id, 
            lastError?.message ?: "Unknown error",
            lastError?.let { isRetryableError(it) } ?: false
        )
    }
    
    /**
     * 上传结果封装类
     */
    sealed class UploadResult {
        /**
         * Success carries the uploaded addresses for the item with that mediaId.
         */
        data class Success(val mediaId: String, val uploadedMedia: UploadedMedia) : UploadResult()
        /**
         * executeProducerConsumerChain reads only error. mediaId and retryable are extra
         * information for other readers.
         */
        data class Failed(val mediaId: String, val error: String, val retryable: Boolean) : UploadResult()
    }
    
    // ==================== 文件路径管理 ====================
        
    /**
     * 查找缓存目录中的视频封面文件
     */
    private fun findCachedCoverPath(mediaId: String, cacheDir: String): String? {
        // Looks for "<mediaId>_cover.jpg" directly in cacheDir and returns its path only if that
        // file exists.
        val coverFile = File(cacheDir, "${mediaId}_cover.jpg")
        return if (coverFile.exists()) {
            coverFile.absolutePath
        } else {
            null
        }
    }
    
    
    /**
     * 上传项生成
     */
    internal fun buildUploadItem(fileManager: TaskFileManager, taskId: String, mediaItem: MediaItem): CompressedMedia? {
        // Returns null when no compressed file is found for the item or when the file fails the
        // type check below.
        val actualFile = fileManager.findCompressedFile(taskId, mediaItem)
        if (actualFile == null) {
            return null
        }

        
        // 验证文件有效性
        val isValidFile = when (mediaItem.type) {
            // Each media type is validated by the file manager's matching check.
            MediaType.IMAGE -> fileManager.isValidImage(actualFile)
            MediaType.VIDEO -> fileManager.isValidVideo(actualFile)
        }
        
        if (!isValidFile) {
            return null
        }

        
        // 处理封面路径
        val finalCoverPath = when (mediaItem.type) {
            MediaType.IMAGE -> {
                // An image keeps its coverUrl as it is, which may be null.
                mediaItem.coverUrl
            }
            MediaType.VIDEO -> {
                // 查找封面文件，找不到时使用已设置的路径
                val coverFile = fileManager.findCoverFile(taskId, mediaItem.coverUrl)
                coverFile?.absolutePath ?: mediaItem.coverUrl
            }
        }
        
        // 构造UploadItem
        return CompressedMedia(
            compressedPath = actualFile.absolutePath,
            coverUrl = finalCoverPath,
            mediaType = mediaItem.type
        )

    }
}
