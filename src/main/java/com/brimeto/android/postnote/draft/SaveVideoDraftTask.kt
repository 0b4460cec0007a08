/*
 * Builds a single-video draft from the picked video and an optional cover, keeping data from any
 * stored draft with the same id, then saves it and passes the trimmed ids on. The media item is
 * built here and wrapped in a PENDING task. DraftSaveHelper then prepares its media, and only
 * after that is the task saved, so the stored draft holds the prepared media.
 */
package com.brimeto.android.postnote.draft

import android.content.Context
import android.net.Uri
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.postnote.data.PostAddress
import com.brimeto.android.postnote.service.MediaItem
import com.brimeto.android.postnote.service.MediaProcessor
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.PublishTaskStatus
import com.brimeto.android.postnote.service.TaskFileManager
import java.util.UUID

/**
 * 保存草稿任务（视频模式）
 *
 * @return 保存后的 PublishTask 对象
 */
internal suspend fun saveVideoDraftTask(
    context: Context,
    video: LocalMedia,
    videoCoverUri: Uri?,
    taskId: String,
    content: String,
    address: PostAddress?,
    feedId: String?,
    templateId: String,
    sourceCommentId: String,
): PublishTask {
    val taskManager = TaskFileManager(context)
    val mediaProcessor = MediaProcessor(context)
    // Falls back from the absolute path to the raw path and then to an empty string, so videoPath
    // is never null.
    val videoPath = video.getAbsolutePath() ?: video.getPath() ?: ""

    val existingDrafts = taskManager.loadDraftTasksSync()
    val existingTask = existingDrafts.find { it.id == taskId }
    // Matches by path first, then falls back to the draft's first video. This keeps the media id
    // after the path changes; compressed path and uploaded URL are kept only for a path match.
    val matchedMedia = DraftSaveHelper.findMatchingMedia(existingTask, videoPath, MediaType.VIDEO)
    val existingMedia = matchedMedia
        ?: existingTask?.mediaItems?.firstOrNull { it.type == MediaType.VIDEO }
    val media = MediaItem(
        id = existingMedia?.id ?: UUID.randomUUID().toString(),
        type = MediaType.VIDEO,
        uri = videoPath,
        displayName = video.getDisplayName(),
        width = video.getWidth(),
        height = video.getHeight(),
        compressedPath = matchedMedia?.compressedPath,
        uploadedUrl = matchedMedia?.uploadedUrl,
        coverUrl = videoCoverUri?.toString() ?: existingMedia?.coverUrl
    )
    val task = PublishTask(
        id = taskId,
        content = content,
        mediaItems = listOf(media),
        address = address,
        status = PublishTaskStatus.PENDING,
        feedId = feedId,
        templateId = templateId,
        sourceCommentId = sourceCommentId,
        createdAt = System.currentTimeMillis(),
    )
    DraftSaveHelper.prepareVideoDraftMedia(taskManager, mediaProcessor, task)
    // 保存草稿，返回因超出上限被移除的草稿数量
    val trimIds = taskManager.saveDraft(task)
    DraftSaveHelper.onDraftsTrimmed(context, trimIds)
    return task
}
