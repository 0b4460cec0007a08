package com.brimeto.android.postnote.service

/**
 * 媒体上传异常
 */
class MediaUploadException(msg: String) : IllegalArgumentException(msg)
