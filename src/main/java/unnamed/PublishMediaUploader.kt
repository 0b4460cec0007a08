/*
 * Keeps one process-wide uploader that turns picked local images into upload-only publish tasks
 * and passes the task manager's events on to caller listeners. One broadcaster is registered with
 * PublishTaskManager at construction and forwards each event to every listed listener, whatever
 * task that listener was added for. uploadMedia adds a listener and records its task id, and the
 * broadcaster drops the listener when that task finishes. cancelTask cancels a task and drops the
 * given listener at once.
 */
package unnamed

import android.content.Context
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.postnote.service.MediaItem
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.PublishTaskManager
import com.brimeto.android.postnote.service.TaskFileManager
import java.util.ArrayList
import java.util.Objects

class PublishMediaUploader private constructor(context: Context) {

    private val appContext: Context = context
    private var taskFileManager: TaskFileManager = TaskFileManager(context)
    /**
     * Both managers share this one TaskFileManager instance.
     */
    private var publishTaskManager: PublishTaskManager = PublishTaskManager(context, taskFileManager)
    private val listeners: MutableList<PublishListener> = ArrayList<PublishListener>()
    // The id of the task each listener was added with.
    private val listenerTaskIds: MutableMap<PublishListener, String> = HashMap<PublishListener, String>()
    /**
     * Every registered listener receives the events of every task, and stays registered until the
     * task it was added with has finished.
     */
    private val broadcaster: PublishListener = object: PublishListener {
        override fun onStart(task: PublishTask) {
            for (publishListener in listeners) {
                publishListener.onStart(task)
            }
        }

        override fun onProgress(task: PublishTask, progress: Float, currentStep: String) {
            for (publishListener in listeners.toList()) {
                publishListener.onProgress(task, progress, currentStep);
            }
        }

        override fun onFinished(task: PublishTask, isSuccess: Boolean) {
            // iterate over a copy, since finished listeners are removed from the list
            for (publishListener in listeners.toList()) {
                publishListener.onFinished(task, isSuccess)
                // A listener is removed only once the task it was added with has finished.
                if (listenerTaskIds[publishListener] == task.id) {
                    listeners.remove(publishListener)
                    listenerTaskIds.remove(publishListener)
                }
            }
        }

        override fun onError(task: PublishTask, errorMessage: String?) {
            for (publishListener in listeners.toList()) {
                publishListener.onError(task, errorMessage);
            }
        }

        override fun onFeedCreated(task: PublishTask, feedId: String?) {
            for (publishListener in listeners) {
                publishListener.onFeedCreated(task, feedId)
            }
        }
    }

    companion object {

        const val TAG = "MediaUploadManager"

        @Volatile
        private var instance: PublishMediaUploader? = null

        //懒汉，使用时才创建
        fun obtain(context: Context): PublishMediaUploader {
            val current = instance
            if (current == null) {
                // The second read under the lock stops two racing callers from both constructing
                // an instance, and requireNonNull throws if applicationContext is null.
                return synchronized(this) {
                    instance ?: PublishMediaUploader(
                        Objects.requireNonNull<Context>(
                            context.applicationContext)).also { instance = it }
                }
            }

            return current
        }
    }

    // 取消任务
    fun cancelTask(taskId: String, listener: PublishListener?) {
        publishTaskManager.cancelTask(taskId)
        // The listener is dropped even if it was added for another task, so the broadcaster sends
        // it no onFinished for the cancelled task.
        if (listener != null) {
            listeners.remove(listener)
            listenerTaskIds.remove(listener)
        }
    }

    // 添加应用数据的图片
    fun uploadMedia(images: List<LocalMedia>, listener: PublishListener) {
        listeners.add(listener)

        // Each image becomes an IMAGE item, and its path is absolutePath, else path, else an empty
        // string.
        val mediaItems = images.map { localMedia -> MediaItem(
            type = MediaType.IMAGE,
            originalPath = localMedia.absolutePath ?: localMedia.path ?: "",
            displayName = localMedia.displayName,
            width = localMedia.width,
            height = localMedia.height
        )
        }.toMutableList()
        var uploadTask = PublishTask(
            mediaItems = mediaItems
        )
        // The id is mapped before submitting because, if the task finished before this line ran,
        // onFinished would find no matching id and would never remove the listener. Adding one
        // listener twice keeps only the newest task id.
        listenerTaskIds[listener] = uploadTask.id
        publishTaskManager.submitOnlyUploadTask(uploadTask)
    }

    /**
     * Kotlin runs initializers in textual order, so this block has to stay below broadcaster;
     * placed above it, the block would register an uninitialized value.
     */
    init {
        publishTaskManager.addTaskListener(broadcaster)
    }
}
