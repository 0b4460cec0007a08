/*
 * Wraps the compression of one item in a cold flow, so the work runs only when the flow is
 * collected, and again on each new collection.
 */
package com.brimeto.android.postnote.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 功能：构建压缩后的媒体流。
 * 前置依赖：通过 [emitCompressedMedia] 发射压缩后的媒体。
 * 复用点：多路复用处理流程。
 * 潜在异常：取决于压缩流程的异常。
 */
internal fun produceCompressedFlow(
    chain: ProducerConsumerTaskChain,
    progressCallback: (String, Float) -> Unit,
    fileManager: TaskFileManager,
    task: PublishTask,
    mediaProcessor: MediaProcessor,
    mediaItem: MediaItem
): Flow<MediaItem> = flow {
    emitCompressedMedia(
        chain,
        mediaItem,
        progressCallback,
        fileManager,
        task,
        mediaProcessor
    )
}
