/*
 * Tracks one publish job's mutable progress alongside its content, media and address, keyed by a
 * random UUID. The mutators change fields in place and refresh updatedAt, while canRetry and
 * isFinalStatus only read state. resetForRetry returns a task to PENDING without touching
 * retryCount, so incrementRetry must also be called for the limit in canRetry to count attempts.
 */
package com.brimeto.android.postnote.service

import androidx.annotation.Keep
import com.brimeto.android.postnote.data.PostAddress
import java.util.UUID

/**
 * 发布任务数据模型
 */
@Keep
data class PublishTask(
    val id: String = UUID.randomUUID().toString(),
    val content: String? = null,
    var mediaItems: List<MediaItem>,
    val address: PostAddress? = null,
    var status: PublishTaskStatus = PublishTaskStatus.PENDING,
    var progress: Float = 0f,
    var currentStep: String = "",
    var errorMessage: String? = null,
    var feedId: String? = null,
    var templateId: String? = null,
    val sourceCommentId: String? = null,
    var retryCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    var updatedAt: Long = System.currentTimeMillis()
) {

    /**
     * 更新状态
     */
    fun updateStatus(
        status: PublishTaskStatus,
        progress: Float = this.progress,
        currentStep: String = this.currentStep,
        errorMessage: String? = this.errorMessage,
        feedId: String? = this.feedId,
        templateId: String? = this.templateId
    ) {
        // Omitted arguments default to the current values, so only the fields passed change;
        // passing null explicitly clears errorMessage, feedId or templateId.
        this.status = status
        this.progress = progress
        this.currentStep = currentStep
        this.errorMessage = errorMessage
        this.feedId = feedId
        this.templateId = templateId
        this.updatedAt = System.currentTimeMillis()
    }

    /**
     * 重试计数加1
     */
    fun incrementRetry() {
        retryCount++
        updatedAt = System.currentTimeMillis()
    }

    /**
     * 重置为重试状态
     */
    fun resetForRetry() {
        // feedId, templateId and retryCount keep their values.
        status = PublishTaskStatus.PENDING
        progress = 0f
        currentStep = ""
        errorMessage = null
        updatedAt = System.currentTimeMillis()
    }

    /**
     * 检查是否可以重试
     */
    fun canRetry(): Boolean {
        // Allows retries at counts 0, 1 and 2; after three increments a failed task can no longer
        // be retried.
        return status == PublishTaskStatus.FAILED && retryCount < 3
    }

    /**
     * 检查是否是最终状态（完成或失败）
     */
    fun isFinalStatus(): Boolean {
        return status == PublishTaskStatus.COMPLETED ||
                status == PublishTaskStatus.FAILED
    }
}
