/*
 * Holds the outcome of an image upload batch: network state, error type and codes, counts,
 * succeeded URLs, durations and file sizes split into succeed and failed lists, failed photo ids,
 * and timestamps for tasks by state. Every property is nullable and defaults to null, so a caller
 * sets only the fields it has.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class RefundUploadFailureInfo(
    val network_status: String? = null, // 网络状态
    val error_type: String? = null, // 错误类型
    val error_codes: String? = null, // 错误码
    val image_count: Int? = null,          // 需要上传的图片数量
    val failed_count: Int? = null,        // 上传失败的数量
    val succeed_count: Int? = null,
    val succeed_urls: List<String>? = null,      // 所有上传成功的URL列表
    val failed_details: List<String>? = null,
    val total_duration_ms: Long? = null,  // 总耗时(毫秒)
    val succeed_durations_ms: List<Long>? = null, // 成功上传的耗时列表
    val failed_durations_ms: List<Long>? = null,   // 失败上传的耗时列表
    val succeed_file_sizes_kb: List<Long>? = null, // 成功上传的文件大小列表(KB)
    val failed_file_sizes_kb: List<Long>? = null,   // 失败上传的文件大小列表(KB)
    val failed_photo_ids: List<String>? = null,
    val started_tasks_timestamps: List<Long>? = null,
    val paused_tasks_timestamps: List<Long>? = null,
    val completed_tasks_timestamps: List<Long>? = null,
    val executing_tasks_timestamps: List<Long>? = null,
)
