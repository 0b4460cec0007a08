/*
 * Prepares and runs one publish task. A video cover stored on the server is fetched into the task
 * folder, the task list is persisted, and then the task waits for the single execution slot before
 * it is processed.
 */
package com.brimeto.android.postnote.service

import java.io.File

import kotlinx.coroutines.delay

private suspend fun PublishTaskManager.submitTask(task: PublishTask, taskFolder: File) {
    // Download a non-local video cover into the task folder and reuse it for the first image item
    try {
        val coverItem = task.mediaItems.firstOrNull { it.type == MediaType.VIDEO }
        if (coverItem != null) {
            val serverPath = coverItem.coverUrl
            if (!serverPath.isNullOrEmpty() && !serverPath.startsWith("http")) {
                val coverFile = File(taskFolder, "video_cover.jpg")
                // An existing video_cover.jpg counts as success, so a resubmitted task skips the
                // download.
                val isDownloadSuccess = coverFile.exists() ||
                    taskFileManagerProperty.downloadTo(serverPath, coverFile)
                if (isDownloadSuccess) {
                    coverItem.coverUrl = coverFile.absolutePath
                    val imageItem = task.mediaItems.firstOrNull { it.type == MediaType.IMAGE }
                    imageItem?.originalPath = coverFile.absolutePath
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    persistTasks()

    // Only one task is processed at a time
    while (executingCount.get() >= 1) {
        delay(1000)
    }

    executingCount.incrementAndGet()
    // The finally block releases the slot even when processTask throws, so waiting tasks can
    // proceed.
    try {
        processTask(task)
    } finally {
        executingCount.decrementAndGet()
    }
}
