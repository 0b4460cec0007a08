/*
 * Checks the paths, picks a codec this device can encode, runs the current engine on the IO
 * dispatcher and then checks what it wrote. compress confirms the input exists, creates the output
 * directory and removes any old output. selectCodec then swaps H265 for H264 when there is no HEVC
 * encoder, and the engine must support the codec that results. Errors found here are thrown as
 * VideoCompressException, and once the engine starts, any failure or cancellation deletes the
 * partial output file.
 */
package com.fd.lib.video.compress

import android.content.Context
import android.media.MediaCodecList
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.VideoCompressor

object VideoCompress {

    const val TAG = "VideoCompress"
    const val HEVC_MIME = "video/hevc"

    /**
     * Volatile so a swapped engine is seen across threads; compress reads it once into selected,
     * so a swap mid-call doesn't change which engine runs or is named.
     */
    @Volatile
    var engine: VideoCompressor = Media3TransformerCompressor()

    /**
     * Computed once and cached; if querying the codec list throws, the result is false, so H265
     * requests become H264.
     */
    val isHevcSupported: Boolean by lazy { runCatching { hasHevcEncoder() }.getOrDefault(false) }

    // Falls back to H.264 when the device has no HEVC encoder.
    private fun selectCodec(requested: VideoCodec): VideoCodec = when (requested) {
        VideoCodec.H265 -> if (isHevcSupported) VideoCodec.H265 else VideoCodec.H264
        else -> requested
    }

    private fun hasHevcEncoder(): Boolean {
        val info = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        // True if any encoder lists the HEVC MIME type, compared case-insensitively.
        return info.codecInfos.any { codecInfo ->
            codecInfo.isEncoder && codecInfo.supportedTypes.any { it.equals(HEVC_MIME, ignoreCase = true) }
        }
    }

    suspend fun compress(
        context: Context,
        request: VideoCompressRequest,
        onProgress: ((Float) -> Unit)? = null,
    ): VideoCompressResult = withContext(Dispatchers.IO) {
        val app = context.applicationContext
        val inputFile = File(request.inputPath)
        if (!inputFile.isFile) {
            throw VideoCompressException("input not found: ${request.inputPath}", null)
        }
        val outputFile = File(request.outputPath)
        outputFile.parentFile?.let { parent ->
            if (!parent.exists() && !parent.mkdirs() && !parent.isDirectory) {
                throw VideoCompressException("cannot create output dir: ${parent.absolutePath}", null)
            }
        }
        // Removing stale output keeps an old file from passing the size check after the engine
        // runs.
        if (outputFile.exists() && !outputFile.delete()) {
            throw VideoCompressException("cannot delete existing output: ${request.outputPath}", null)
        }

        val resolvedCodec = selectCodec(request.codec)
        val codecAdjustedRequest = if (resolvedCodec != request.codec) {
            request.copy(codec = resolvedCodec)
        } else {
            request
        }

        val selected = engine
        if (!selected.supports(resolvedCodec)) {
            throw VideoCompressException(
                "engine ${selected.name} does not support $resolvedCodec",
                engine = selected.name,
            )
        }

        val startedAt = SystemClock.elapsedRealtime()
        try {
            selected.compress(app, codecAdjustedRequest, onProgress)
        } catch (t: CancellationException) {
            outputFile.delete()
            throw t
        } catch (t: Throwable) {
            outputFile.delete()
            Log.w(TAG, "compress failed, engine=${selected.name}, input=${request.inputPath}", t)
            throw VideoCompressException(
                "compress failed by ${selected.name}: ${t.message}",
                engine = selected.name,
                cause = t,
            )
        }

        // An engine that returns without writing leaves length 0, so this throws instead of
        // reporting success.
        val outputBytes = outputFile.length()
        if (!outputFile.isFile || outputBytes <= 0L) {
            outputFile.delete()
            throw VideoCompressException(
                "engine ${selected.name} produced empty output",
                engine = selected.name,
            )
        }
        // durationMs covers only the engine run and the output check, not the path checks; codec
        // is the resolved one, which may differ from the request.
        VideoCompressResult(
            outputPath = request.outputPath,
            engine = selected.name,
            codec = resolvedCodec,
            durationMs = SystemClock.elapsedRealtime() - startedAt,
            inputBytes = inputFile.length(),
            outputBytes = outputBytes,
        )
    }
}
