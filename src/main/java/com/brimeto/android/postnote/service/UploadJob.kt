/*
 * Runs the upload stage through chain.consumeAndUploadMedia, with compressedQueue as input,
 * uploader doing the upload and results going to uploadResultQueue.
 */
package com.brimeto.android.postnote.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * 上传任务：消费压缩后媒体队列，生产上传结果
 */
class UploadJob(
    private val chain: ProducerConsumerTaskChain,
    private val compressedQueue: Channel<MediaItem>,
    private val uploader: MediaUploader,
    private val uploadResultQueue: Channel<ProducerConsumerTaskChain.UploadResult>,
    private val progressCallback: (String, Float) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // maxRetry is fixed at 2 here and not taken from the constructor, so changing the retry
        // count means editing this call.
        chain.consumeAndUploadMedia(
            inputQueue = compressedQueue,
            mediaUploader = uploader,
            resultQueue = uploadResultQueue,
            maxRetry = 2,
            progressCallback = progressCallback
        )
    }
}
