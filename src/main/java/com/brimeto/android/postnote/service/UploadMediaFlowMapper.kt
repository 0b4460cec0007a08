/*
 * Turns one media item into a cold flow that runs chain.uploadWithRetry and emits its single
 * result.
 */
package com.brimeto.android.postnote.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 上传映射器：封装上传调用，返回 Flow
 */
class UploadMediaFlowMapper(
    private val chain: ProducerConsumerTaskChain,
    private val uploader: MediaUploader,
    private val maxRetry: Int,
    private val progressCallback: (String, Float) -> Unit
) {
    /**
     * Nothing is uploaded until the flow is collected, and each collection uploads again.
     */
    operator fun invoke(item: MediaItem): Flow<ProducerConsumerTaskChain.UploadResult> = flow {
        val r = chain.uploadWithRetry(
            mediaItem = item,
            mediaUploader = uploader,
            maxRetry = maxRetry,
            progressCallback = progressCallback
        )
        // If uploadWithRetry throws, the collector receives the exception.
        emit(r)
    }
}
