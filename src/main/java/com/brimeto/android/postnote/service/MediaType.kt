package com.brimeto.android.postnote.service

/**
 * 媒体类型
 */
enum class MediaType {
    IMAGE,
    VIDEO
}
