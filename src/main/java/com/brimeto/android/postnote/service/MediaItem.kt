package com.brimeto.android.postnote.service

import androidx.annotation.Keep
import java.util.UUID

/**
 * 媒体项（图片或视频）
 */
@Keep
data class MediaItem(
    val id: String = UUID.randomUUID().toString(),
    val type: MediaType,
    var originalPath: String, // 原始文件路径
    val displayName: String? = null, // 展示给用户的文件名
    val width: Int = 0,
    val height: Int = 0,
    var compressedPath: String? = null,
    var uploadedUrl: String? = null,
    var uploadedRelativeUrl: String? = null,
    var coverUrl: String? = null,
    var status: MediaProcessStatus = MediaProcessStatus.PENDING,
    var progress: Float = 0f,
    var errorMessage: String? = null,
    var subMediaList: List<String>? = null, // 子媒体列表
    var parentMediaId: String? = null, // 父级媒体 ID
    var isLivePhoto: Boolean = false, // 标记是否来自 LivePhoto 提取
)
