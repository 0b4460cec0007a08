/*
 * Logs conversion progress and resumes the continuation with outputPath once progress reaches 1;
 * the shared completed flag lets only the first such report resume it.
 */
package com.brimeto.android.postnote.service

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import unnamed.ProgressListener2

/**
 * 视频转换进度监听器
 */
class VideoProgressListener(
    private val completed: Ref.BooleanRef,
    private val sourcePath: String,
    private val outputPath: String,
    private val continuation: CancellableContinuation<String>
) : ProgressListener2 {
    override fun onProgress(progress: Float) {
        // Progress is a fraction, so 0.425 logs as 42%.
        Log.e(
            "LivePhotoExtractor",
            "视频转换进度: ${(progress * 100).toInt()}%"
        )

        if (progress >= 1f && !completed.element) {
            // Set before resuming so later reports at 1f skip the resume.
            completed.element = true
            Log.e(
                "LivePhotoExtractor",
                "视频转换完成: $sourcePath -> $outputPath"
            )
            continuation.resumeWith(Result.success(outputPath))
        }
    }
}
