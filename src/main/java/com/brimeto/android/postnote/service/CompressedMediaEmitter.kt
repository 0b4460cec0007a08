/*
 * Turns one media item into an item ready for upload and emits it into the collecting flow. It
 * tries three sources in order: a remote address from the chain, then a cached compressed file or
 * a rebuilt upload item, and only then a fresh compression. Each path reports progress through the
 * callback, keyed by item id. Local results must pass a size check before they are emitted, and
 * any failure is logged and rethrown to the collector.
 */
package com.brimeto.android.postnote.service

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能：处理单个媒体压缩（或复用远程地址、缓存）并向 Flow 发射压缩后的媒体项。
 * 复用点：由 [produceCompressedFlow] 调用。
 * 潜在异常：压缩失败或文件过大时记录日志并抛出异常。
 */
internal suspend fun FlowCollector<MediaItem>.emitCompressedMedia(
    chain: ProducerConsumerTaskChain,
    mediaItem: MediaItem,
    progressCallback: (String, Float) -> Unit,
    fileManager: TaskFileManager,
    task: PublishTask,
    mediaProcessor: MediaProcessor
) {
    try {
        // The status is marked as compressing before any work starts, even when a remote address
        // later makes compression unnecessary.
        mediaItem.status = MediaProcessStatus.COMPRESSING
        val existingUrl = chain.resolveSourceUrl(mediaItem)
        val compressedItem = if (existingUrl != null) {
            // A remote address means there is nothing to compress, so progress jumps straight to
            // complete.
            progressCallback(mediaItem.id, 1f)
            mediaItem.copy(uploadedUrl = existingUrl)
        } else {
            // Because of the Elvis operator, buildUploadItem runs only when no valid cached file
            // is found.
            val cached = fileManager.findValidCompressedMedia(
                task.id,
                mediaItem.id,
                mediaItem.type
            ) ?: chain.buildUploadItem(fileManager, task.id, mediaItem)
            if (cached != null) {
                Log.d("ProducerConsumerChain", "📦 使用缓存压缩文件: ${mediaItem.id}")
                // A reused file counts as the whole compression share of progress, which is 0.3.
                progressCallback(mediaItem.id, 0.3f)
                mediaItem.copy(
                    compressedPath = cached.compressedPath,
                    coverUrl = cached.coverUrl ?: mediaItem.coverUrl
                )
            } else {
                Log.d("ProducerConsumerChain", "⚙️ 开始压缩: ${mediaItem.id}")
                // Compression progress is scaled into the first 0.3 of the total, so a reported
                // 0.5 becomes 0.15.
                chain.compressMediaItem(
                    task.id,
                    mediaItem,
                    mediaProcessor,
                    fileManager
                ) { progress ->
                    progressCallback(mediaItem.id, progress * 0.3f)
                }
            }
        }

        // A missing source gives no item (compressMediaItem returns null): nothing is emitted for
        // it, as the chain's own collector drops such an item.
        if (compressedItem == null) return
        // Items that came from or already point to an HTTP address skip the local size check.
        val shouldKeepOriginal =
            chain.isHttpUrl(compressedItem.originalPath) || chain.isHttpUrl(compressedItem.uploadedUrl)
        if (!shouldKeepOriginal) {
            val videoSize = chain.checkVideoSizeLimit(compressedItem.compressedPath)
            // The first element of the pair is the pass flag; false aborts this item.
            if (!videoSize.first) {
                throw FileTooLargeException()
            }
        }

        emit(compressedItem)
        Log.d("ProducerConsumerChain", "📤 压缩完成，发送到队列: ${mediaItem.id}")
    } catch (e: Exception) {
        Log.e("ProducerConsumerChain", "💥 压缩失败: ${mediaItem.id}", e)
        // Rethrowing makes the flow fail instead of silently dropping the item.
        throw e
    }
}
