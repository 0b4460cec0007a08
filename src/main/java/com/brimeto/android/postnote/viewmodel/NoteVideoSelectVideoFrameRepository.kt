package com.brimeto.android.postnote.viewmodel

import android.graphics.Bitmap
import androidx.media3.common.g
import androidx.media3.exoplayer.n
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.qn6
import unnamed.tsj
import unnamed.vte
import unnamed.zhd

class NoteVideoSelectVideoFrameRepository {

    /**
     * 获取视频时长
     *
     * @param filePath 视频文件路径
     *
     * @return 视频时长
     */
    @zhd(markerClass = [tsj::class])
    suspend fun getDuration(filePath: String): Long? {
        return withContext(Dispatchers.IO) {
            val mediaItem = g.c().N(filePath).a()
            // use closes the retriever once the duration has been awaited.
            n.b(AppContext.context, mediaItem).a().use { metadataRetriever ->
                val duration = metadataRetriever.a().await()
                (duration / 1000.0).toLong()
            }
        }
    }

    /**
     * 获取视频帧
     *
     * @param filePath 视频文件路径
     * @param timestamp 指定时间戳
     * @param resize 是否缩放帧（尺寸 200）
     *
     * @return 帧
     */
    @zhd(markerClass = [tsj::class])
    suspend fun getFrame(filePath: String, timestamp: Long, resize: Boolean): Bitmap? {
        // Retrieval runs on the IO dispatcher to keep the caller's thread free.
        return withContext(Dispatchers.IO) {
            val mediaItem = g.c().N(filePath).a()
            val configuration = qn6.b.a().d(androidx.media3.exoplayer.mediacodec.g.a).a()
            val mediaMetadataRetriever = qn6(AppContext.context, configuration)
            // Resizing adds one filter with the size 200. Otherwise the frame is returned without
            // filtering.
            val frameFilter = if (resize) {
                listOf(vte.p(200))
            } else {
                listOf()
            }
            mediaMetadataRetriever.e(mediaItem, frameFilter)
            val result = mediaMetadataRetriever.b(timestamp).await()
            mediaMetadataRetriever.d()
            result.b
        }
    }
}
