/*
 * Keeps a rolling pair of short recordings during video capture so that a Live Photo clip of up to
 * three seconds around the shutter moment can be produced. startBuffering begins recording into a
 * cache file, and each recording's Start event schedules rotateRecording. Rotation makes the
 * current file the previous one and starts a fresh file 200 ms later. captureLivePhoto halts
 * rotation, keeps recording for 1.5 s, then stops. processCaptureFiles trims the current file, or
 * a merge of previous and current when the shot came early in the current file. All state changes
 * and callbacks run on the main-looper handler or the main executor, gated by the buffering and
 * capturing flags.
 */
package unnamed

import androidx.camera.video.FileOutputOptions
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import com.simplemobiletools.camera.helpers.launchOnIoThread
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 循环视频缓冲区管理器
 * 用于录像期间实现 Live Photo 功能：在拍照瞬间返回拍照时刻 ±1.5 秒的视频
 *
 * 核心思路：
 * - 保存两个文件：previous + current
 * - 如果拍照时当前文件 >= 1.5 秒：直接从当前文件裁切
 * - 如果拍照时当前文件 < 1.5 秒：合并 previous + current，然后裁切
 */
class CircularVideoBuffer(
    private val context: Context,
    private val mainExecutor: Executor
) {
    /**
     * TRIM_WINDOW_MS is the longest clip produced, and CAPTURE_LEAD_MS is taken on each side of
     * the shutter moment. A current file shorter than NEED_DURATION_MS at capture time pulls in
     * the previous file.
     */
    companion object {
        const val TAG = "CircularVideoBuffer"
        // 完整片段时长（毫秒）
        const val TRIM_WINDOW_MS = 3000L
        // 拍照时刻前后的裁切偏移（毫秒）
        const val CAPTURE_LEAD_MS = 1500L
        // 需要的当前文件时长才能不合并（毫秒）
        const val NEED_DURATION_MS = 1500L
        /**
         * Delay after a recording's Start event before it is rotated, so each segment runs about 4
         * s, plus the 200 ms restart gap between segments.
         */
        const val ROTATE_DELAY_MS = 4000L
        /**
         * Threshold used only by hasEnoughBuffer, compared against the combined length of the
         * previous and current segments.
         */
        const val CHECK_DELAY_MS = 1500L
    }

    /**
     * Created on first access. resetBuffer empties this whole directory, not only the two tracked
     * files.
     */
    private val bufferDirectory: File by lazy { createBufferDirectory() }

    // 文件句柄
    private var previousFile: File? = null
    /**
     * Assigned in startRecording before the recorder starts. It is nulled on start failure, on
     * rotation and on reset.
     */
    private var currentFile: File? = null
    
    // 时间戳（毫秒）
    private var previousStartMs: Long = 0
    /**
     * Wall-clock start and end of previousFile. The end is taken when rotation stops that
     * recording, so their difference approximates its length.
     */
    private var previousEndMs: Long = 0
    /**
     * Wall-clock time at which the current file's recording was requested, not when its Start
     * event arrived. A value of 0 means no current segment, and hasEnoughBuffer relies on that.
     */
    private var recordingStartMs: Long = 0
    
    // 录制状态
    private var activeRecording: Recording? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * True from startBuffering until stopBuffering or a capture. Every delayed step rechecks it,
     * so steps that fire late do nothing.
     */
    private val buffering = AtomicBoolean(false)
    /**
     * True while a capture is pending. It blocks rotation and restarts so the files being used are
     * not replaced, and it is cleared on the main handler once processing ends.
     */
    private val capturing = AtomicBoolean(false)

    /**
     * Carries every delayed step in this class. removeCallbacksAndMessages(null) therefore cancels
     * rotation, restarts and capture steps at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so it can be posted from each Start event. It rechecks both flags because
     * it may fire after a stop or a capture began.
     */
    private val rotateRunnable = Runnable {
        if (buffering.get() && !capturing.get()) {
            rotateRecording()
        }
    }

    /**
     * The directory lives under the app cache. Anything placed in it is deleted by resetBuffer.
     */
    private fun createBufferDirectory(): File {
        val dir = File(context.cacheDir, "livephoto_buffer")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    @SuppressLint("MissingPermission")
    fun startBuffering(videoCapture: VideoCapture<Recorder>) {
        // Atomic test-and-set: a second call while buffering leaves the running session untouched.
        if (buffering.getAndSet(true)) {
            Log.d(TAG, "Already buffering")
            return
        }

        this.videoCapture = videoCapture
        capturing.set(false)
        // Clears files and timestamps left over from an earlier session before recording begins.
        resetBuffer()

        // Drops any leftover steps. The first recording starts 300 ms later through
        // startRecordingAfterDelay, which rechecks the flags so a stop in between cancels it.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ startRecordingAfterDelay() }, 300)
        Log.d(TAG, "Started buffering")
    }

    private fun startRecordingAfterDelay() {
        if (!buffering.get() || capturing.get()) return
        startRecording()
    }

    @SuppressLint("MissingPermission")
    private fun startRecording() {
        val videoCapture = videoCapture ?: return
        if (!buffering.get() || capturing.get()) return

        // 检查是否已有活跃录制
        if (activeRecording != null) {
            Log.w(TAG, "Previous recording still active")
            return
        }

        val filename = "livephoto_${System.currentTimeMillis()}.mp4"
        val file = File(bufferDirectory, filename)
        currentFile = file
        // Every duration and capture offset in this class is measured from this timestamp.
        recordingStartMs = System.currentTimeMillis()

        try {
            val outputOptions = FileOutputOptions.Builder(file).build()
            val pendingRecording = videoCapture.output
                .prepareRecording(context, outputOptions)

            // Audio is recorded only when RECORD_AUDIO is granted. Events arrive on mainExecutor
            // together with the file bound to this recording.
            activeRecording = if (hasAudioPermission()) {
                pendingRecording.withAudioEnabled().start(mainExecutor) { event ->
                    handleRecordEvent(file, event)
                }
            } else {
                pendingRecording.start(mainExecutor) { event ->
                    handleRecordEvent(file, event)
                }
            }

            Log.d(TAG, "Started recording: ${file.name}")
        } catch (e: Exception) {
            // After a failed start the partial file is removed and another attempt follows in 500
            // ms. This repeats on each failure while buffering lasts and no capture is pending.
            Log.e(TAG, "Failed to start recording", e)
            currentFile = null
            file.delete()
            handler.postDelayed({ retryRecording() }, 500)
        }
    }

    private fun handleRecordEvent(file: File, event: VideoRecordEvent) {
        when (event) {
            is VideoRecordEvent.Start -> {
                Log.d(TAG, "Recording started: ${file.name}")
                if (buffering.get() && !capturing.get()) {
                    handler.postDelayed(rotateRunnable, ROTATE_DELAY_MS)
                }
            }
            is VideoRecordEvent.Status -> {
                // 进度事件不做处理
            }
            is VideoRecordEvent.Finalize -> {
                // Finalize is only logged. The finished file stays on disk for rotation or capture
                // to use.
                Log.d(TAG, "Recording finalized: ${file.name}, hasError: ${event.hasError()}")
                if (event.hasError()) {
                    Log.e(TAG, "Recording error: ${event.cause}")
                }
            }
        }
    }

    private fun retryRecording() {
        if (!buffering.get() || capturing.get()) return
        startRecording()
    }

    fun stopBuffering() {
        // Cleared first so any callback that runs afterwards exits early. A pending capture keeps its
        // steps, so its callback still runs (with null, as the buffer is reset below).
        buffering.set(false)
        // When a capture is pending its posted steps are kept. Clearing buffering still stops any
        // rotation or restart steps from acting.
        if (!capturing.get()) handler.removeCallbacksAndMessages(null)
        // The recording is stopped before resetBuffer deletes its file and every other file in the
        // buffer directory.
        stopActiveRecording()
        resetBuffer()
        Log.d(TAG, "Stopped buffering")
    }

    /**
     * Runs 200 ms after rotateRecording to open the next segment.
     */
    private fun resumeRecording() {
        if (!buffering.get() || capturing.get()) return
        startRecording()
    }

    /**
     * 拍照时调用，保存当前文件并准备处理
     */
    fun captureLivePhoto(outputVideoFile: File, captureTimeMs: Long, callback: (Uri?) -> Unit) {
        // A second capture gets null at once. The pending capture keeps its own callback.
        if (capturing.getAndSet(true)) {
            Log.w(TAG, "Already capturing, ignoring duplicate call")
            callback(null)
            return
        }

        // 计算当前录制时长
        val currentDuration = captureTimeMs - recordingStartMs

        // currentDuration is the shutter offset into the current file, for example 800 when the
        // shot came 800 ms after recording was requested.
        Log.d(TAG, "Photo captured at $captureTimeMs, current recording duration: ${currentDuration}ms")

        // 停止缓冲标志，防止 rotateRecording 继续执行
        buffering.set(false)
        // Clearing buffering and all pending steps stops rotation, so the current file keeps
        // recording through the 1.5 s lead.
        handler.removeCallbacksAndMessages(null)

        // 如果当前文件 < 1.5 秒，需要保存 previous
        val needPrevious = currentDuration < NEED_DURATION_MS && previousFile != null && previousFile!!.exists()

        // For example, a shot 800 ms into the current file with a previous file on disk needs the
        // previous file. A shot 2000 ms in does not.
        Log.d(TAG, "Need previous file: $needPrevious (currentDuration=${currentDuration}ms, need=${NEED_DURATION_MS}ms)")

        // 再录制约 1.5 秒，然后停止当前录制
        handler.postDelayed({
            // 保存需要的数据
            val savedCurrentFile = currentFile
            val savedPreviousFile = if (needPrevious) previousFile else null
            // Measured 1.5 s after the shutter, so a shot at 800 ms gives about 2300 ms. This
            // stands in for the current file's length.
            val savedCurrentDuration = System.currentTimeMillis() - recordingStartMs
            // The previous length comes from the rotation timestamps and is 0 when no merge is
            // wanted.
            val savedPreviousDuration = if (needPrevious) previousEndMs - previousStartMs else 0L

            Log.d(TAG, "Total current duration: ${savedCurrentDuration}ms, prev duration: ${savedPreviousDuration}ms")

            // 停止录制
            stopActiveRecording()

            // 等待录制文件写入完成（关键！）
            handler.postDelayed({
                // 拍照瞬间在当前文件中的位置 = captureTimeMs - recordingStartMs
                // 异步处理裁切
                processCaptureFiles(savedCurrentFile, savedCurrentDuration, captureTimeMs - recordingStartMs, savedPreviousFile, savedPreviousDuration, outputVideoFile, callback)
            }, 500)
        }, CAPTURE_LEAD_MS)
    }

    /**
     * A merge happens only when a non-empty previous file was passed. Otherwise, or when the merge
     * fails, the current file alone is trimmed.
     */
    private fun processCaptureFiles(
        currentFile: File?,
        currentDuration: Long,
        capturePointInCurrentFile: Long,
        previousFile: File?,
        previousDuration: Long,
        outputFile: File,
        callback: (Uri?) -> Unit
    ) {
        // Trimming runs on the IO thread; the buffer is reset (unless buffering has started again),
        // capturing is cleared and the callback fired on the main handler on every path.
        launchOnIoThread {
            try {
                // The previous file is checked again here because it may have been deleted or left
                // empty since the capture began.
                val needMerge = previousFile != null && previousFile.exists() && previousFile.length() > 0

                Log.d(TAG, "Processing: needMerge=$needMerge, currentDuration=${currentDuration}ms, prevDuration=${previousDuration}ms, capturePoint=${capturePointInCurrentFile}ms")

                // A missing or empty current file ends the capture with null, with no trimming
                // done.
                if (currentFile == null || !currentFile.exists() || currentFile.length() == 0L) {
                    Log.e(TAG, "Current file not available")
                    handler.post {
                        if (!buffering.get()) resetBuffer()
                        capturing.set(false)
                        callback(null)
                    }
                    return@launchOnIoThread
                }

                val success = if (needMerge) {
                    // 场景 2：合并 previous + current，然后裁切
                    Log.d(TAG, "Merging previous and current files...")

                    // The merged file goes into the buffer directory and is deleted after
                    // trimming.
                    val mergedFile = File(bufferDirectory, "merged_${System.currentTimeMillis()}.mp4")
                    val mergeSuccess = mergeFiles(previousFile!!, currentFile, mergedFile)

                    if (!mergeSuccess || !mergedFile.exists() || mergedFile.length() == 0L) {
                        Log.w(TAG, "Merge failed, falling back to current file only")
                        // 降级处理：只用当前文件
                        trimSingleFile(currentFile, currentDuration, capturePointInCurrentFile, outputFile)
                    } else {
                        // 合并后拍照瞬间位置 = prev长度 + 当前文件中的位置
                        val captureInMerged = previousDuration + capturePointInCurrentFile
                        // Example: previous 4000 ms, capture point 800 and current 2300 give a
                        // capture at 4800 in a 6300 ms merge. The window is then 3300–6300.
                        val mergedDuration = previousDuration + currentDuration

                        // 裁切窗口：capture ± 1.5秒
                        var start = captureInMerged - CAPTURE_LEAD_MS
                        var end = captureInMerged + CAPTURE_LEAD_MS

                        // 边界处理
                        if (start < 0) {
                            // If the window starts before 0 it is shifted to begin at 0. For
                            // example, a capture at 1000 in a 2500 ms merge gives 0–2500.
                            end = minOf(TRIM_WINDOW_MS, mergedDuration)
                            start = 0
                        }
                        if (end > mergedDuration) {
                            end = mergedDuration
                            // If the window runs past the end it is shifted back so it ends at the
                            // merge's end, and its start never drops below 0.
                            start = maxOf(0, mergedDuration - TRIM_WINDOW_MS)
                        }

                        Log.d(TAG, "Trim merged: ${start}ms to ${end}ms (capture at ${captureInMerged}ms)")

                        // The trimmer's result is kept while the merged file is deleted whatever
                        // the outcome.
                        val trimSuccess = VideoTrimmer.trimRange(mergedFile, outputFile, start, end)

                        // 清理合并文件
                        mergedFile.delete()

                        trimSuccess
                    }
                } else {
                    // 场景 1：直接从当前文件裁切
                    trimSingleFile(currentFile, currentDuration, capturePointInCurrentFile, outputFile)
                }

                handler.post {
                    // 清理缓冲
                    if (!buffering.get()) resetBuffer()
                    capturing.set(false)
                    // Success needs both a true result from trimming and a non-empty output file.
                    // Only then is a file Uri returned.
                    if (success && outputFile.exists() && outputFile.length() > 0) {
                        Log.d(TAG, "LivePhoto video created: ${outputFile.absolutePath}")
                        callback(Uri.fromFile(outputFile))
                    } else {
                        Log.e(TAG, "Failed to create LivePhoto video")
                        callback(null)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error processing capture", e)
                // Any exception during processing still clears capturing and reports null on the
                // main handler.
                handler.post {
                    if (!buffering.get()) resetBuffer()
                    capturing.set(false)
                    callback(null)
                }
            }
        }
    }

    /**
     * Example: a capture at 1000 in a 4000 ms file gives 0–3000. A capture at 3500 in a 4500 ms
     * file gives 1500–4500. A capture at 500 in a 2000 ms file gives 0–2000, shorter than the full
     * window.
     */
    private fun trimSingleFile(
        inputFile: File,
        durationMs: Long,
        captureTimeMs: Long,
        outputFile: File
    ): Boolean {
        // 裁切窗口
        var start = captureTimeMs - CAPTURE_LEAD_MS
        var end = captureTimeMs + CAPTURE_LEAD_MS

        if (start < 0) {
            end = minOf(TRIM_WINDOW_MS, durationMs)
            start = 0
        }
        if (end > durationMs) {
            end = durationMs
            start = maxOf(0, durationMs - TRIM_WINDOW_MS)
        }

        Log.d(TAG, "Trim single: ${start}ms to ${end}ms (capture at ${captureTimeMs}ms)")

        return VideoTrimmer.trimRange(inputFile, outputFile, start, end)
    }

    /**
     * The older previous file is deleted, the current file becomes previous with its start and
     * stop times, and the recorder is stopped. A new segment starts 200 ms later.
     */
    private fun rotateRecording() {
        if (!buffering.get() || capturing.get()) return

        Log.d(TAG, "Rotating recording...")

        // 轮转文件：previous = current, current = null
        previousFile?.delete()
        previousFile = currentFile
        previousStartMs = recordingStartMs
        previousEndMs = System.currentTimeMillis()

        val previousDuration = previousEndMs - previousStartMs
        Log.d(TAG, "Previous file: ${previousFile?.name}, duration: ${previousDuration}ms")

        // 停止当前录制
        val recording = activeRecording
        // The field is cleared before stop so startRecording's active-recording guard lets the
        // next segment begin.
        activeRecording = null
        currentFile = null
        recordingStartMs = 0

        // The stopped file becomes previousFile right away, although its Finalize event may arrive
        // later.
        recording?.stop()

        // 延迟启动下一轮录制
        handler.postDelayed({ resumeRecording() }, 200)
    }

    /**
     * Decides whether startRecording enables audio, by comparing the RECORD_AUDIO check result
     * with PERMISSION_GRANTED.
     */
    private fun hasAudioPermission(): Boolean {
        return ContextColorCompat.checkSelfPermission(
            context, android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Any exception from the merger is logged and turned into false, which sends processing to the
     * current-file-only fallback.
     */
    private fun mergeFiles(file1: File, file2: File, outputFile: File): Boolean {
        return try {
            VideoFileMerger.mergeFiles(file1, file2, outputFile)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to merge video files", e)
            false
        }
    }

    /**
     * The field is cleared before stop so later calls see no active recording.
     */
    private fun stopActiveRecording() {
        val recording = activeRecording
        activeRecording = null
        recording?.stop()
    }

    /**
     * Deletes the tracked files and every file in the buffer directory, and zeroes all timestamps,
     * so hasEnoughBuffer returns false until the next segment.
     */
    private fun resetBuffer() {
        currentFile?.delete()
        currentFile = null

        previousFile?.delete()
        previousFile = null

        recordingStartMs = 0
        previousStartMs = 0
        previousEndMs = 0

        bufferDirectory.listFiles()?.forEach { file ->
            file.delete()
        }
    }

    /**
     * Example: 1000 ms of current recording plus a 4000 ms previous file gives 5000 ≥ 1500, so
     * true. 1200 ms with no previous file gives false.
     */
    fun hasEnoughBuffer(): Boolean {
        if (recordingStartMs == 0L || activeRecording == null) return false
        val currentDuration = System.currentTimeMillis() - recordingStartMs
        val prevDuration = if (previousFile?.exists() == true) {
            previousEndMs - previousStartMs
        } else 0L
        return (currentDuration + prevDuration) >= CHECK_DELAY_MS
    }
}
