/*
 * Builds an image draft from the editor state, reusing any stored draft with the same id, then
 * writes it and passes the ids trimmed by the save on to DraftSaveHelper. Stored drafts are read
 * before building, so media already processed for this id can be handed to buildImageDraftTask,
 * and the saved task is returned to the caller.
 */
package com.brimeto.android.postnote.draft

import android.content.Context
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.postnote.data.PostAddress
import com.brimeto.android.postnote.service.MediaProcessor
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.TaskFileManager

/**
 * 保存草稿任务（图片模式）
 *
 * @return 保存后的 PublishTask 对象
 */
internal suspend fun saveImageDraftTask(
    context: Context,
    taskId: String,
    content: String,
    images: List<LocalMedia>,
    address: PostAddress?,
    feedId: String?,
    templateId: String,
    sourceCommentId: String,
): PublishTask {
    val taskManager = TaskFileManager(context)

    val existingDrafts = taskManager.loadDraftTasksSync()
    // Null when no stored draft has this id, so the draft is built without earlier media data.
    val existingTask = existingDrafts.find { it.id == taskId }
    val mediaProcessor = MediaProcessor(context)
    val updatedTask = DraftSaveHelper.buildImageDraftTask(
        taskManager,
        mediaProcessor,
        taskId,
        content,
        images,
        address,
        feedId,
        templateId,
        sourceCommentId,
        existingTask,
    )
    // 保存草稿，返回因超出上限被移除的草稿数量
    val trimIds = taskManager.saveDraft(updatedTask)
    DraftSaveHelper.onDraftsTrimmed(context, trimIds)
    return updatedTask
}
