/*
 * Compresses a local video file with the Media3 Transformer and turns its listener callbacks into
 * a suspending call that returns the output path. Before the export starts, it reads the source's
 * display size and frame rate. From these it builds a frame-drop and scaling effect list, plus an
 * encoder factory that applies the requested bitrate, bitrate mode and frame rate. The export is
 * started from the main thread, and a runnable posted to the main handler polls progress until the
 * export completes, fails or is cancelled. Each failure and cancellation path removes the polling
 * runnable and deletes the partial output file.
 */
package com.fd.lib.video.compress

import android.content.Context
import android.media.MediaCodecInfo
import android.media.metrics.LogSessionId
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Codec
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import androidx.media3.effect.FrameDropEffect
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ProgressHolder
import unnamed.VideoCompressor
import unnamed.VideoSourceProbe

/**
 * progressIntervalMs is the delay between progress polls, and bitrateMode is passed straight into
 * the encoder settings (constant bitrate by default).
 */
class Media3TransformerCompressor(
    private val progressIntervalMs: Long = DEFAULT_PROGRESS_INTERVAL_MS,
    private val bitrateMode: Int = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR,
) : VideoCompressor {

    private val displayName = "Media3"

    override val name: String get() = displayName

    /**
     * Each VideoCodec value has a MIME mapping in toMimeType, so no codec is rejected here.
     */
    override fun supports(codec: VideoCodec): Boolean {
        return true
    }

    override suspend fun compress(
        context: Context,
        request: VideoCompressRequest,
        onProgress: ((Float) -> Unit)?,
    ): String {
        // Scaling is computed only when maxSide is positive and the source display size can be
        // read; otherwise scaledSize stays null and no Presentation effect is added.
        val scaledSize = request.takeIf { it.maxSide > 0 }?.let {
            VideoSourceProbe.readSourceInfo(request.inputPath)
                ?.displaySize
                ?.let { displaySize ->
                    VideoSourceProbe.fitToMaxSide(displaySize.width, displaySize.height, request.maxSide)
                }
        }
        // A result of 0 means the rate could not be read. With a requested rate of 30, a 30.4 fps
        // source skips the drop effect (30.4 ≤ 30.5), while a 31 fps or unreadable (0) source gets
        // it.
        val sourceFrameRate = readSourceFrameRate(request.inputPath)
        // Unknown or higher-than-requested source frame rates get a frame drop effect.
        val needDropFrame =
            sourceFrameRate <= 0F ||
                sourceFrameRate > request.frameRate + FRAME_RATE_TOLERANCE
        // Transformer is built, started, polled and cancelled on the main looper, the same looper
        // that mainHandler posts to.
        return withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            val outputFile = File(request.outputPath)
            val mainHandler = Handler(Looper.getMainLooper())
            val progressHolder = ProgressHolder()
            // A mutable holder lets removeProgressCallback, declared before the runnable exists,
            // remove whichever runnable is assigned later.
            val progressRunnable = Ref.ObjectRef<Runnable?>()

            // Both performance rates are left unset, so only bitrate and bitrate mode are
            // requested from the encoder.
            val encoderSettings = VideoEncoderSettings.Builder()
                .setBitrate(request.bitrate)
                .setBitrateMode(bitrateMode)
                .setEncoderPerformanceParameters(VideoEncoderSettings.RATE_UNSET, VideoEncoderSettings.RATE_UNSET)
                .build()
            // Fallback is turned off, so the factory does not substitute other encoder settings
            // when the requested ones are unsupported.
            val encoderFactory = DefaultEncoderFactory.Builder(context)
                .setRequestedVideoEncoderSettings(encoderSettings)
                .setEnableFallback(false)
                .build()
            // Wraps the encoder factory so every video encoder format carries the requested frame
            // rate.
            val frameRateExportFactory = FrameRateExportFactory(
                delegate = encoderFactory,
                frameRate = request.frameRate.toFloat(),
            )

            fun removeProgressCallback() {
                progressRunnable.element?.let(mainHandler::removeCallbacks)
            }

            // Frames are dropped to the target rate first, then resized to the scaled height.
            val effects = buildList {
                if (needDropFrame) {
                    add(FrameDropEffect.createDefaultFrameDropEffect(request.frameRate.toFloat()))
                }
                if (scaledSize != null) {
                    add(Presentation.createForHeight(scaledSize.height))
                }
            }
            // No audio processors are passed; only the video effects above are applied.
            val composition = EditedMediaItem
                .Builder(MediaItem.fromUri(Uri.fromFile(File(request.inputPath))))
                .setEffects(Effects(emptyList(), effects))
                .build()

            val transformer = Transformer.Builder(context)
                .setVideoMimeType(request.codec.toMimeType())
                .setEncoderFactory(frameRateExportFactory)
                .addListener(object : Transformer.Listener {
                    // Progress is reported as 1 before resuming, so callers get a final value even
                    // if the last poll was missed; the isActive check skips resuming a cancelled
                    // continuation.
                    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                        removeProgressCallback()
                        onProgress?.invoke(1F)
                        if (continuation.isActive) {
                            continuation.resume(request.outputPath)
                        }
                    }

                    override fun onError(
                        composition: Composition,
                        exportResult: ExportResult,
                        exportException: ExportException,
                    ) {
                        removeProgressCallback()
                        // Removes the partially written output so a failed export leaves no file
                        // behind.
                        outputFile.delete()
                        if (continuation.isActive) {
                            continuation.resumeWithException(exportException)
                        }
                    }
                })
                .build()

            // Polls the export progress on the main thread until the continuation completes.
            progressRunnable.element = object : Runnable {
                override fun run() {
                    if (!continuation.isActive) {
                        return
                    }
                    // Transformer reports progress as a percentage, for example 45 becomes 0.45;
                    // non-available states send no report.
                    val progressState = transformer.getProgress(progressHolder)
                    if (progressState == Transformer.PROGRESS_STATE_AVAILABLE) {
                        onProgress?.invoke(
                            (progressHolder.progress / 100F).coerceIn(0F, 1F),
                        )
                    }
                    // The runnable reposts itself each interval and stops only once the
                    // continuation is no longer active or its callback is removed.
                    mainHandler.postDelayed(this, progressIntervalMs)
                }
            }
            // The cancellation handler can run off the main thread, so the cleanup and
            // transformer.cancel are posted to the main handler.
            continuation.invokeOnCancellation {
                mainHandler.post {
                    progressRunnable.element?.let(mainHandler::removeCallbacks)
                    transformer.cancel()
                    outputFile.delete()
                }
            }

            try {
                // Polling is scheduled only after start returns normally, so the first report
                // comes one interval later.
                transformer.start(composition, request.outputPath)
                progressRunnable.element?.let { runnable ->
                    mainHandler.postDelayed(
                        runnable,
                        progressIntervalMs,
                    )
                }
            } catch (e: Exception) {
                // When start throws, the runnable has not been posted yet; removal, deletion and
                // the exception all go to the caller.
                removeProgressCallback()
                outputFile.delete()
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }
        }
        }
    }

    /**
     * Returns the frame rate of the first video track, or 0 when there is no video track, the key
     * is absent, or reading fails. The value may be stored as an int or a float, so an integer
     * read is tried first and a float read second.
     */
    private fun readSourceFrameRate(path: String): Float {
        val extractor = android.media.MediaExtractor()
        return try {
            extractor.setDataSource(path)
            for (index in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(index)
                val mimeType = format.getString(android.media.MediaFormat.KEY_MIME)
                if (mimeType?.startsWith("video/") != true) {
                    continue
                }
                return format.takeIf {
                    it.containsKey(android.media.MediaFormat.KEY_FRAME_RATE)
                }?.let { mediaFormat ->
                    runCatching {
                        mediaFormat.getInteger(
                            android.media.MediaFormat.KEY_FRAME_RATE,
                        ).toFloat()
                    }.recoverCatching {
                        mediaFormat.getFloat(android.media.MediaFormat.KEY_FRAME_RATE)
                    }.getOrDefault(0F)
                } ?: 0F
            }
            0F
        } catch (e: Exception) {
            Log.w(TAG, "read source frame rate failed: $path", e)
            0F
        } finally {
            // Release runs on every path, and any failure it throws is swallowed so it cannot
            // replace the returned value.
            runCatching { extractor.release() }
        }
    }

    private fun com.fd.lib.video.compress.VideoCodec.toMimeType(): String {
        return when (this) {
            com.fd.lib.video.compress.VideoCodec.H264 -> "video/avc"
            com.fd.lib.video.compress.VideoCodec.H265 -> "video/hevc"
        }
    }

    // Applies the requested frame rate to the format handed to the video encoder.
    private class FrameRateExportFactory(
        private val delegate: Codec.EncoderFactory,
        private val frameRate: Float,
    ) : Codec.EncoderFactory by delegate {

        override fun createForVideoEncoding(format: Format, logSessionId: LogSessionId?): Codec {
            val updatedFormat = format.buildUpon()
                .setFrameRate(frameRate)
                .build()
            return delegate.createForVideoEncoding(updatedFormat, logSessionId)
        }
    }

    /**
     * FRAME_RATE_TOLERANCE keeps sources slightly above the requested rate from getting a drop
     * effect.
     */
    companion object {
        const val DEFAULT_PROGRESS_INTERVAL_MS = 200L
        const val FRAME_RATE_TOLERANCE = 0.5F
        const val TAG = "VideoCompressMedia3"
    }
}
