/*
 * Routes a task's media to an output channel. Unsplit live photos are processed concurrently, and
 * each one's parts are forwarded; all other items are sent directly. The channel is closed on
 * every exit, so consumers see the end of input even after a failure.
 */
package com.brimeto.android.postnote.service

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn

/**
 * 功能：处理所有LivePhoto，分拆图文和视频部分后输出到队列；非LivePhoto媒体直接发送到队列，已拆分的LivePhoto跳过。
 * 复用点：[processLivePhoto]、[ProcessedMediaSender]。
 * 优化点：多路复用并发处理多个LivePhoto。
 * 潜在异常：处理异常向上抛出；无论成功与否，最终都会关闭输出队列。
 */
internal suspend fun processLivePhotos(
    chain: ProducerConsumerTaskChain,
    task: PublishTask,
    fileManager: TaskFileManager,
    outputQueue: SendChannel<MediaItem>
) {
    try {
        val rawLivePhotoQueue = mutableListOf<MediaItem>()
        for (item in task.mediaItems) {
            // Only top-level images, with no parent id, that are flagged as live photos count as
            // unsplit.
            if (item.type == MediaType.IMAGE &&
                (item.parentMediaId.isNullOrEmpty()) &&
                item.isLivePhoto
            ) {
                val existingParts = task.mediaItems.filter {
                    it.id == item.id + "_image" || it.id == item.id + "_video"
                }
                // If both the "_image" and "_video" siblings already exist, the original is
                // neither sent nor processed again.
                if (existingParts.size >= 2) {
                    continue
                }
                rawLivePhotoQueue.add(item)
            } else {
                outputQueue.send(item)
            }
        }

        if (rawLivePhotoQueue.isNotEmpty()) {
            Log.d(
                "ProducerConsumerChain",
                "🎬 检测到 ${rawLivePhotoQueue.size} 个LivePhoto，开始处理"
            )
            rawLivePhotoQueue.asFlow()
                .flatMapMerge(concurrency = chain.publishConfig.maxConcurrentMediaProcess) { livePhoto ->
                    processLivePhoto(fileManager, task, chain, livePhoto)
                }
                .flowOn(Dispatchers.Default)
                .collect(ProcessedMediaSender(outputQueue))
            Log.d("ProducerConsumerChain", "🏁 所有LivePhoto处理完成")
        }
    } finally {
        outputQueue.close()
        Log.d("ProducerConsumerChain", "🔒 LivePhoto处理队列已关闭")
    }
}
