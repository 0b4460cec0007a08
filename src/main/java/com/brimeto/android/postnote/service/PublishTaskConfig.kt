/*
 * Groups the media-processing and upload concurrency limits as per-instance settings, while task
 * concurrency, compression quality and video encoding values are fixed compile-time constants in
 * the companion.
 */
package com.brimeto.android.postnote.service

import androidx.annotation.Keep

/**
 * 任务管理器配置
 */
@Keep
data class PublishTaskConfig(
    val maxConcurrentMediaProcess: Int = 2,          // 最大并发媒体处理数
    val maxConcurrentUploads: Int = 3                // 最大并发上传数
) {
    companion object {

        /** 最大并发任务数 */
        const val MAX_CONCURRENT_TASKS = 1

        /** 压缩质量 */
        const val COMPRESSION_QUALITY = 80
        
        /** 视频码率 */
        const val VIDEO_BITRATE = 1500000
        
        /** 视频帧率 */
        const val VIDEO_FRAME_RATE = 30
    }
}
