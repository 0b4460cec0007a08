package com.brimeto.android.postnote.service

/**
 * 文件过大异常
 */
class FileTooLargeException : IllegalArgumentException()
