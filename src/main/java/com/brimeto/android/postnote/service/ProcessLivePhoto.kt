package com.brimeto.android.postnote.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Splits one live photo into its picture ("<id>_image") and clip ("<id>_video") in the task's
 * folder, adds both parts to the task under the live photo (its subMediaList), and emits them.
 * A photo that cannot be split fails with LivePhotoExtractException.
 */
internal fun processLivePhoto(
    fileManager: TaskFileManager,
    task: PublishTask,
    chain: ProducerConsumerTaskChain,
    livePhoto: MediaItem,
): Flow<MediaItem> = flow {
    val outputDir = fileManager.getPublishTaskDirPath(task.id)
    val result = chain.livePhotoExtractor.extract(livePhoto.originalPath, outputDir)
        ?: throw LivePhotoExtractException("LivePhoto extract failed: ${livePhoto.originalPath}")
    val image = MediaItem(
        id = livePhoto.id + "_image",
        type = MediaType.IMAGE,
        originalPath = result.jpegPath,
        displayName = livePhoto.displayName,
        width = result.jpegWidth,
        height = result.jpegHeight,
        parentMediaId = livePhoto.id,
    )
    val video = MediaItem(
        id = livePhoto.id + "_video",
        type = MediaType.VIDEO,
        originalPath = result.mp4Path,
        displayName = livePhoto.displayName,
        width = result.jpegWidth,
        height = result.jpegHeight,
        parentMediaId = livePhoto.id,
    )
    synchronized(task) {
        livePhoto.subMediaList = listOf(image.id, video.id)
        task.mediaItems = task.mediaItems + listOf(image, video)
    }
    emit(image)
    emit(video)
}
