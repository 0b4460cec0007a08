/*
 * Callback taking a nullable Throwable it never reads; each call logs the source path and deletes
 * destFile.
 */
package com.brimeto.android.postnote.service

import android.util.Log
import java.io.File

/**
 * 视频转换取消时删除输出文件
 */
class CancelCleanupCallback(
    private val sourcePath: String,
    private val destFile: File
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Log.e(
            "LivePhotoExtractor",
            "视频转换被取消: $sourcePath"
        )
        destFile.delete()
    }
}
