/*
 * Wraps the compression stage of a publish task: calling the job hands the task, both media
 * queues, the processor, the file manager and the progress callback to
 * chain.produceCompressedMedia. The job keeps no state of its own, so the chain method decides how
 * items are compressed.
 */
package com.brimeto.android.postnote.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * 压缩任务：消费预处理队列，产出压缩后的媒体队列
 */
class CompressJob(
    private val chain: ProducerConsumerTaskChain,
    private val task: PublishTask,
    private val preProcessQueue: Channel<MediaItem>,
    private val mediaProcessor: MediaProcessor,
    private val fileManager: TaskFileManager,
    private val compressedQueue: Channel<MediaItem>,
    private val progressCallback: (String, Float) -> Unit
) {
    /**
     * Suspends until produceCompressedMedia returns. Items come from preProcessQueue and go out
     * on compressedQueue, the queue UploadJob reads.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The arguments are passed by name because both queues share one type, so a positional
        // mix-up would still compile.
        chain.produceCompressedMedia(
            task = task,
            inputQueue = preProcessQueue,
            mediaProcessor = mediaProcessor,
            fileManager = fileManager,
            outputQueue = compressedQueue,
            progressCallback = progressCallback
        )
    }
}
