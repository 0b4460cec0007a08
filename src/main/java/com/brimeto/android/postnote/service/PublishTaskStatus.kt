package com.brimeto.android.postnote.service

/**
 * 发布任务状态
 */
enum class PublishTaskStatus {
    PENDING,
    PROCESSING_MEDIA,
    UPLOADING,
    PUBLISHING,
    COMPLETED,
    FAILED,
    CANCELLED
}
