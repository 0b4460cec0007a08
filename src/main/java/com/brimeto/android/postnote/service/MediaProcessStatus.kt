package com.brimeto.android.postnote.service

/**
 * 媒体处理状态
 */
enum class MediaProcessStatus {
    PENDING,
    COMPRESSING,
    UPLOADING,
    FAILED
}
