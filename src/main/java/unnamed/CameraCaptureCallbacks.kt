package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.simplemobiletools.camera.helpers.ImageSaver
import com.simplemobiletools.camera.helpers.ImageUtil
import com.simplemobiletools.camera.helpers.launchOnIoThread

/**
 * 拍照回调
 */
class StillCaptureCallback(
    private val controller: CameraController,
    private val outputTarget: MediaOutput.StreamOutputTarget,
    private val options: androidx.camera.core.k.i
) : ImageCapture.OnImageCapturedCallback() {
    /**
     * 保存流程：后台线程处理图片并保存
     */
    override fun onCaptureSuccess(image: ImageProxy) {
        controller.listener.onCaptureStarted()
        controller.startCaptureFeedback()
        // Feedback stops after 1500 ms regardless of whether the save has finished or failed.
        controller.uiHandler.postDelayed({ controller.stopCaptureFeedback() }, 1500L)
        // Ownership of the ImageProxy moves to the IO thread here; processCapturedImage closes it,
        // so it must not be closed after this call.
        launchOnIoThread { processCapturedImage(image, outputTarget, options) }
    }

    override fun onError(exception: ImageCaptureException) {
        controller.stopCaptureFeedback()
        // Clears URIs from any earlier capture so listeners never see stale results after a
        // failure.
        controller.imageUri = null
        controller.livePhotoVideoUri = null
        controller.handleCaptureError(exception)
    }

    /**
     * 处理拍摄的图片
     * 使用 try-finally 确保 ImageProxy 被关闭，避免缓冲区被占满
     */
    private fun processCapturedImage(image: ImageProxy, outputTarget: MediaOutput.StreamOutputTarget, options: androidx.camera.core.k.i) {
        // The ImageProxy is closed only in the finally block below, on this background thread.
        // onCaptureSuccess hands it over without closing it, so every return or throw path still
        // releases it. An unclosed image holds one of ImageCapture's limited buffers and stalls
        // later captures.
        try {
            val sensorRotation = image.imageInfo.rotationDegrees
            // 获取预览 Bitmap 用于水印（如果配置了）
            val previewBitmapForWatermark = controller.listener.getWatermarkBitmap()
            val params = controller.calculateWatermarkParams(previewBitmapForWatermark)
            if (outputTarget is MediaOutput.NoOutput) {
                // ==================== BitmapOutput 模式：只显示图片，不保存 ====================
                val (processedBitmap) = HardwareBitmapProcessor.processImageToJpeg(image, sensorRotation, previewBitmapForWatermark, params, controller.settings.photoQuality, controller.activity)
                // The watermark bitmap is only an input to processing and is released once the
                // JPEG has been produced.
                previewBitmapForWatermark?.recycle()

                // ===== 裁剪到目标比例 =====
                val config = controller.photoResolutionProvider.getResolution(controller.lensFacing)
                val finalBitmap = if (processedBitmap != null) {
                    val croppedBitmap = controller.cropBitmap(processedBitmap, config.width, config.height)
                    // cropBitmap may return the same instance when no crop is needed. Only a
                    // distinct result allows recycling the source; recycling unconditionally would
                    // recycle the bitmap about to be shown.
                    if (croppedBitmap != processedBitmap) {
                        processedBitmap.recycle()
                        croppedBitmap
                    } else {
                        processedBitmap
                    }
                } else {
                    null
                }
                controller.activity.runOnUiThread {
                    controller.listener.resetCaptureUi()
                    if (finalBitmap != null) {
                        controller.listener.showCapturedBitmap(finalBitmap)
                    } else {
                        // A null processed bitmap is reported as error code 2 instead of showing
                        // nothing.
                        controller.errorHandler.handleError(2)
                    }
                }
            } else {
                // ==================== 文件保存模式 ====================
                val (processedForSaveBitmap, saveBytes, saveRotation) = HardwareBitmapProcessor.processImageForSaving(image, sensorRotation, previewBitmapForWatermark, params, controller.settings.photoQuality, controller.activity)
                var savedBitmap = processedForSaveBitmap
                previewBitmapForWatermark?.recycle()

                // ===== 裁剪到目标比例（与 BitmapOutput 保持一致）=====
                val config = controller.photoResolutionProvider.getResolution(controller.lensFacing)
                if (processedForSaveBitmap != null) {
                    val croppedBitmap = controller.cropBitmap(processedForSaveBitmap, config.width, config.height)
                    if (croppedBitmap != processedForSaveBitmap) {
                        processedForSaveBitmap.recycle()
                        savedBitmap = croppedBitmap
                    }
                }
                // savedBitmap has exactly one owner after this call. On success it goes to the UI;
                // on failure it is recycled in the error lambda.
                ImageSaver.saveImage(controller.contentResolver, saveBytes, outputTarget, options, controller.settings.savePhotoMetadata, saveRotation, { uri: Uri ->
                    controller.imageUri = uri
                    Log.d("LivePhoto", "Image saved: $uri")
                    controller.activity.runOnUiThread {
                        controller.dismissProgress()
                        if (savedBitmap != null) {
                            controller.listener.showCapturedImage(uri, savedBitmap)
                        } else {
                            controller.listener.showSavedImage(uri)
                        }
                    }
                }, { exception: ImageCaptureException ->
                    savedBitmap?.recycle()
                    controller.dismissProgress()
                    controller.handleCaptureError(exception)
                })
            }
        } finally {
            image.close()
        }
    }
}

