/*
 * Turns one still capture from a live-photo session into a shown preview, a saved image and, when
 * the session records to a file, an extracted video clip. onCaptureSuccess does the quick listener
 * and sound calls on the callback thread, then moves decoding, cropping, watermarking and
 * compression to a background thread. Video-mode captures are only processed and shown; other
 * modes are saved through ImageSaver, whose success callback stores the image URI and then
 * extracts the video. Every finishing path resets recording and buffering state on the preview and
 * ends with scheduleLivePhotoRestartFor.
 */
package com.simplemobiletools.camera.implementations

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.simplemobiletools.camera.helpers.BitmapWatermarker
import com.simplemobiletools.camera.helpers.ImageProcessingHelper
import com.simplemobiletools.camera.helpers.ImageSaver
import com.simplemobiletools.camera.helpers.ImageUtil
import com.simplemobiletools.camera.helpers.LivePhotoBuffer
import com.simplemobiletools.camera.helpers.runOnBackgroundThread
import com.simplemobiletools.camera.models.CaptureMode2

/**
 * Holds one capture's context: bitmap is an optional preview image supplied by the caller that,
 * when present, is shown and saved in place of the decoded frame, and bufferTimestamp is passed
 * unchanged to LivePhotoBuffer.extractVideo.
 */
class LivePhotoCaptureCallback(
    private val startTime: Long,
    private val preview: CameraXPreview,
    private val captureSettings: CaptureMode2.CaptureSettings,
    private val livePhotoBuffer: LivePhotoBuffer,
    private val bufferTimestamp: Long,
    private val bitmap: Bitmap?,
    private val outputOptions: ImageCapture.OutputFileOptions
) : ImageCapture.OnImageCapturedCallback() {

    /**
     * The listener and start sound are notified before any processing, so feedback does not wait
     * for the background work below.
     */
    override fun onCaptureSuccess(image: ImageProxy) {
        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 相机回调 onCaptureSuccess, 图片尺寸: ${image.width}x${image.height}, 格式: ${image.format}")
        preview.listener.onCaptureStarted()
        preview.playStartSoundFor()

        // The ImageProxy stays open through all the work in this block and is closed only in the
        // finally at its end.
        runOnBackgroundThread {
            // Starts as the caller's bitmap; the photo branch replaces it with the decoded frame
            // only when that bitmap is null.
            var bitmapForSave = bitmap
            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 进入后台线程")

            try {
                val rotation = image.imageInfo.rotationDegrees

                val watermarkStart = System.currentTimeMillis()
                // Fetched once per capture; the video branch recycles it right after processing,
                // and the photo branch recycles it in whichever save path it takes.
                val watermarkBitmap = preview.listener.wysiwygBitmap()
                val watermarkParams = preview.getWatermarkParams(watermarkBitmap)
                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 获取水印完成, 耗时: ${System.currentTimeMillis() - watermarkStart}ms, 有水印: ${watermarkBitmap != null}")

                // Video mode only builds and displays a processed bitmap; nothing is written
                // through ImageSaver in this branch.
                if (captureSettings is CaptureMode2.VideoCaptureMode) {
                    val processStart = System.currentTimeMillis()
                    var (outputBitmap, _) = ImageProcessingHelper.processForOutput(
                        image,
                        rotation,
                        watermarkBitmap,
                        watermarkParams,
                        preview.settings.photoQuality,
                        preview.parentActivity
                    )
                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] BitmapOutput 图片处理完成, 耗时: ${System.currentTimeMillis() - processStart}ms")

                    // 释放水印截图
                    watermarkBitmap?.recycle()

                    // cropPreviewBitmap may hand back the same instance, so the old bitmap is
                    // recycled only when a new one was returned; recycling the same object would
                    // destroy the result.
                    val targetSize = preview.photoResolutionProvider.resolveSize(preview.cameraSelector)
                    if (outputBitmap != null) {
                        val croppedBitmap = preview.cropPreviewBitmap(outputBitmap, targetSize.width, targetSize.height)
                        if (croppedBitmap != outputBitmap) {
                            outputBitmap.recycle()
                            outputBitmap = croppedBitmap
                        }
                    }

                    // A video file exists only when the media output is a FileCaptureOutput; any
                    // other output type skips extraction entirely.
                    val videoFile = (preview.mediaOutputHelper.output as? CaptureMode2.FileCaptureOutput)?.file
                    if (videoFile != null) {
                        // Buffering is switched off before extraction starts, so it is already off
                        // when the clip is cut at bufferTimestamp.
                        preview.setLivePhotoBuffering(false)
                        // All UI cleanup waits for the extraction callback, and the restart is
                        // scheduled from that callback's thread rather than from the UI thread.
                        livePhotoBuffer.extractVideo(videoFile, bufferTimestamp) { videoUri ->
                            preview.setLiveVideoUri(videoUri)
                            preview.parentActivity.runOnUiThread {
                                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI回调 - BitmapOutput 完成")
                                preview.setRecording(false)
                                preview.hideProgressDialogFor()
                                preview.listener.cancelLivePhoto()
                                if (outputBitmap != null) {
                                    preview.listener.showCapturedBitmap(outputBitmap!!)
                                } else {
                                    // With no processed bitmap the error handler is called instead
                                    // of showing anything.
                                    preview.cameraErrorHandler.handleError(2)
                                }
                            }
                            preview.scheduleLivePhotoRestartFor()
                        }
                    } else {
                        // Without a video file, buffering is reset here instead of earlier, and a
                        // null bitmap is silently not shown.
                        preview.parentActivity.runOnUiThread {
                            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI回调 - BitmapOutput 完成(无视频)")
                            preview.setRecording(false)
                            preview.setLivePhotoBuffering(false)
                            preview.hideProgressDialogFor()
                            preview.listener.cancelLivePhoto()
                            if (outputBitmap != null) {
                                preview.listener.showCapturedBitmap(outputBitmap!!)
                            }
                        }
                        preview.scheduleLivePhotoRestartFor()
                    }
                } else {
                    // These bytes are decoded for display and also kept as the fallback save
                    // payload when no bitmap is available.
                    val photoBytes = ImageUtil.toJpegBytes(image)
                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 获取JPEG字节: ${photoBytes.size / 1024}KB")

                    // Decodes the JPEG with the rotation applied; the result may be null, which
                    // every later use checks.
                    var savedBitmap = ImageProcessingHelper.decodeBitmap(
                        photoBytes,
                        rotation,
                        1440,
                        image.width,
                        image.height
                    )
                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 保存Bitmap生成完成: ${savedBitmap?.width}x${savedBitmap?.height}")

                    val targetSize = preview.photoResolutionProvider.resolveSize(preview.cameraSelector)
                    val originalWidth = savedBitmap?.width
                    val originalHeight = savedBitmap?.height

                    // Same crop rule as above: the decoded frame is recycled only when the crop
                    // produced a different bitmap.
                    if (savedBitmap != null) {
                        val croppedBitmap = preview.cropPreviewBitmap(savedBitmap, targetSize.width, targetSize.height)
                        if (croppedBitmap != savedBitmap) {
                            savedBitmap.recycle()
                            savedBitmap = croppedBitmap
                        }
                    }

                    // 优先显示传入的所见即所得预览图
                    val previewBitmap = bitmap ?: savedBitmap
                    // A watermark is drawn only when both the screenshot exists and the time text
                    // is non-empty; the date text is not checked.
                    val timeWatermark = preview.listener.watermarkTime
                    val dateWatermark = preview.listener.watermarkDate
                    val hasWatermark = watermarkBitmap != null && timeWatermark.isNotEmpty()

                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 水印数据: hasWatermark=$hasWatermark, watermarkTime='$timeWatermark', watermarkDate='$dateWatermark'")

                    // The preview is shown before saving finishes, so Uri.EMPTY is passed since no
                    // saved URI exists yet.
                    if (previewBitmap != null) {
                        preview.parentActivity.runOnUiThread {
                            preview.hideProgressDialogFor()
                            if (hasWatermark) {
                                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI回调 - 立即显示预览+水印View")
                                preview.listener.showPreviewWithWatermark(Uri.EMPTY, previewBitmap, timeWatermark, dateWatermark)
                            } else {
                                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI回调 - 立即显示预览（无水印）")
                                preview.listener.showPreview(Uri.EMPTY, previewBitmap)
                            }
                        }
                    }

                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 开始后台处理")

                    // For example, with bitmap null the cropped decoded frame becomes the save
                    // source; with bitmap set, the decoded frame is only needed for nothing
                    // further.
                    if (bitmap == null) {
                        bitmapForSave = savedBitmap
                    }
                    // Safe to recycle here because previewBitmap is the caller's bitmap whenever
                    // it is non-null, so the recycled frame is never the one posted for display.
                    if (bitmap != null && savedBitmap != null && savedBitmap != bitmap) {
                        savedBitmap.recycle()
                    }

                    val bitmapSourceName = if (bitmap != null) "wysiwygPreviewBitmap" else "saveBitmap"
                    Log.d("FOV_DEBUG", "保存使用: $bitmapSourceName, 尺寸: ${bitmapForSave?.width}x${bitmapForSave?.height}")

                    val saveStart = System.currentTimeMillis()
                    // Both bitmap paths encode with rotation 0 because their pixels are already
                    // rotated; only the raw JPEG fallback passes the sensor rotation on to the
                    // saver.
                    val (outputBytes, outputRotation) = if (hasWatermark && watermarkBitmap != null && watermarkParams != null && bitmapForSave != null) {
                        // 有水印：叠加到保存图上再压缩
                        val watermarkStartTime = System.currentTimeMillis()

                        // Drawing goes onto a mutable copy so bitmapForSave, which may be the same
                        // object currently shown as the preview, is left untouched.
                        val mutableBitmap = bitmapForSave.copy(Bitmap.Config.ARGB_8888, true)

                        // 水印坐标按预览尺寸记录，需缩放到保存图尺寸
                        val previewScale = Math.min(
                            mutableBitmap.width.toFloat() / preview.previewView.width,
                            mutableBitmap.height.toFloat() / preview.previewView.height
                        )

                        // 使用工具类绘制水印
                        BitmapWatermarker.drawWatermark(
                            mutableBitmap,
                            watermarkBitmap,
                            watermarkParams.x * previewScale,
                            watermarkParams.y * previewScale,
                            (watermarkParams.width * previewScale).toInt(),
                            (watermarkParams.height * previewScale).toInt()
                        )
                        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 水印叠加完成, 耗时: ${System.currentTimeMillis() - watermarkStartTime}ms")

                        val compressTime = System.currentTimeMillis()
                        val bytes = BitmapWatermarker.toJpegBytes(mutableBitmap, preview.settings.photoQuality, 0)
                        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 压缩完成, 耗时: ${System.currentTimeMillis() - compressTime}ms, 大小: ${bytes.size / 1024}KB")

                        mutableBitmap.recycle()
                        watermarkBitmap.recycle()
                        Pair(bytes, 0)
                    } else {
                        // 无水印：直接使用 bitmapForSave
                        watermarkBitmap?.recycle()

                        if (bitmapForSave != null) {
                            // An immutable ARGB_8888 copy is compressed and recycled, leaving
                            // bitmapForSave itself alive for the preview that may still be using
                            // it.
                            val bitmapCopy = bitmapForSave.copy(Bitmap.Config.ARGB_8888, false)
                            val compressTime = System.currentTimeMillis()
                            val bytes = BitmapWatermarker.toJpegBytes(bitmapCopy, preview.settings.photoQuality, 0)
                            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 无水印压缩完成, 耗时: ${System.currentTimeMillis() - compressTime}ms, 大小: ${bytes.size / 1024}KB")
                            bitmapCopy.recycle()
                            Pair(bytes, 0)
                        } else {
                            // With no bitmap at all, the original JPEG bytes are saved with their
                            // rotation; this log uses saveStart, not the current time.
                            Log.d("LivePhotoPerf", "[${saveStart - startTime}ms] 无bitmapForSave，直接保存原始JPEG, 大小: ${photoBytes.size / 1024}KB")
                            Pair(photoBytes, rotation)
                        }
                    }

                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 开始保存图片")

                    // The success lambda receives the saved URI and the failure lambda an
                    // ImageCaptureException; exactly which thread runs them is up to ImageSaver.
                    ImageSaver.saveImage(
                        preview.contentResolver,
                        outputBytes,
                        captureSettings,
                        outputOptions,
                        preview.settings.outputMode,
                        outputRotation,
                        { savedUri: Uri ->
                            val saveEndTime = System.currentTimeMillis()
                            Log.d("LivePhotoPerf", "[${saveEndTime - startTime}ms] 图片保存完成, 耗时: ${saveEndTime - saveStart}ms, URI: $savedUri")

                            // Stored before extraction starts so that completeLivePhoto or
                            // finishLivePhoto can read liveImageUri back from the preview.
                            preview.setLiveImageUri(savedUri)
                            preview.parentActivity.runOnUiThread {
                                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 通知后台处理完成")
                                preview.listener.notifyLivePhotoSaved(savedUri)
                            }

                            // The output type is checked again at save time; a file output leads
                            // to completeLivePhoto with both URIs, otherwise finishLivePhoto with
                            // the image URI only.
                            val videoFile = (preview.mediaOutputHelper.output as? CaptureMode2.FileCaptureOutput)?.file
                            if (videoFile != null) {
                                val extractStartTime = System.currentTimeMillis()
                                Log.d("LivePhotoPerf", "[${extractStartTime - startTime}ms] 开始提取视频")

                                preview.setLivePhotoBuffering(false)
                                // As in video mode, the UI update and restart both wait for the
                                // extracted clip's URI to be set on the preview.
                                livePhotoBuffer.extractVideo(videoFile, bufferTimestamp) { videoUri ->
                                    preview.setLiveVideoUri(videoUri)
                                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 视频提取完成, 耗时: ${System.currentTimeMillis() - extractStartTime}ms")

                                    preview.parentActivity.runOnUiThread {
                                        preview.setRecording(false)
                                        preview.listener.completeLivePhoto(preview.liveImageUri, preview.liveVideoUri)
                                        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 全部完成 ━━━━━━━━━━")
                                    }

                                    preview.scheduleLivePhotoRestartFor()
                                }
                            } else {
                                preview.parentActivity.runOnUiThread {
                                    preview.setRecording(false)
                                    preview.setLivePhotoBuffering(false)
                                    preview.listener.finishLivePhoto(preview.liveImageUri)
                                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 全部完成(无视频) ━━━━━━━━━━")
                                }

                                preview.scheduleLivePhotoRestartFor()
                            }
                        },
                        { e: ImageCaptureException ->
                            Log.e("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] 保存失败: ${e.message}")

                            // Unlike onError, this path does not clear liveImageUri or
                            // liveVideoUri before reporting the failure.
                            preview.setRecording(false)
                            preview.setLivePhotoBuffering(false)
                            preview.hideProgressDialogFor()
                            preview.onCaptureFailed(e)
                            preview.scheduleLivePhotoRestartFor()
                        }
                    )
                }
            } finally {
                // Every use of the image, including its width, height and JPEG bytes, happens
                // above, and the save callbacks never touch it, so closing here on every path,
                // exceptions included, is correct.
                image.close()
            }
        }
    }

    /**
     * Capture failure skips the start sound and listener call, resets recording, buffering and the
     * progress dialog, clears both live URIs, reports the error and schedules the restart.
     */
    override fun onError(exception: ImageCaptureException) {
        preview.setRecording(false)
        preview.setLivePhotoBuffering(false)
        preview.hideProgressDialogFor()
        preview.setLiveImageUri(null)
        preview.setLiveVideoUri(null)
        preview.onCaptureFailed(exception)
        preview.scheduleLivePhotoRestartFor()
    }
}
