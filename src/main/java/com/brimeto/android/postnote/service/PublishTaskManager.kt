/*
 * Keeps the in-memory table of note publishing tasks and drives each one through media processing,
 * upload and the note post call. It reports progress through both a shared flow and registered
 * listeners. submitTask stores the task and launches processTask on the manager's scope;
 * processTask runs the producer-consumer chain, builds the request body from uploaded URLs, posts
 * it and schedules cleanup. submitOnlyUploadTask does the same work without posting. Most status
 * and progress changes go through updateTaskAndEmit, which mutates the task held in the tasks map.
 * On startup, recoverUnfinishedTasks reloads saved tasks, rechecks their media files, marks the
 * kept ones FAILED and deletes directories of tasks the map no longer holds.
 */
package com.brimeto.android.postnote.service

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.fd.mod.itemdetail.R
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.MediaImageItem
import com.brimeto.android.postnote.data.NotePostBody
import com.brimeto.android.postnote.data.Video
import com.brimeto.android.postnote.net.NotePostApi
import com.brimeto.android.view.Toaster
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.LocaleTagUtils
import unnamed.PublishListener
import unnamed.isTerminal

/**
 * One tasks map, one coroutine scope and one listener list are shared by every entry point. Calls
 * arrive on the caller's thread, on Dispatchers.Default or on Main, so the map is concurrent and
 * the listener list is locked.
 */