/**
 * 实况照片拍照回调
 */
class LivePhotoCaptureCallback(
    private val startTime: Long,
    private val controller: CameraController,
    private val outputTarget: MediaOutput.StreamOutputTarget,
    private val circularVideoBuffer: CircularVideoBuffer,
    private val videoLeadMs: Long,
    private val previewBitmap: Bitmap?,
    private val options: androidx.camera.core.k.i
) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        // All timings are measured from startTime, so logs across threads share one time base.
        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u76f8\u673a\u56de\u8c03 onCaptureSuccess, \u56fe\u7247\u5c3a\u5bf8: ${image.width}x${image.height}, \u683c\u5f0f: ${image.format}")
        controller.listener.onCaptureStarted()
        controller.startCaptureFeedback()
        launchOnIoThread { processCaptureInBackground(image, outputTarget, options) }
    }

    override fun onError(exception: ImageCaptureException) {
        controller.isRecording = false
        controller.isBufferingLivePhoto = false
        controller.dismissProgress()
        controller.imageUri = null
        controller.livePhotoVideoUri = null
        controller.handleCaptureError(exception)
        // Even on capture failure the recording loop is restarted, after flags are cleared, so
        // buffering resumes.
        controller.scheduleLivePhotoRestart()
    }

    /**
     * 后台处理拍摄的图片
     */
    private fun processCaptureInBackground(image: ImageProxy, outputTarget: MediaOutput.StreamOutputTarget, options: androidx.camera.core.k.i) {
        // Starts as the WYSIWYG preview. It is replaced by the decoded bitmap only when
        // previewBitmap is null.
        var bitmapForSave = previewBitmap
        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u8fdb\u5165\u540e\u53f0\u7ebf\u7a0b")
        try { // ✅ 使用 try-finally 确保 ImageProxy 被关闭
            val sensorRotation = image.imageInfo.rotationDegrees
            val watermarkStart = System.currentTimeMillis()
            val previewBitmapForWatermark = controller.listener.getWatermarkBitmap()
            val params = controller.calculateWatermarkParams(previewBitmapForWatermark)
            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u83b7\u53d6\u6c34\u5370\u5b8c\u6210, \u8017\u65f6: ${System.currentTimeMillis() - watermarkStart}ms, \u6709\u6c34\u5370: ${previewBitmapForWatermark != null}")
            // NoOutput means nothing is written; the result is only displayed.
            val overwrite = outputTarget is MediaOutput.NoOutput
            if (overwrite) {
                // ==================== BitmapOutput 模式：只显示图片，不保存 ====================
                val processStart = System.currentTimeMillis()
                val result = HardwareBitmapProcessor.processImageToJpeg(image, sensorRotation, previewBitmapForWatermark, params, controller.settings.photoQuality, controller.activity)
                var processedBitmap = result.first
                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] BitmapOutput \u56fe\u7247\u5904\u7406\u5b8c\u6210, \u8017\u65f6: ${System.currentTimeMillis() - processStart}ms")

                // 释放预览 Bitmap
                previewBitmapForWatermark?.recycle()

                // ===== 裁剪到目标比例 =====
                val config = controller.photoResolutionProvider.getResolution(controller.lensFacing)
                if (processedBitmap != null) {
                    val croppedBitmap = controller.cropBitmap(processedBitmap, config.width, config.height)
                    if (croppedBitmap != processedBitmap) {
                        processedBitmap.recycle()
                        processedBitmap = croppedBitmap
                    }
                }
                val finalBitmap = processedBitmap
                val bitmapOutputTarget = controller.mediaOutputHelper.getVideoOutput() as? MediaOutput.FileMediaOutput
                val videoFile = bitmapOutputTarget?.file
                if (videoFile != null) {
                    controller.isBufferingLivePhoto = false
                    circularVideoBuffer.captureLivePhoto(videoFile, videoLeadMs, onComplete = { videoUri ->
                        // 视频生成完成
                        controller.livePhotoVideoUri = videoUri
                        controller.activity.runOnUiThread {
                            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI\u56de\u8c03 - BitmapOutput \u5b8c\u6210")
                            controller.isRecording = false
                            controller.dismissProgress()
                            controller.listener.resetCaptureUi()
                            // With a video file, the captured bitmap is shown only after the clip
                            // has been produced. Without one, it is shown immediately.
                            if (finalBitmap != null) {
                                controller.listener.showCapturedBitmap(finalBitmap)
                            } else {
                                controller.errorHandler.handleError(2)
                            }
                        }
                        controller.scheduleLivePhotoRestart()
                    })
                } else {
                    // 没有视频文件：只显示图片
                    controller.activity.runOnUiThread {
                        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI\u56de\u8c03 - BitmapOutput \u5b8c\u6210(\u65e0\u89c6\u9891)")
                        controller.isRecording = false
                        controller.isBufferingLivePhoto = false
                        controller.dismissProgress()
                        controller.listener.resetCaptureUi()
                        if (finalBitmap != null) {
                            controller.listener.showCapturedBitmap(finalBitmap)
                        } else {
                            controller.errorHandler.handleError(2)
                        }
                    }
                    // Called from this background thread, not inside runOnUiThread.
                    controller.scheduleLivePhotoRestart()
                }
            } else {
                // ===== 从 ImageProxy 提取 JPEG 字节 =====
                val t0 = System.currentTimeMillis()
                val jpegBytes = ImageUtil.jpegConverter.toJpegBytes(image)
                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u83b7\u53d6JPEG\u5b57\u8282: ${jpegBytes.size / 1024}KB")

                // ===== 解码为 Bitmap =====
                var decodedBitmap = HardwareBitmapProcessor.decodePreview(jpegBytes, sensorRotation, 1440, image.width, image.height)
                val decodeElapsed = System.currentTimeMillis() - startTime
                val decodedWidth = decodedBitmap?.width
                val decodedHeight = decodedBitmap?.height
                Log.d("LivePhotoPerf", "[${decodeElapsed}ms] \u4fdd\u5b58Bitmap\u751f\u6210\u5b8c\u6210: ${decodedWidth}x${decodedHeight}")

                // ===== 裁剪到目标比例 =====
                val config = controller.photoResolutionProvider.getResolution(controller.lensFacing)
                if (decodedBitmap != null) {
                    val croppedBitmap = controller.cropBitmap(decodedBitmap, config.width, config.height)
                    if (croppedBitmap != decodedBitmap) {
                        decodedBitmap.recycle()
                        decodedBitmap = croppedBitmap
                    }
                }

                // ===== 显示用的Bitmap：优先使用WYSIWYG预览图，否则使用解码结果 =====
                val finalPreviewBitmap = if (previewBitmap == null) decodedBitmap else bitmapForSave

                // 获取水印数据
                val watermarkTime = controller.listener.getWatermarkTime()
                val watermarkDate = controller.listener.getWatermarkDate()
                // A watermark bitmap alone is not enough; an empty time string also means no
                // watermark.
                val hasWatermark = previewBitmapForWatermark != null && watermarkTime.isNotEmpty()
                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u6c34\u5370\u6570\u636e: hasWatermark=$hasWatermark, watermarkTime='$watermarkTime', watermarkDate='$watermarkDate'")
                // The preview is shown before the file save finishes, so Uri.EMPTY stands in until
                // onImageSaved delivers the real URI.
                if (finalPreviewBitmap != null) {
                    controller.activity.runOnUiThread {
                        controller.dismissProgress()
                        if (hasWatermark) {
                            // 有水印：立即显示预览图+水印View
                            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI\u56de\u8c03 - \u7acb\u5373\u663e\u793a\u9884\u89c8+\u6c34\u5370View")
                            controller.listener.showCapturedImageWithWatermark(Uri.EMPTY, finalPreviewBitmap, watermarkTime, watermarkDate)
                        } else {
                            // 无水印：立即显示预览图
                            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] UI\u56de\u8c03 - \u7acb\u5373\u663e\u793a\u9884\u89c8\uff08\u65e0\u6c34\u5370\uff09")
                            controller.listener.showCapturedImage(Uri.EMPTY, finalPreviewBitmap)
                        }
                    }
                }
                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u5f00\u59cb\u540e\u53f0\u5904\u7406")

                // ===== 选择用于保存的Bitmap：优先使用WYSIWYG，回退到解码结果 =====
                if (previewBitmap == null) {
                    bitmapForSave = decodedBitmap
                }
                // When previewBitmap is used, the decoded bitmap is neither displayed nor saved
                // and can be released. When previewBitmap is null, decodedBitmap became
                // bitmapForSave and was handed to the UI, so it is kept.
                if (previewBitmap != null && decodedBitmap != null && decodedBitmap != previewBitmap) {
                    decodedBitmap.recycle()
                }
                val bitmapSource = if (previewBitmap != null) "wysiwygPreviewBitmap" else "saveBitmap"
                Log.d("FOV_DEBUG", "\u4fdd\u5b58\u4f7f\u7528: $bitmapSource, \u5c3a\u5bf8: ${bitmapForSave?.width}x${bitmapForSave?.height}")

                val saveStart = System.currentTimeMillis()
                // All four must be non-null for compositing; any missing piece falls back to
                // saving without a watermark.
                val (bytesForSave, rotationForSave) = if (hasWatermark && previewBitmapForWatermark != null && params != null && bitmapForSave != null) {
                    val startComposite = System.currentTimeMillis()
                    // Draws on a mutable copy so bitmapForSave, which the UI may be displaying
                    // with a separate watermark View, never gets the watermark burned in.
                    val mutableBitmap = bitmapForSave.copy(Bitmap.Config.ARGB_8888, true)

                    // ===== 按预览分辨率缩放水印位置和尺寸 =====
                    val scale = minOf(
                        mutableBitmap.width.toFloat() / controller.previewResolution.width,
                        mutableBitmap.height.toFloat() / controller.previewResolution.height
                    )

                    HardwareImageProcessor.drawWatermark(mutableBitmap, previewBitmapForWatermark, left = params.left * scale, top = params.top * scale, watermarkWidth = (params.width * scale).toInt(), watermarkHeight = (params.height * scale).toInt())
                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u6c34\u5370\u53e0\u52a0\u5b8c\u6210, \u8017\u65f6: ${System.currentTimeMillis() - startComposite}ms")
                    val jpegStart = System.currentTimeMillis()
                    val bytes = HardwareImageProcessor.compressToJpeg(mutableBitmap, controller.settings.photoQuality, 0)
                    Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u538b\u7f29\u5b8c\u6210, \u8017\u65f6: ${System.currentTimeMillis() - jpegStart}ms, \u5927\u5c0f: ${bytes.size / 1024}KB")
                    mutableBitmap.recycle()
                    // previewBitmapForWatermark is recycled exactly once on each branch: here, or
                    // at the top of the else branch.
                    previewBitmapForWatermark.recycle()
                    // Rotation 0 because the bitmap paths already carry the orientation in pixels.
                    Pair(bytes, 0)
                } else {
                    // ===== 没水印：直接使用bitmapForSave =====
                    previewBitmapForWatermark?.recycle()
                    if (bitmapForSave != null) {
                        // Compresses and recycles a copy so the bitmap handed to the UI stays
                        // valid.
                        val bitmapCopy = bitmapForSave.copy(Bitmap.Config.ARGB_8888, false)
                        val jpegStart = System.currentTimeMillis()
                        val bytes = HardwareImageProcessor.compressToJpeg(bitmapCopy, controller.settings.photoQuality, 0)
                        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u65e0\u6c34\u5370\u538b\u7f29\u5b8c\u6210, \u8017\u65f6: ${System.currentTimeMillis() - jpegStart}ms, \u5927\u5c0f: ${bytes.size / 1024}KB")
                        bitmapCopy.recycle()
                        Pair(bytes, 0)
                    } else {
                        // 回退：直接保存原始 JPEG 字节
                        Log.d("LivePhotoPerf", "[${saveStart - startTime}ms] \u65e0bitmapForSave\uff0c\u76f4\u63a5\u4fdd\u5b58\u539f\u59cbJPEG, \u5927\u5c0f: ${jpegBytes.size / 1024}KB")
                        // Raw bytes come straight from the ImageProxy, so the sensor rotation is
                        // passed for the saver to apply or record.
                        Pair(jpegBytes, sensorRotation)
                    }
                }

                // ===== 异步文件写入（不阻塞 UI 显示）=====
                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u5f00\u59cb\u4fdd\u5b58\u56fe\u7247")
                // Runs after the preview is already on screen, so a slow write does not delay
                // display.
                ImageSaver.saveImage(controller.contentResolver, bytesForSave, outputTarget, options, controller.settings.savePhotoMetadata, rotationForSave, { uri: Uri ->
                    val savedAt = System.currentTimeMillis()
                    Log.d("LivePhotoPerf", "[${savedAt - startTime}ms] \u56fe\u7247\u4fdd\u5b58\u5b8c\u6210, \u8017\u65f6: ${savedAt - saveStart}ms, URI: $uri")
                    // imageUri is set before video extraction starts, so the later
                    // onLivePhotoSaved call sees both URIs.
                    controller.imageUri = uri
                    controller.activity.runOnUiThread {
                        Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u901a\u77e5\u540e\u53f0\u5904\u7406\u5b8c\u6210")
                        controller.listener.onImageSaved(uri)
                    }

                    // ===== 处理视频 =====
                    val bitmapOutputTarget = controller.mediaOutputHelper.getVideoOutput() as? MediaOutput.FileMediaOutput
                    val videoFile = bitmapOutputTarget?.file
                    if (videoFile != null) {
                        val videoStart = System.currentTimeMillis()
                        Log.d("LivePhotoPerf", "[${videoStart - startTime}ms] \u5f00\u59cb\u63d0\u53d6\u89c6\u9891")
                        // Buffering is marked off before the clip is taken from the buffer;
                        // scheduleLivePhotoRestart in onComplete brings it back.
                        controller.isBufferingLivePhoto = false

                        circularVideoBuffer.captureLivePhoto(videoFile, videoLeadMs, onComplete = { videoUri ->
                            // 视频生成完成
                            controller.livePhotoVideoUri = videoUri
                            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u89c6\u9891\u63d0\u53d6\u5b8c\u6210, \u8017\u65f6: ${System.currentTimeMillis() - videoStart}ms")
                            controller.activity.runOnUiThread {
                                controller.isRecording = false
                                controller.listener.onLivePhotoSaved(controller.imageUri, controller.livePhotoVideoUri)
                                Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u5168\u90e8\u5b8c\u6210 \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                            }
                            controller.scheduleLivePhotoRestart()
                        })
                    } else {
                        // 没有视频文件：只返回图片
                        controller.activity.runOnUiThread {
                            controller.isRecording = false
                            controller.isBufferingLivePhoto = false
                            controller.listener.onPhotoSaved(controller.imageUri)
                            Log.d("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u5168\u90e8\u5b8c\u6210(\u65e0\u89c6\u9891) \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                        }
                        controller.scheduleLivePhotoRestart()
                    }
                }, { exception: ImageCaptureException ->
                    Log.e("LivePhotoPerf", "[${System.currentTimeMillis() - startTime}ms] \u4fdd\u5b58\u5931\u8d25: ${exception.message}")
                    // A failed save clears the same flags as a capture error and still restarts
                    // the loop.
                    controller.isRecording = false
                    controller.isBufferingLivePhoto = false
                    controller.dismissProgress()
                    controller.handleCaptureError(exception)
                    // ✅ 即使保存失败，也要重启循环录制
                    controller.scheduleLivePhotoRestart()
                })
            }
        } finally {
            // ✅ 关键：确保 ImageProxy 总是被关闭，避免缓冲区被占满
            image.close()
        }
    }
}

