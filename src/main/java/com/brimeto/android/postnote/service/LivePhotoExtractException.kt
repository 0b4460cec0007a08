package com.brimeto.android.postnote.service

/**
 * LivePhoto提取异常
 */
class LivePhotoExtractException(message: String) : Exception(message)
