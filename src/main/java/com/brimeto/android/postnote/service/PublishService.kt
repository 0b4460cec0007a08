/*
 * Keeps one process-wide publishing service that owns a PublishTaskManager and a TaskFileManager,
 * turns picked media into MediaItem lists and submits them as PublishTask objects. start builds
 * both managers, attaches the internal taskListener and any queued listeners, then recovers
 * unfinished tasks. The publish methods run on a Main-thread coroutine scope, call ensureStarted,
 * build the media items and go through submitPublishTask, which prepares draft media, submits the
 * task and then may delete the draft. A local broadcast about sign status triggers stop when the
 * device UUID has changed, and startIfNeed then restarts the service after a delay. Listeners move
 * between pendingListeners and attachedListeners as the service stops and starts.
 */
package com.brimeto.android.postnote.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.postnote.data.PostAddress
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.ChannelHolder
import unnamed.DeviceIdProvider
import unnamed.LocalBroadcastHelper
import unnamed.PublishListener
import unnamed.ServiceStateListener

/**
 * 发布服务
 */
class PublishService private constructor(private val context: Context) {

    companion object {
        const val TAG = "PublishService"

        @Volatile
        private var instance: PublishService? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists. Only
         * the first caller's context is kept, reduced to its application context, and later
         * context arguments are ignored.
         */
        fun getInstance(context: Context): PublishService {
            return instance ?: synchronized(this) {
                instance ?: PublishService(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Assigned only in start, and each start assigns a new manager. getAllTasks, cancelTask and
     * cancelAllTasks do not call ensureStarted, so they need start to have run at least once.
     */
    private lateinit var taskManager: PublishTaskManager
    private var listener: ServiceStateListener? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope,
     * and Dispatchers.Main runs every launched block on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * UUID recorded in start and compared in the receiver to decide whether the sign status really
     * changed.
     */
    private var signStatus: String? = null

    private lateinit var fileManager: TaskFileManager


    /**
     * Reacts only to the sign-status action, and only when the current UUID differs from the one
     * recorded. In that case it stops, records the new UUID and schedules a conditional restart.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!TextUtils.isEmpty(action)) {
                if (action == "action_sign_status_change") {
                    val sign = DeviceIdProvider.createSource().getUuid()
                    if (signStatus != sign) {
                        // stop moves the attached listeners back to pendingListeners, so the later
                        // start re-registers them with the new manager.
                        stop()
                        signStatus = sign
                        startIfNeed()
                    }
                }
            }
        }
    }


    /**
     * 是否启动
     */
    private var started = false

    /**
     * 在start之前添加的listener统一缓存，启动后注册
     */
    private val pendingListeners = ArrayList<PublishListener>()

    /**
     * Listeners registered with the current task manager. stop moves them back to pendingListeners.
     */
    private val attachedListeners = ArrayList<PublishListener>()

    init {
        // 注册登录状态变化的回调
        LocalBroadcastHelper.getInstance()
            .registerReceiver(mReceiver, "action_sign_status_change")

    }

    private val taskListener = object : PublishListener {

        override fun onFinished(
            task: PublishTask,
            isSuccess: Boolean
        ) {
            // Only a successful task whose status is COMPLETED is removed. Failed tasks, or tasks
            // in any other status, stay in the manager.
            if (isSuccess && task.status == PublishTaskStatus.COMPLETED) {
                taskManager.removeTask(task)
            }
        }

        override fun onFeedCreated(task: PublishTask, feedId: String?) {
            // Fires for every created feed, even when feedId is null.
            ChannelHolder.getChannel().dispatch(1)
        }

    }

    /**
     * 启动发布服务
     */
    fun start() {
        // Repeated calls are no-ops while started.
        if (started) return
        Log.d(TAG, "Starting PublishService")
        signStatus = DeviceIdProvider.createSource().getUuid()
        // 初始化依赖组件
        fileManager = TaskFileManager(context)
        
        // A fresh manager is built on every start. The previous one was shut down in stop.
        taskManager = PublishTaskManager(
            context,
            fileManager
        )

        // The internal listener is attached before the queued listeners, so it is registered
        // first.
        taskManager.addTaskListener(taskListener)

        // 注册之前缓存的listener
        if (pendingListeners.isNotEmpty()) {
            // Each queued listener is also recorded as attached so that a later stop can queue it
            // again.
            for (l in pendingListeners) {
                taskManager.addTaskListener(l)
                attachedListeners.add(l)
            }
            pendingListeners.clear()
        }

        // Recovery runs only after all listeners are attached.
        taskManager.recoverUnfinishedTasks()

        // started is set only at the end, so an exception earlier in start leaves the service not
        // started.
        started = true
        listener?.onStarted()
        Log.d(TAG, "PublishService started successfully")
    }

    /**
     * 延迟后根据当前登录状态的任务文件决定是否重新start
     */
    fun startIfNeed() {
        scope.launch {
            // Waits 3000 ms and then reads the UUID again. If no saved tasks exist for that UUID,
            // the service stays stopped until a call such as a publish method runs ensureStarted.
            delay(3000)
            val sign = DeviceIdProvider.createSource().getUuid()
            if (TaskFileManager.hasSavedTasks(context, sign)) {
                start()
            }
        }
    }

    /**
     * 停止发布服务
     */
    fun stop() {
        // Does nothing when the service is not started.
        if (!started) return

        Log.d(TAG, "Stopping PublishService")

        if (::taskManager.isInitialized) {
            taskManager.removeTaskListener(taskListener)
            // 停止任务管理器
            taskManager.shutdown()
        }
        // Listeners return to the queue so the next start attaches them to the new manager.
        // taskListener is not in these lists and is added separately in start.
        pendingListeners.addAll(attachedListeners)
        attachedListeners.clear()

        started = false
        listener?.onStopped()

        Log.d(TAG, "PublishService stopped")
    }

    fun createImageItem(
        imagePath: String,
        displayName: String? = null,
        width: Int = 0,
        height: Int = 0
    ): MediaItem {
        // Width and height default to 0 when the caller does not know them.
        return MediaItem(
            type = MediaType.IMAGE,
            originalPath = imagePath,
            displayName = displayName,
            width = width,
            height = height
        )
    }

    fun createVideoItem(
        videoPath: String,
        displayName: String? = null,
        width: Int = 0,
        height: Int = 0
    ): MediaItem {
        return MediaItem(
            type = MediaType.VIDEO,
            originalPath = videoPath,
            displayName = displayName,
            width = width,
            height = height
        )
    }

    fun createPublishTask(
        content: String,
        mediaItems: List<MediaItem>,
        address: PostAddress? = null,
        feedId: String? = null,
        templateId: String? = null,
        sourceCommentId: String? = null
    ): PublishTask {
        // Only builds the task. Nothing is submitted or persisted here.
        return PublishTask(
            content = content,
            mediaItems = mediaItems,
            address = address,
            feedId = feedId,
            templateId = templateId,
            sourceCommentId = sourceCommentId
        )
    }

    /**
     * 发布图片笔记
     */
    fun publishImageNote(
        content: String,
        images: List<LocalMedia>,
        address: PostAddress? = null,
        feedId: String? = null,
        templateId: String? = null,
        sourceCommentId: String? = null,
        draftTaskId: String? = null
    ) {
        scope.launch {
            ensureStarted()
            // Each LocalMedia becomes one or three items. For example, two picked images where
            // only the second has a videoThumbnailPath give four items: one plain image, then a
            // parent, an image child and a video child.
            val mediaItems = images.flatMap { media ->
                val isLivePhoto = !media.videoThumbnailPath.isNullOrEmpty()
                // The parent gets a random UUID, and its children get ids "<uuid>_image" and
                // "<uuid>_video". The parent lists both child ids, and each child points back
                // through parentMediaId.
                if (isLivePhoto) {
                    // 实况图（图+视），将图片、视频子任务用父任务ID关联
                    val parentId = UUID.randomUUID().toString()

                    // 图片资源（子任务）
                    val imageItem = MediaItem(
                        id = "$parentId" + "_image",
                        type = MediaType.IMAGE,
                        originalPath = media.originalPath ?: media.path ?: "",
                        displayName = media.displayName,
                        width = media.width,
                        height = media.height,
                        parentMediaId = parentId
                    )

                    // 视频资源（子任务）
                    val videoItem = MediaItem(
                        id = "$parentId" + "_video",
                        type = MediaType.VIDEO,
                        originalPath = media.videoThumbnailPath ?: media.originalPath ?: "",
                        displayName = media.displayName,
                        width = media.width,
                        height = media.height,
                        parentMediaId = parentId
                    )

                    // 父任务
                    val parent = MediaItem(
                        id = parentId,
                        type = MediaType.IMAGE,
                        originalPath = media.absolutePath ?: media.path ?: "",
                        displayName = media.displayName,
                        width = media.width,
                        height = media.height,
                        subMediaList = listOf(imageItem.id, videoItem.id)
                    )

                    // Path fallbacks differ by item. The image child takes originalPath then path,
                    // the video child takes videoThumbnailPath (non-empty in this branch), and the
                    // parent takes absolutePath then path. Each falls back to an empty string.
                    listOf(parent, imageItem, videoItem)
                } else {
                    // A plain item still copies media.isLivePhoto, even though it has no video
                    // part.
                    listOf(
                        MediaItem(
                            type = MediaType.IMAGE,
                            originalPath = media.absolutePath ?: media.path ?: "",
                            displayName = media.displayName,
                            width = media.width,
                            height = media.height,
                            isLivePhoto = media.isLivePhoto
                        )
                    )
                }
            }

            val task = createPublishTask(
                content = content,
                mediaItems = mediaItems,
                address = address,
                feedId = feedId,
                templateId = templateId,
                sourceCommentId = sourceCommentId
            )
            // Submission errors are printed and swallowed, so the caller gets no result or failure
            // signal.
            try {
                submitPublishTask(task,draftTaskId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发布视频笔记
     */
    fun publishVideoNote(
        content: String,
        videoCoverUri: Uri?,
        video: LocalMedia,
        address: PostAddress? = null,
        feedId: String? = null,
        templateId: String? = null,
        sourceCommentId: String? = null,
        draftTaskId: String? = null
    ) {
        scope.launch {
            ensureStarted()
            // The video item carries the cover URI as coverUrl, and a second IMAGE item uploads
            // the cover itself. With a null cover URI, that image item has an empty path.
            val mediaItems = listOf(
                MediaItem(
                    type = MediaType.VIDEO,
                    originalPath = video.absolutePath ?: video.path ?: "",
                    displayName = video.displayName,
                    width = video.width,
                    height = video.height,
                    coverUrl = videoCoverUri?.toString()
                ),
                MediaItem(
                    type = MediaType.IMAGE,
                    originalPath = videoCoverUri?.toString() ?: "",
                    displayName = video.displayName,
                    width = video.width,
                    height = video.height
                )
            )

            val task = createPublishTask(
                content = content,
                mediaItems = mediaItems,
                address = address,
                feedId = feedId,
                templateId = templateId,
                sourceCommentId = sourceCommentId
            )
            try {
                submitPublishTask(task,draftTaskId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 提交并发布任务：materializeDraftMediaForPublish + submitTask + 草稿清理。
     * [draftTaskId] 若非空且素材处理结果为真，提交后删除对应草稿。
     */
    suspend fun submitPublishTask(task: PublishTask,draftTaskId:String?): String {
        // Falls back to a new TaskFileManager when start never ran. taskManager is used directly
        // on the next lines and still needs start.
        val fileManager = if (::fileManager.isInitialized) fileManager else TaskFileManager(context)
        val needDelete = fileManager.materializeDraftMediaForPublish(task)
        val taskId = taskManager.submitTask(task)
        // The draft is deleted only after submitTask returns and only when materializing reported
        // true and a non-empty draftTaskId was given. If submission throws, the draft is kept.
        if (needDelete && !draftTaskId.isNullOrEmpty()) {
            fileManager.deleteDraft(draftTaskId)
        }
        return taskId
    }

    /**
     * 批量发布草稿：materializeDraftMediaForPublish + submitTask + 草稿清理。
     */
    fun publishDraftTasks(tasks: List<PublishTask>) {
        // An empty list returns at once without starting the service.
        if (tasks.isEmpty()) return
        scope.launch {
            ensureStarted()
            val fileManager = if (::fileManager.isInitialized) fileManager else TaskFileManager(context)
            for (task in tasks) {
                try {
                    // Each task is reset, materialized and submitted inside its own try, so one
                    // failing draft does not stop the rest. The draft to delete is identified by
                    // the task's own id.
                    task.resetForRetry()
                    val needDelete = fileManager.materializeDraftMediaForPublish(task)
                    submitTask(task)
                    if (needDelete) {
                        fileManager.deleteDraft(task.id)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to publish draft ${task.id}", e)
                }
            }
        }
    }

    /**
     * 获取所有任务
     */
    fun getAllTasks(): List<PublishTask> {
        // Does not start the service, unlike getUnfinishedTasks.
        return taskManager.getAllTasks()
    }

    /**
     * 获取未完成的任务
     */
    fun getUnfinishedTasks(): List<PublishTask> {
        ensureStarted()
        return taskManager.getUnfinishedTasks()
    }

    /**
     * 重启任务
     */
    fun restartTask(taskId: String) {
        ensureStarted()
        // ensureStarted runs synchronously on the caller's thread, and only the restart itself is
        // launched on the main scope.
        scope.launch { taskManager.restartTask(taskId) }
    }

    fun restartTask(task: PublishTask) {
        ensureStarted()
        scope.launch { taskManager.restartTask(task.id) }
    }

    /**
     * 取消任务
     */
    fun cancelTask(taskId: String) {
        // Requires start to have run once, because it skips ensureStarted.
        taskManager.cancelTask(taskId)
    }


    /**
     * 取消所有任务
     */
    fun cancelAllTasks() {
        taskManager.cancelAllTasks()
    }

    /**
     * 设置服务状态监听器
     */
    fun setListener(listener: ServiceStateListener) {
        // Only one service-state listener is kept, and a new call replaces the previous one.
        this.listener = listener
    }

    /**
     * 清除服务状态监听器
     */
    fun clearListener() {
        this.listener = null
    }

    /**
     * 添加任务状态监听器
     */
    fun addListener(listener: PublishListener) {
        // While not started, listeners are queued. start registers them with the task manager.
        if (started) {
            // Tracked as attached so that stop can queue it again for the next start.
            taskManager.addTaskListener(listener)
            attachedListeners.add(listener)
        } else {
            pendingListeners.add(listener)
        }
    }

    /**
     * 清理任务管理器中的动态配置。
     */
    fun clearDynamicConfig() {
        // Does nothing when no manager was ever created, and does not require the service to be
        // started.
        if (::taskManager.isInitialized) {
            taskManager.clearDynamicConfig()
        }
    }

    /**
     * 移除任务状态监听器
     */
    fun removeListener(listener: PublishListener) {
        // A listener added while started and kept over a stop sits in pendingListeners, so removal
        // after stop goes through the else branch.
        if (started) {
            taskManager.removeTaskListener(listener)
            attachedListeners.remove(listener)
        } else {
            pendingListeners.remove(listener)
        }
    }

    /**
     * 检查服务是否已启动
     */
    fun isStarted(): Boolean = started

    /**
     * Reading this property starts the service as a side effect. The flow comes from the current
     * manager, so a flow obtained before stop and restart still follows the old manager.
     */
    val taskUpdatesFlow: Flow<PublishTask>
        get() {
            ensureStarted()
            return taskManager.taskUpdates.asSharedFlow()
        }

    private fun ensureStarted() {
        if (!started) start()
    }

    /**
     * Plain submission without the draft materialization or deletion that submitPublishTask does.
     * publishDraftTasks handles those steps itself.
     */
    private suspend fun submitTask(task: PublishTask): String = taskManager.submitTask(task)
}
