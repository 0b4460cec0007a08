package com.brimeto.android.postnote.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteVideoSelectVideoFrameRepository {

    /**
     * 获取视频时长
     *
     * @param filePath 视频文件路径
     *
     * @return 视频时长
     */
    suspend fun getDuration(filePath: String): Long {
        return withContext(Dispatchers.IO) {
            // use closes the retriever once the duration has been read (milliseconds).
            MediaMetadataRetriever().use { metadataRetriever ->
                metadataRetriever.setDataSource(filePath)
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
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
    suspend fun getFrame(filePath: String, timestamp: Long, resize: Boolean): Bitmap? {
        // Retrieval runs on the IO dispatcher to keep the caller's thread free.
        return withContext(Dispatchers.IO) {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(filePath)
            val timeUs = timestamp * 1000
            // Resizing scales the frame to the short side 200. Otherwise the frame is returned
            // at its own size.
            val result = try {
                val frame = mediaMetadataRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
                if (resize && frame != null) {
                    val scale = 200f / minOf(frame.width, frame.height)
                    Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt(), (frame.height * scale).toInt(), true)
                } else {
                    frame
                }
            } finally {
                mediaMetadataRetriever.release()
            }
            result
        }
    }
}