class PublishTaskManager(
    private val context: Context,
    private val fileManager: TaskFileManager
) {

    // 配置管理器
    private val configManager = DynamicConfigManager(context)

    // 当前配置
    @Volatile
    private var config = configManager.loadConfig()

    // 当前执行任务数
    internal val executingCount = AtomicInteger(0)

    /**
     * Keyed by task id. Put and remove happen from many coroutines at once.
     */
    private val tasks = ConcurrentHashMap<String, PublishTask>()

    /**
     * 任务更新流
     */
    val taskUpdates = MutableSharedFlow<PublishTask>(
        replay = 0,
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * SupervisorJob keeps one failing task coroutine from cancelling the others. shutdown cancels
     * the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val mediaProcessor = MediaProcessor(context)
    private val mediaUploader = MediaUploader(context)

    // 简化的笔记发布API
    private val notePostApi: NotePostApi by lazy {
        // Resolved on the first note post, not at construction.
        ServiceProvider.getService(NotePostApi::class.java)
    }
    private val resources: Resources by lazy {
        LocaleTagUtils.getResources()
    }

    // 任务状态监听器列表
    private val taskListeners = mutableListOf<PublishListener>()

    /**
     * 添加任务状态改变监听器
     */
    fun addTaskListener(listener: PublishListener) {
        // Duplicates are ignored, so a listener is called once per event.
        synchronized(taskListeners) {
            if (!taskListeners.contains(listener)) {
                taskListeners.add(listener)
                Log.d(TAG, "Task change listener added, total: ${taskListeners.size}")
            }
        }
    }

    /**
     * 移除任务状态改变监听器
     */
    fun removeTaskListener(listener: PublishListener) {
        synchronized(taskListeners) {
            taskListeners.remove(listener)
            Log.d(TAG, "Task change listener removed, total: ${taskListeners.size}")
        }
    }

    /**
     * 清除所有监听器
     */
    fun clearTaskListeners() {
        synchronized(taskListeners) {
            taskListeners.clear()
            Log.d(TAG, "All task change listeners cleared")
        }
    }

    /**
     * 检查任务是否可以恢复重试
     */
    private fun canRecoverTask(task: PublishTask): Boolean {
        // Returns false when the status is terminal, the retry count has reached MAX_RETRY_COUNT,
        // or the task is older than 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms. It then walks every
        // media item and repairs its paths in place. Items stay mutated even if a later item
        // rejects the task. Any exception during the checks also yields false.
        return try {
            // 1. 检查任务基本条件
            if (task.status.isTerminal ||
                task.retryCount >= MAX_RETRY_COUNT ||
                System.currentTimeMillis() - task.createdAt > 3 * 24 * 60 * 60 * 1000
            ) { // 超过三天
                Log.w(
                    TAG,
                    " ${task.id}, status=${task.status}；tryCount:${task.retryCount}; task.createdAt: ${task.createdAt}"
                )
                return false
            }

            // 2. 检查媒体文件完整性
            for (mediaItem in task.mediaItems) {
                // 检查源文件
                val sourceFile = fileManager.findSourceFile(task.id, mediaItem)
                // A source copy found in the task's storage takes priority. Both paths point at
                // it, so the compressed-file check below validates that copy, and a video's cover
                // is re-pointed to its stored file when one exists.
                if (sourceFile != null) {
                    mediaItem.compressedPath = sourceFile.absolutePath
                    mediaItem.originalPath = sourceFile.absolutePath
                    if (mediaItem.type == MediaType.VIDEO) {
                        val coverFile = fileManager.findCoverFile(task.id, mediaItem.coverUrl)
                        if (coverFile != null) {
                            mediaItem.coverUrl = coverFile.absolutePath
                        }
                    }
                }
                // A compressed file cannot be trusted if it is missing or its item had not
                // finished compressing. The item is then reset to PENDING with its compressed path
                // and cover cleared.
                mediaItem.compressedPath?.let { compressedPath ->
                    val compressedFile = File(compressedPath)
                    // 未开始压缩状态下不能判断生成文件是否有效
                    if (!compressedFile.exists() || mediaItem.status == MediaProcessStatus.PENDING || mediaItem.status == MediaProcessStatus.COMPRESSING) {
                        Log.w(
                            TAG,
                            "压缩文件不存在或状态异常，重置: ${mediaItem.id}, status=${mediaItem.status}"
                        )
                        mediaItem.compressedPath = null
                        mediaItem.coverUrl = null
                        mediaItem.status = MediaProcessStatus.PENDING
                    } else {
                        val isValid = when (mediaItem.type) {
                            MediaType.IMAGE -> fileManager.isValidImage(compressedFile)
                            MediaType.VIDEO -> {
                                val coverFile = mediaItem.coverUrl
                                    ?.let(::File)
                                    ?.takeIf { it.exists() }
                                val videoValid = fileManager.isValidVideo(compressedFile)
                                // A missing cover file does not fail the video; only an existing
                                // cover that fails isValidImage does.
                                val coverValid = coverFile?.let(fileManager::isValidImage) ?: true
                                videoValid && coverValid
                            }
                        }
                        if (!isValid) {
                            Log.w(TAG, "压缩文件不完整，重置路径: ${mediaItem.id}")
                            mediaItem.compressedPath = null
                            mediaItem.coverUrl = null
                            mediaItem.status = MediaProcessStatus.PENDING
                        }
                    }
                }
                // Items left without a compressed file need a readable source file. One unreadable
                // item rejects the whole task.
                if (mediaItem.compressedPath.isNullOrEmpty()) {
                    //没有压缩资源的，先判断源文件是否有效
                    val originalFile = fileManager.findSourceFile(task.id, mediaItem)
                        ?: File(mediaItem.originalPath)
                    if (!originalFile.exists() || !originalFile.canRead()) {
                        Log.w(TAG, "Media file not accessible: ${mediaItem.originalPath}")
                        return false
                    }
                }
            }

            true
        } catch (e: Exception) {
            Log.e(TAG, "Task validation error", e)
            false
        }
    }

    /**
     * 构建发布请求Body
     */
    private fun buildNotePostBody(task: PublishTask): NotePostBody {
        // 从MediaItem提取URL
        val uplImgUrl = task.mediaItems
            .filter { it.type == MediaType.IMAGE && !it.uploadedUrl.isNullOrEmpty() }
            .map { it.uploadedUrl!! }


        // 视频
        val videoUrl = task.mediaItems.firstOrNull { it.type == MediaType.VIDEO && !it.uploadedUrl.isNullOrEmpty() && it.parentMediaId.isNullOrEmpty() }?.let { mediaItem ->
            val coverImage = task.mediaItems
                .firstOrNull { it.type == MediaType.IMAGE && !it.uploadedUrl.isNullOrEmpty() }
            // Uses the first top-level video with an uploaded URL. Its cover is the first uploaded
            // image at any level, else the video's own cover if that is already an http URL, else
            // empty. The video path sent is the relative form from resolveUploadPath.
            Video(
                resolveUploadPath(mediaItem.uploadedRelativeUrl, mediaItem.uploadedUrl),
                mediaItem.width,
                mediaItem.height,
                MediaUploadScene.NOTE_VIDEO.sceneId.toInt(),
                coverImage?.uploadedUrl ?: mediaItem.coverUrl?.takeIf { it.startsWith("http") } ?: ""
            )
        }

        // mediaImageList is filled only when no video entry was built, with one entry per
        // top-level image. An image with a subMediaList becomes type 1, holding the uploaded cover
        // image and video whose ids appear in that list. For example, a list holding an uploaded
        // image a and an uploaded video b gives MediaImageItem(1, a's URL, b's URL). Other images
        // become type 0 with their own URL.
        val uplVdoAndImgUrl = mutableListOf<MediaImageItem>()
        if (videoUrl == null) {
            // 视频文件没有封面图
            val imgMediaItem =
                task.mediaItems.filter { it.type == MediaType.IMAGE && it.parentMediaId.isNullOrEmpty() }
            imgMediaItem.forEach { imgMediaItem ->

                if (!imgMediaItem.subMediaList.isNullOrEmpty()) {
                    // 添加，取消/修改
                    // cover
                    val coverImgUrl = task.mediaItems.firstOrNull {
                        it.type == MediaType.IMAGE && !it.uploadedUrl.isNullOrEmpty() && imgMediaItem.subMediaList!!.contains(
                            it.id
                        )
                    }
                    // video
                    val videoUrl = task.mediaItems.firstOrNull {
                        it.type == MediaType.VIDEO && !it.uploadedUrl.isNullOrEmpty() && imgMediaItem.subMediaList!!.contains(
                            it.id
                        )
                    }

                    uplVdoAndImgUrl.add(
                        MediaImageItem(
                            1,
                            coverImgUrl?.uploadedUrl,
                            videoUrl?.uploadedUrl
                        )
                    )
                } else {
                    // 默认，手动添加的图片
                    uplVdoAndImgUrl.add(
                        MediaImageItem(
                            0,
                            imgMediaItem.uploadedUrl,
                            null
                        )
                    )
                }
            }
        }

        // Only uploaded URLs and task fields are read, so this must run after processing has
        // filled uploadedUrl. imageList holds every uploaded image, child images included.
        return NotePostBody(
            itemIdForPosting = null,
            // 方式一、服务器视频处理中，转码之后，填充该字段
            video = videoUrl,
            // 方式二、多张图片
            imageList = ArrayList(uplImgUrl),
            title = "",
            // 用户输入的note内容
            description = task.content,
            // 【二选一】我们拉取的图片（其中一种模板）
            feedId = task.feedId,
            // 【选填】在创作者中心用户选择的位置
            address = task.address,
            // 【选填】模板ID
            templateId = task.templateId,
            // 【方式二-三选一】拍摄以及相册中选择的图片，通过我们的服务器保存之后，需要填充该字段
            mediaImageList = uplVdoAndImgUrl,
            // 【方式三-三选一】AI生图，我们只存储AIGC_ID
            sourceCommentId = task.sourceCommentId
        )
    }

    /**
     * 取消所有任务
     */
    fun cancelAllTasks() {
        // Each task goes through cancelTask, so each is removed and its files deleted without the
        // usual delay.
        tasks.forEach { _, task ->
            cancelTask(task.id)
        }
    }

    /**
     * 取消指定任务
     */
    fun cancelTask(taskId: String) {
        // Unknown ids are ignored. The CANCELLED update runs in its own coroutine, and an
        // immediate cleanup is launched that removes the task from the map and deletes its files.
        tasks[taskId]?.let { task ->
            scope.launch {
                updateTaskAndEmit(taskId) { task -> task.updateStatus(PublishTaskStatus.CANCELLED, task.progress, "任务已取消") }
            }
            Log.d(TAG, "Task cancelled: $taskId")

            // 取消后清理
            scheduleTaskCleanup(taskId, true)
        }
    }

    /**
     * 清理无效任务
     */
    private fun cleanInvalidateTasks(invalidateTasks: List<PublishTask>) {
        // 批量清理无效任务
        scope.launch {
            // 清理其他MediaItem相关目录
            val allActiveTasks = tasks.keys.toSet()
            // Every task directory name is compared with the ids in the map at this moment.
            // Recovery never puts invalid tasks into the map, so their directories are deleted
            // here along with any orphan directory.
            val file = TaskFileManager.getTaskDir(context)

            // 遍历GenerateImage目录下的所有子目录（taskId目录）
            val allTaskDirs = file.listFiles() ?: return@launch
            // listFiles returns null when the task root is absent or unreadable; the coroutine
            // then ends without cleaning or removing anything.
            for (taskDir in allTaskDirs) {
                // 跳过文件（只处理目录）
                if (!taskDir.isDirectory) {
                    continue
                }

                // 获取目录名，即潜在的taskId
                val dirName = taskDir.name
                val candidateTaskId = dirName

                // 如果该目录对应的taskId不在活跃任务中，则清理
                if (candidateTaskId !in allActiveTasks) {
                    fileManager.cleanupTaskFiles(candidateTaskId)
                    continue
                }
            }
            // For tasks the map never held, this removal changes nothing.
            invalidateTasks.forEach { task ->
                tasks.remove(task.id)
            }
        }
    }

    /**
     * 清理过期任务
     */
    private suspend fun cleanupExpiredTasks() {

        // A task expires once it has a final status and its updatedAt is more than EXPIRE_DELAY_MS
        // (5000 ms) in the past. Removing it also deletes its files; the file manager then sweeps
        // the disk on its own.
        val currentTime = System.currentTimeMillis()
        // 清理内存中的过期任务
        val expiredTasks = tasks.values.filter {
            it.isFinalStatus() && currentTime - it.updatedAt > EXPIRE_DELAY_MS
        }
        expiredTasks.forEach { task ->
            cleanupTask(task.id)
        }

        // 清理磁盘上的过期文件
        fileManager.cleanupExpiredTasks()
    }

    /**
     * 清理单个任务
     */
    internal suspend fun cleanupTask(taskId: String) {
        // The map entry goes first, then the files. This method does not rewrite the saved task
        // list; that happens on the next persistTasks.
        tasks.remove(taskId)
        fileManager.cleanupTaskFiles(taskId)
        Log.d(TAG, "Task cleaned up: $taskId")
    }

    // 只有视频而没有图片时，把视频封面作为图片加入任务
    private fun ensureVideoCover(task: PublishTask) {
        // Acts only when a top-level video exists and no top-level image does.
        val videoItem = task.mediaItems.firstOrNull {
            it.type == MediaType.VIDEO && (it.parentMediaId.isNullOrEmpty())
        } ?: return

        val imageItem = task.mediaItems.any {
            it.type == MediaType.IMAGE && (it.parentMediaId.isNullOrEmpty())
        }
        if (imageItem) {
            return
        }

        var uplUrl = videoItem.coverUrl
        // A cover that is not an http URL is treated as a local path, so the uploaded-cover branch
        // below is skipped.
        if (uplUrl != null && !uplUrl.startsWith("http")) {
            uplUrl = null
        }

        if (!uplUrl.isNullOrEmpty()) {
            // An already uploaded cover is added with uploadedUrl set, and nothing else changes.
            task.mediaItems = task.mediaItems + MediaItem(
                type = MediaType.IMAGE,
                originalPath = uplUrl,
                uploadedUrl = uplUrl,
                width = videoItem.width,
                height = videoItem.height
            )
            return
        }

        // Otherwise a cover file stored for the task is preferred over the recorded path. The
        // added image carries that path as compressedPath, and the video's coverUrl is re-pointed
        // to the same path.
        val coverFile = fileManager.findCoverFile(task.id, videoItem.coverUrl)
        val coverPath = coverFile?.absolutePath ?: videoItem.coverUrl?.takeIf { it.isNotBlank() }
        if (!coverPath.isNullOrBlank()) {
            task.mediaItems = task.mediaItems + MediaItem(
                type = MediaType.IMAGE,
                originalPath = coverPath,
                compressedPath = coverPath,
                width = videoItem.width,
                height = videoItem.height
            )
            videoItem.coverUrl = coverPath
        } else {
            Log.w(TAG, "Video cover missing for task: ${task.id}")
        }
    }

    /**
     * 获取未完成的任务
     */
    fun getUnfinishedTasks(): List<PublishTask> {
        // Iterates the concurrent map's values, so tasks added or removed during the call may or
        // may not be reflected.
        return tasks.values.filter { !it.isFinalStatus() }
    }

    /**
     * 获取所有任务
     */
    fun getAllTasks(): List<PublishTask> {
        return tasks.values.toList()
    }

    /**
     * 获取已完成的任务
     */
    fun getFinishedTasks(): List<PublishTask> {
        return tasks.values.filter { it.isFinalStatus() }
    }

    val taskFileManagerProperty: TaskFileManager
        get() = fileManager

    /**
     * 获取状态摘要（调试用）
     */
    fun getStatusSummary(): String {
        val unfinished = getUnfinishedTasks().size
        return "Active tasks: $unfinished/${tasks.size}, Currently executing: ${executingCount.get()}/1"
    }

    /**
     * 根据ID获取任务
     */
    fun getTask(taskId: String): PublishTask? {
        return tasks[taskId]
    }


    /**
     * 通知任务结束
     */
    private fun notifyTaskComplete(task: PublishTask, isSuccess: Boolean) {
        // Listeners are copied under the lock and called later on the main thread. A listener
        // added or removed during dispatch does not affect this round, and callbacks never run
        // while holding the lock. The other notify methods below use the same pattern.
        val listenersCopy: List<PublishListener>
        synchronized(taskListeners) {
            listenersCopy = taskListeners.toList()
        }

        scope.launch(Dispatchers.Main) {
            listenersCopy.forEach { listener ->
                listener.onFinished(task, isSuccess)
            }
        }
    }

    /**
     * Called from the failure branches after the task's status has been set. It carries the same
     * message passed to Toaster.
     */
    private fun notifyTaskFail(task: PublishTask, errorMessage: String) {
        val listenersCopy: List<PublishListener>
        synchronized(taskListeners) {
            listenersCopy = taskListeners.toList()
        }

        scope.launch(Dispatchers.Main) {
            listenersCopy.forEach { listener ->
                listener.onError(task, errorMessage)
            }
        }
    }

    /**
     * Fires for every media progress callback, after updateMediaItemProgress has updated the task
     * status.
     */
    private fun notifyTaskProcess(task: PublishTask, progress: Float, currentStep: String) {
        val listenersCopy: List<PublishListener>
        synchronized(taskListeners) {
            listenersCopy = taskListeners.toList()
        }

        scope.launch(Dispatchers.Main) {
            listenersCopy.forEach { listener ->
                listener.onProgress(task, progress, currentStep)
            }
        }
    }

    private fun notifyTaskStart(task: PublishTask) {
        val listenersCopy: List<PublishListener>
        synchronized(taskListeners) {
            listenersCopy = taskListeners.toList()
        }

        scope.launch(Dispatchers.Main) {
            listenersCopy.forEach { listener ->
                listener.onStart(task)
            }
        }
    }

    /**
     * The upload-only path passes an empty feed id, since it never posts a note.
     */
    private fun notifyTaskSuccess(task: PublishTask, feedId: String) {
        val listenersCopy: List<PublishListener>
        synchronized(taskListeners) {
            listenersCopy = taskListeners.toList()
        }

        scope.launch(Dispatchers.Main) {
            listenersCopy.forEach { listener ->
                listener.onFeedCreated(task, feedId)
            }
        }
    }

    /**
     * Runs processing and upload without posting a note. Status changes are not saved on the way
     * (needSaveOnStatusChange is false). On success the task is removed and its files deleted at
     * once. Failures are handled as in processTask, but nothing is saved to disk.
     */
    suspend fun onlyProcessAndUploadMediaParallel(task: PublishTask) {
        var isSuccess = false
        try {
            Log.d(TAG, "Processing task: ${task.id}")
            notifyTaskStart(task)
            // 任务初始化开始执行
            updateTaskAndEmit(task.id) {
                it.updateStatus(PublishTaskStatus.PROCESSING_MEDIA, 0.1f, "开始处理任务")
            }
            processAndUploadMediaParallel(task, false)
            isSuccess = true
            updateTaskAndEmit(task.id) {
                it.updateStatus(PublishTaskStatus.COMPLETED, 1f, "发布成功", null, it.feedId)
            }
            notifyTaskSuccess(task, "")
            cleanupTask(task.id)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to process task: ${task.id}", e)
            var errorMessage = e.message ?: resources.getString(R.string.data_error)
            // A too-large file ends as CANCELLED, and cancelTask then removes the task and its
            // files. Upload failures and other errors leave it FAILED in the map with a localized
            // or raw message.
            if (e is FileTooLargeException) {
                errorMessage = resources.getString(R.string.note_publish_err_toobig)
                Toaster.show(errorMessage)
                updateTaskAndEmit(task.id) {
                    it.updateStatus(PublishTaskStatus.CANCELLED, it.progress, "任务已取消")
                }
                cancelTask(task.id)
            } else if (e is MediaUploadException) {
                errorMessage = resources.getString(R.string.note_publish_err_upload)
                Toaster.show(errorMessage)
                updateTaskAndEmit(task.id) {
                    it.updateStatus(
                        PublishTaskStatus.FAILED, it.progress, errorMessage,
                        errorMessage
                    )
                }
            } else {
                Toaster.show(errorMessage)
                updateTaskAndEmit(task.id) {
                    it.updateStatus(
                        PublishTaskStatus.FAILED, it.progress, errorMessage,
                        errorMessage
                    )
                }
            }
            notifyTaskFail(task, errorMessage)
        } finally {
            // onFinished fires in every case, after onFeedCreated or onError.
            notifyTaskComplete(task, isSuccess)
        }
    }

    /**
     * 并行生产者-消费者模式的媒体处理方法（支持实时状态更新和保存）
     */
    private suspend fun processAndUploadMediaParallel(task: PublishTask, needSaveOnStatusChange: Boolean = true) {
        // With no media the method returns before touching status, and the caller goes straight
        // on.
        if (task.mediaItems.isEmpty()) return

        Log.d(TAG, "🚀 开始生产者-消费者模式处理: ${task.id}")

        // 1. 更新任务状态：开始处理
        updateTaskStatus(
            task.id, PublishTaskStatus.PROCESSING_MEDIA, 0.1f,
            "开始并行处理媒体文件..."
        )

        // 只有视频时补充封面图
        ensureVideoCover(task)

        // ensureVideoCover has already run, so the chain receives any added cover item in
        // task.mediaItems.
        try {
            // 3. 创建优化后的任务链
            val producerConsumerChain = ProducerConsumerTaskChain(config, context)

            // 5. 每次 MediaItem 状态变化时更新进度
            producerConsumerChain.executeProducerConsumerChain(
                task,
                mediaProcessor,
                mediaUploader,
                fileManager, { mediaItemId, progress ->
                    updateMediaItemProgress(task, mediaItemId, progress, needSaveOnStatusChange)
                }
            )


            // Once the chain returns, every item counts as done. The final progress is 0.1 + 1.0 *
            // 0.85 = 0.95, the same value publishing starts from.
            for (mediaItem in task.mediaItems) {
                mediaItem.progress = 1f
            }
            // 7. 最终状态更新
            val totalProgress = 1.0f
            val finalProgress = 0.1f + totalProgress * 0.85f
            updateTaskStatus(
                task.id, PublishTaskStatus.UPLOADING, finalProgress,
                "所有媒体文件处理完成"
            )

            val imageCount = task.mediaItems.count { it.type == MediaType.IMAGE }
            val videoCount = task.mediaItems.count { it.type == MediaType.VIDEO }

            Log.d(
                TAG,
                "🎉 生产者-消费者模式完成: ${imageCount} 图片, ${videoCount} 视频"
            )
        } catch (e: Exception) {
            Log.e(TAG, "生产者-消费者处理失败: ${task.id}", e)
            // Rethrown so the caller's catch chooses the final status and message.
            throw e
        }
    }

    /**
     * 处理任务的核心方法
     * 支持实时进度更新，每个步骤完成后立即更新进度信息
     */
    internal suspend fun processTask(task: PublishTask) {
        // Order matters here. Media is processed first, then the task is saved so uploaded URLs
        // are on disk. Then the note is posted with those URLs, and on success cleanup is
        // scheduled EXPIRE_DELAY_MS later.
        var isSuccess = false
        var feedId: String
        try {
            Log.d(TAG, "Processing task: ${task.id}")
            notifyTaskStart(task)
            // 任务初始化开始执行
            updateTaskAndEmit(task.id) {
                it.updateStatus(PublishTaskStatus.PROCESSING_MEDIA, 0.1f, "开始处理任务")
            }
            processAndUploadMediaParallel(task)
            saveTask(task)
            feedId = publishNoteWithUrls(task)
            isSuccess = true
            updateTaskAndEmit(task.id) {
                it.updateStatus(PublishTaskStatus.COMPLETED, 1f, "发布成功", null, feedId)
            }
            saveTask(task)
            notifyTaskSuccess(task, feedId)
            Toaster.show(resources.getString(R.string.note_publish_success))
            // 成功后清理
            scheduleTaskCleanup(task.id)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to process task: ${task.id}", e)
            var errorMessage = e.message ?: resources.getString(R.string.data_error)
            if (e is FileTooLargeException) {
                errorMessage = resources.getString(R.string.note_publish_err_toobig)
                Toaster.show(errorMessage)
                updateTaskAndEmit(task.id) {
                    it.updateStatus(PublishTaskStatus.CANCELLED, it.progress, "任务已取消")
                }
                cancelTask(task.id)
            } else if (e is MediaUploadException) {
                errorMessage = resources.getString(R.string.note_publish_err_upload)
                Toaster.show(errorMessage)
                updateTaskAndEmit(task.id) {
                    it.updateStatus(
                        PublishTaskStatus.FAILED, it.progress, errorMessage,
                        errorMessage
                    )
                }
            } else {
                Toaster.show(errorMessage)
                updateTaskAndEmit(task.id) {
                    it.updateStatus(
                        PublishTaskStatus.FAILED, it.progress, errorMessage,
                        errorMessage
                    )
                }
            }
            notifyTaskFail(task, errorMessage)
            // A too-large task is not saved, because cancelTask has already removed it. Other
            // failures are persisted, so recovery can show them.
            if (e !is FileTooLargeException) {
                saveTask(task)
            }
        } finally {
            notifyTaskComplete(task, isSuccess)
        }
    }

    /**
     * 发布笔记的核心方法
     */
    private suspend fun publishNoteWithUrls(task: PublishTask): String {
        Log.d(TAG, "开始发布笔记: ${task.id}")
        updateTaskStatus(task.id, PublishTaskStatus.PUBLISHING, 0.95f, "发布笔记中...")

        // 构建发布请求Body
        val notePostBody = buildNotePostBody(task)

        val result = notePostApi.postNote(notePostBody)

        // A non-success response becomes an exception carrying the server message, which the
        // caller turns into a FAILED status and a Toaster message.
        if (!result.isStatusSuccess) {
            throw Exception(result.message.toString())
        }

        // The feed id falls back to the task's own feedId, then to an empty string.
        val feedId = result.data ?: task.feedId ?: ""
        Log.d(TAG, "笔记发布成功: ${task.id} -> $feedId")
        updateTaskStatus(task.id, PublishTaskStatus.COMPLETED, 1.0f, "发布成功")
        saveTask(task)
        return feedId
    }

    /**
     * 恢复未完成的任务
     */
    fun recoverUnfinishedTasks() {
        try {
            scope.launch {
                // 从文件系统加载已保存的任务
                val allTasks = fileManager.loadTasksFromDisk()

                // 筛选需要恢复的任务
                val unfinishedTasks = allTasks.filter { !it.status.isTerminal }

                // 验证并恢复有效的任务
                val validateTasks = mutableListOf<PublishTask>()
                val invalidateTasks = mutableListOf<PublishTask>()

                // A task passing canRecoverTask is kept. A FAILED task that fails the checks is
                // kept for display. All others count as invalid. A task whose classification
                // throws lands in neither list.
                for (task in unfinishedTasks) {
                    try {
                        when {
                            // 文件和任务都有效，可以恢复
                            canRecoverTask(task) -> {
                                validateTasks.add(task)
                            }
                            // 任务失败但想保留显示，直接恢复但状态为 FAILED
                            task.status == PublishTaskStatus.FAILED -> {
                                Log.w(TAG, "Keep failed task for display: ${task.id}")
                                validateTasks.add(task)
                            }
                            // 任务无效，记录但标记为无效任务
                            else -> {
                                invalidateTasks.add(task)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to recover task: ${task.id}", e)
                    }
                }

                // 按创建时间排序恢复任务
                val recoverTasks = validateTasks.sortedBy { it.createdAt }

                // 恢复任务
                restoreFailedTasks(recoverTasks)
                // 保存恢复后的有效任务列表
                persistTasks()

                // 通知UI恢复结果
                for (task in recoverTasks) {
                    // Recovered tasks are emitted so collectors can rebuild their lists; nothing
                    // is replayed to later collectors.
                    taskUpdates.emit(task)
                }

                // The sweep runs only after the recovered tasks are in the map, because it deletes
                // the directory of every id the map does not hold.
                cleanInvalidateTasks(invalidateTasks)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to recover unfinished tasks", e)

        }
    }

    /**
     * Every restored task is marked FAILED whatever its saved status, so recovered tasks wait for
     * restartTask instead of resuming.
     */
    fun restoreFailedTasks(validateTasks: List<PublishTask>) {
        validateTasks.forEachIndexed { _, task ->
            try {
                task.status = PublishTaskStatus.FAILED
                tasks[task.id] = task
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 清除动态配置
     * 将动态配置切回默认配置，但不修改任务配置
     */
    fun clearDynamicConfig() {
        // 切回默认配置（这会将动态配置切回默认配置）
        configManager.resetToDefaultConfig()

    }

    /**
     * Drops only the map entry and rewrites the saved list in the background; the task's files are
     * left in place.
     */
    fun removeTask(task: PublishTask) {
        tasks.remove(task.id)
        scope.launch {
            persistTasks()
        }
    }

    suspend fun restartTask(taskId: String): Boolean {
        val task = tasks[taskId] ?: return false

        // Unknown ids and tasks refused by canRetry return false unchanged. Otherwise the task is
        // reset, incrementRetry is called and the status is set to PENDING at 0 progress.
        // submitTask then launches a fresh processTask run.
        if (!task.canRetry()) {
            Log.w(
                TAG,
                "Task cannot be retried: $taskId (retryCount: ${task.retryCount})"
            )
            return false
        }

        Log.d(TAG, "Restarting task: $taskId (attempt ${task.retryCount + 1})")

        // 重置任务状态
        task.resetForRetry()
        task.incrementRetry()
        updateTaskAndEmit(taskId) { task -> task.updateStatus(PublishTaskStatus.PENDING, 0f, "重试中... (${task.retryCount}/${MAX_RETRY_COUNT})") }


        // 重新提交执行
        submitTask(task)

        return true
    }



    /**
     * 持久化任务到磁盘
     */
    internal suspend fun persistTasks() {
        // Passes the map's values view to the file manager, so the write covers whatever tasks the
        // map holds.
        val tasksCopy = tasks.values
        fileManager.saveTasksToDisk(tasksCopy)
    }

    /**
     * 保存单个任务
     */
    fun saveTask(task: PublishTask) {
        // Stores or replaces the entry, then persists the whole table in the background. The
        // method returns before the write finishes.
        tasks[task.id] = task
        scope.launch {
            persistTasks()
        }
    }

    /**
     * 安排任务清理
     */
    private fun scheduleTaskCleanup(taskId: String, immediately: Boolean = false) {
        // Non-immediate cleanup waits 5000 ms first. A pending cleanup is lost if shutdown cancels
        // the scope before the delay ends.
        scope.launch {
            if (!immediately) {
                delay(EXPIRE_DELAY_MS)
            }

            cleanupTask(taskId)
        }
    }

    /**
     * 关闭资源
     */
    fun shutdown() {
        // 关闭前同步持久化磁盘
        try {
            // The synchronous write must come before the map is cleared; reversed, it would save
            // an empty list. Cancelling the scope afterwards stops in-flight processing, delayed
            // cleanups and pending background saves.
            fileManager.writePublishTasksSync(tasks.values.toList())
        } catch (e: Exception) {
            Log.e(TAG, "Failed to persist tasks on stop", e)
        }
        tasks.clear()
        scope.cancel()
    }

    companion object {
        private const val TAG = "PublishTaskManager"
        /**
         * Serves both as the delay before cleanup after a successful publish and as the age at
         * which a final task counts as expired.
         */
        private const val EXPIRE_DELAY_MS = 5000L
        /**
         * Retry limit checked during recovery and shown in the retry status text.
         */
        private const val MAX_RETRY_COUNT = 3
    }

    /**
     * The config refresh and the map insert both happen inside the coroutine, so the call returns
     * at once. getTask right after it may still return null.
     */
    fun submitOnlyUploadTask(task: PublishTask) {
        // 提交任务
        scope.launch {
            // 更新配置（为动态配置或者默认配置）
            config = configManager.getCurrentConfig()
            // 保存任务到内存
            tasks[task.id] = task
            // 任务初始化开始执行
            updateTaskAndEmit(task.id) { task -> task.updateStatus(PublishTaskStatus.PENDING, 0.05f, "任务已提交") }
            onlyProcessAndUploadMediaParallel(task)
        }
    }

    /**
     * 提交新任务
     */
    suspend fun submitTask(task: PublishTask): String {
        // 更新配置（为动态配置或者默认配置）
        config = configManager.getCurrentConfig()
        // 保存任务到内存
        tasks[task.id] = task
        // 创建任务的媒体文件目录
        val taskFolder = fileManager.getPublishTaskDir(task.id)

        // 如果任务有媒体文件，需要处理
        Log.d(TAG, "Task submitted: ${task.id}")

        // 任务初始化开始执行
        updateTaskAndEmit(task.id) { task -> task.updateStatus(PublishTaskStatus.PENDING, 0.05f, "任务已提交") }


        // The config is refreshed and the task stored before this launch, so the chain for this
        // task reads the new config. submitTask returns the id while the task is still PENDING;
        // later progress arrives through taskUpdates and listeners.
        scope.launch {
            // 执行任务
            processTask(task)
        }
        return task.id
    }

    private fun resolveUploadPath(relativeUrl: String?, absoluteUrl: String?): String {
        // Prefers a non-blank relative URL, then the absolute one; both null gives an empty
        // string. An http or https URL is reduced to its path without the leading slash, so a URL
        // whose path is /v/1.mp4 yields v/1.mp4. Anything else just loses a leading slash.
        val raw = relativeUrl?.takeIf { it.isNotBlank() } ?: absoluteUrl ?: ""
        if (raw.isEmpty()) return ""
        return if (raw.startsWith("http://") || raw.startsWith("https://")) {
            Uri.parse(raw).path?.removePrefix("/") ?: raw
        } else {
            raw.removePrefix("/")
        }
    }

    /**
     * 更新单个 MediaItem 的进度并同步到任务
     */
    private fun updateMediaItemProgress(
        task: PublishTask,
        mediaItemId: String,
        progress: Float,
        needSaveOnStatusChange: Boolean
    ) {
        // ✅ 更新对应的 MediaItem 进度
        val mediaItem = task.mediaItems.find { it.id == mediaItemId }
        // An unknown id changes no item, but overall progress is still recomputed and republished.
        mediaItem?.progress = progress

        // ✅ 计算整体进度（图片权重1，视频权重9）
        var totalWeight = 0.0
        // Videos weigh 9 and images 1. Example: a finished image plus a video at 0.5 gives (1 +
        // 4.5) / 10 = 0.55, scaled to 0.1 + 0.55 * 0.85 = 0.5675 and truncated to 0.56. That is
        // above 0.5, so the task reports UPLOADING; above 0.1 it reports PROCESSING_MEDIA,
        // otherwise PENDING.
        var completedWeight = 0.0
        for (item in task.mediaItems) {
            totalWeight += when (item.type) {
                MediaType.IMAGE -> 1.0
                MediaType.VIDEO -> 9.0
            }
        }
        for (item in task.mediaItems) {
            completedWeight += item.progress * when (item.type) {
                MediaType.IMAGE -> 1.0
                MediaType.VIDEO -> 9.0
            }
        }

        // 计算0.1~0.95的进度范围，保留两位小数
        val overallProgress = (((completedWeight / totalWeight).toFloat() * 0.85f + 0.1f) * 100).toInt() / 100f

        // 决定当前任务状态
        val taskStatus = if (overallProgress > 0.5f) {
            PublishTaskStatus.UPLOADING
        } else if (overallProgress > 0.1f) {
            PublishTaskStatus.PROCESSING_MEDIA
        } else {
            PublishTaskStatus.PENDING
        }

        // 构造进度文案
        val completed = task.mediaItems.count { it.progress >= 1.0f }
        // Item progress above 0 and below 0.5 counts as compressing, and 0.5 up to 1 counts as
        // uploading. The step text reports uploading first, then compressing, then completion.
        val processing = task.mediaItems.count { it.progress > 0.0f && it.progress < 0.5f }
        val uploading = task.mediaItems.count { it.progress >= 0.5f && it.progress < 1.0f }
        val totalCount = task.mediaItems.size

        val currentStep = when {
            uploading > 0 -> "上传媒体文件 ($completed/$totalCount)"
            processing > 0 -> "压缩媒体文件 ($completed/$totalCount)"
            completed == totalCount -> "媒体文件处理完成 ($completed/$totalCount)"
            else -> "处理媒体文件 ($completed/$totalCount)"
        }

        // ✅ 增量更新任务整体进度 + 状态 + 文案
        // 在协程中更新任务状态
        try {
            // The callback is not suspending, so the task update is launched as its own coroutine
            // on the scope.
            scope.launch {
                try {
                    val oldStatus = task.status
                    updateTaskStatus(task.id, taskStatus, overallProgress, currentStep)
                    // 状态变化SharedFlow不会自动保存，所以这里需要保存
                    if (oldStatus != taskStatus && needSaveOnStatusChange) {
                        // The task is saved only when its status changes, not on every progress
                        // tick, and only if the caller asked for it.
                        saveTask(task)
                    }
                    // 变更，UI可订阅变更任务
                    notifyTaskProcess(task, overallProgress, currentStep)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "进度更新失败: ${task.id}", e)


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "启动进度更新协程失败: ${task.id}", e)
        }
    }

    /**
     * 在 mutate 任务属性的同时发射任务更新通知
     * 只在状态或进度有变化时发射，避免不必要的 UI 更新
     */
    private suspend fun updateTaskAndEmit(taskId: String, update: (PublishTask) -> Unit) {
        // Ids not in the map are ignored, and the update lambda never runs for them.
        val task = tasks[taskId] ?: return
        val oldStatus = task.status
        // Progress is compared after truncating to two decimals. 0.123 and 0.129 both become 0.12,
        // so that change emits nothing unless the status also changed.
        val oldProgress = (task.progress * 100f).toInt() / 100f
        update(task)
        val newProgress = (task.progress * 100f).toInt() / 100f
        val progressChanged = abs(newProgress - oldProgress) >= 0.01f
        // 通知UI更新
        if (oldStatus != task.status || progressChanged) {
            Log.d(
                TAG,
                "Emitting task update: ${task.id}, status: ${task.status}, progress: $newProgress"
            )
            // With 128 extra slots and DROP_OLDEST, emit never suspends. A slow collector loses
            // the oldest updates, and a new collector receives none of the earlier ones.
            taskUpdates.emit(task)
        }
    }

    suspend fun updateTaskStatus(
        taskId: String,
        status: PublishTaskStatus,
        progress: Float,
        currentStep: String
    ) {
        updateTaskAndEmit(taskId) { task -> task.updateStatus(status, progress, currentStep) }
    }

}
