/*
 * Delegates LivePhoto handling for one publish task to chain.processLivePhotos, sharing
 * preProcessQueue, the same channel CompressJob reads.
 */
package com.brimeto.android.postnote.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * LivePhoto 处理任务
 */
class LivePhotoJob(
    private val chain: ProducerConsumerTaskChain,
    private val task: PublishTask,
    private val fileManager: TaskFileManager,
    private val preProcessQueue: Channel<MediaItem>,
    private val progressCallback: (String, Float) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The arguments are positional, so their order must match processLivePhotos.
        chain.processLivePhotos(task, fileManager, preProcessQueue, progressCallback)
    }
}
