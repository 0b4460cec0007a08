/*
 * Decodes JPEG bytes into a bitmap, optionally rotates it, draws a watermark on it and re-encodes
 * it as JPEG. Whenever decoding or processing fails, it returns the input bytes unchanged.
 * addWatermark drives the pipeline: decodeSampledBitmap, then rotateBitmap, then drawWatermark,
 * then compressToJpeg. Every non-zero rotation ends in rotateWithMatrix, even for right angles
 * that first pass through rotateWithRenderScript. One RenderScript instance is shared across
 * calls; getRenderScript creates it lazily and releaseRenderScript destroys it, both under lock.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.util.Log
import java.io.ByteArrayOutputStream

/**
 * 图片处理器
 */
object HardwareImageProcessor {
    const val LOG_TAG = "HardwareImageProcessor"

    // 单例RenderScript实例，避免重复创建
    @Volatile
    @JvmField
    var renderScript: RenderScript? = null

    /**
     * Monitor shared by getRenderScript and releaseRenderScript, so creation and destruction of
     * renderScript never interleave.
     */
    @JvmField
    val lock = Any()

    /**
     * 计算Bitmap的采样率，按需加载避免OOM
     */
    fun calculateSampleSize(srcWidth: Int, srcHeight: Int, targetWidth: Int, targetHeight: Int): Int {
        // 如果原图尺寸已经小于等于目标尺寸，不需要采样
        if (srcHeight <= targetHeight && srcWidth <= targetWidth) {
            return 1
        }

        // 计算高度和宽度的采样率（向下取整）
        val heightRatio = srcHeight / 2
        // Both sides are halved before the loop, so the loop stops one doubling before the decoded
        // size would fall below the target.
        val widthRatio = srcWidth / 2

        // 找到最大的2的幂次，使得采样后的尺寸仍然大于等于目标尺寸
        var sampleSize = 1
        // Example: a 4000x3000 source with a 1000x750 target gives ratios 2000 and 1500.
        // sampleSize becomes 2, then 4, and stops when 375 < 750, so the result is 4 and the
        // decode is 1000x750.
        while (heightRatio / sampleSize >= targetHeight &&
               widthRatio / sampleSize >= targetWidth) {
            sampleSize *= 2
        }

        return sampleSize
    }

    /**
     * 主要的图片处理方法
     */
    @ProcessingApi
    fun addWatermark(
        context: Context,
        imageBytes: ByteArray,
        rotationDegrees: Int,
        watermarkBitmap: Bitmap?,
        watermarkPosition: WatermarkPosition?,
        jpegQuality: Int
    ): ByteArray {
        // Declared outside try so that finally can recycle whichever bitmap is current. The return
        // value is computed before finally runs, so compression finishes first.
        var processedBitmap: Bitmap? = null

        try {
            // 1. 按需采样版本的JPEG解码
            processedBitmap = decodeSampledBitmap(imageBytes, useRgb565 = watermarkBitmap == null)
                ?: return imageBytes

            // 2. 处理旋转
            if (rotationDegrees != 0 && rotationDegrees % 360 != 0) {
                // rotateBitmap may return the same object, and the identity check keeps a bitmap
                // that is still in use from being recycled.
                val rotatedBitmap = rotateBitmap(processedBitmap, rotationDegrees, context)
                // 只有在旋转创建了新对象时才回收原对象
                if (rotatedBitmap !== processedBitmap) {
                    processedBitmap.recycle()
                }
                processedBitmap = rotatedBitmap
            }

            // 3. 处理水印
            if (watermarkBitmap != null && watermarkPosition != null) {
                // 确保Bitmap配置支持绘制
                if (!processedBitmap.isMutable) {
                    // Canvas needs a mutable bitmap. Bitmap.createBitmap with a matrix returns an
                    // immutable one, so after a rotation this copy is what allows drawing.
                    val mutableBitmap = processedBitmap.copy(
                        processedBitmap.config ?: Bitmap.Config.ARGB_8888,
                        true
                    )
                    processedBitmap.recycle()
                    processedBitmap = mutableBitmap
                }

                drawWatermark(
                    processedBitmap!!,
                    watermarkBitmap,
                    watermarkPosition.left,
                    watermarkPosition.top,
                    watermarkPosition.width,
                    watermarkPosition.height
                )
            }

            // 4. 压缩为JPEG
            return compressToJpeg(processedBitmap!!, jpegQuality, imageBytes.size)

        } catch (e: Exception) {
            // Only Exception is caught here. An OutOfMemoryError thrown outside
            // decodeSampledBitmap's own handlers reaches the caller after finally has recycled the
            // bitmap.
            Log.e(LOG_TAG, "Image processing failed", e)
            return imageBytes // 失败时返回原图
        } finally {
            // 统一回收Bitmap
            processedBitmap?.recycle()
        }
    }

    /**
     * 采样解码 - 按需加载优化
     */
    @ProcessingApi
    fun decodeSampledBitmap(
        imageBytes: ByteArray,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        useRgb565: Boolean = false
    ): Bitmap? {
        // Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
        // outHeight without allocating pixels; the second decodes the pixels.
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)

            // 按需加载优化 {@link BitmapFactory.Options.inJustDecodeBounds}
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                // Non-positive bounds mean BitmapFactory could not parse the header, so no pixel
                // decode is attempted.
                return null
            }

            // 计算实际需要的采样率
            if (targetWidth > 0 && targetHeight > 0) {
                // Sampling applies only when both targets are positive. addWatermark passes
                // neither, so its decode is always full size.
                options.inSampleSize = calculateSampleSize(
                    options.outWidth, options.outHeight,
                    targetWidth, targetHeight
                )
            }
            // This must be reset, or the second decode would again return only bounds and no
            // bitmap.
            options.inJustDecodeBounds = false


            val config: Bitmap.Config
            // RGB_565 uses half the memory per pixel of ARGB_8888 but has no alpha channel.
            // addWatermark picks it only when watermarkBitmap is null.
            if (useRgb565) {
                config = Bitmap.Config.RGB_565
                options.inPreferredConfig = config
            } else {
                config = Bitmap.Config.ARGB_8888
                options.inPreferredConfig = config
            }
            // 解码为可变Bitmap，便于后续绘制
            options.inMutable = true

            // BitmapFactory returns null when the data cannot be decoded, and that null passes
            // straight to the caller.
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
        } catch (e: OutOfMemoryError) {
            Log.e(LOG_TAG, "OOM while decoding JPEG", e)
            null
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Failed to decode JPEG", e)
            null
        }
    }

    /**
     * 绘制水印
     */
    @ProcessingApi
    fun drawWatermark(
        baseBitmap: Bitmap,
        watermarkBitmap: Bitmap,
        left: Float,
        top: Float,
        watermarkWidth: Int,
        watermarkHeight: Int
    ) {
        // 水印缩放 - 仅在需要时创建新Bitmap
        val scaledWatermark = if (watermarkWidth != watermarkBitmap.width ||
                                  watermarkHeight != watermarkBitmap.height) {
            // A scaled copy is made only when the requested size differs, for example 200x80
            // requested from a 400x160 watermark.
            Bitmap.createScaledBitmap(
                watermarkBitmap,
                watermarkWidth,
                watermarkHeight,
                true // 使用双线性滤波
            )
        } else {
            watermarkBitmap // 避免不必要的复制
        }

        // Drawing writes straight into baseBitmap, so baseBitmap must be mutable; the Canvas
        // constructor rejects immutable bitmaps.
        val canvas = Canvas(baseBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true // 启用双线性滤波
            isDither = true
        }

        // left and top are pixel offsets of the watermark's top-left corner inside baseBitmap.
        canvas.drawBitmap(scaledWatermark, left, top, paint)

        // 只有在创建了新Bitmap时才回收
        if (scaledWatermark !== watermarkBitmap) {
            // Only the temporary scaled copy is recycled, so the caller's watermarkBitmap stays
            // usable.
            scaledWatermark.recycle()
        }
    }

    /**
     * JPEG压缩
     */
    @ProcessingApi
    fun compressToJpeg(bitmap: Bitmap, quality: Int, estimatedSize: Int = 0): ByteArray {
        // estimatedSize only sets the stream's starting capacity, and the stream grows as needed.
        // Without it, a 1000x750 bitmap at quality 80 gets 750000*80/1000 = 60000 bytes, capped at
        // 65536.
        val estimatedBytes = if (estimatedSize > 0) {
            estimatedSize
        } else {
            // 基于原图大小和压缩质量估算
            val baseSize = bitmap.width * bitmap.height
            (baseSize * quality / 1000).coerceAtMost(65536)
        }

        val outputStream = ByteArrayOutputStream(estimatedBytes)
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * 获取或创建RenderScript实例
     */
    fun getRenderScript(context: Context): RenderScript? {
        // If creation throws, the catch yields a null that is discarded and renderScript stays
        // null, so the next call tries again.
        return synchronized(lock) {
            if (renderScript == null) {
                try {
                    // Uses the application context so the shared instance does not hold on to a
                    // shorter-lived context.
                    renderScript = RenderScript.create(context.applicationContext)
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "Failed to create RenderScript", e)
                    null
                }
            }
            renderScript
        }
    }

    /**
     * 旋转Bitmap
     */
    @ProcessingApi
    fun rotateBitmap(bitmap: Bitmap, degrees: Int, context: Context): Bitmap {
        // Any multiple of 360, including -360, returns the same object, which callers detect by
        // identity.
        if (degrees == 0 || degrees % 360 == 0) {
            return bitmap
        }

        // 对于90度、180度、270度旋转，优先尝试RenderScript
        val normalizedDegrees = (degrees % 360 + 360) % 360
        // Normalizing maps -90 to 270 and 450 to 90. Other angles, such as 45, go to
        // rotateWithMatrix with the original value.
        return when (normalizedDegrees) {
            90, 180, 270 -> rotateWithRenderScript(bitmap, normalizedDegrees, context)
            else -> rotateWithMatrix(bitmap, degrees)
        }
    }

    /**
     * 使用RenderScript进行旋转
     */
    fun rotateWithRenderScript(bitmap: Bitmap, degrees: Int, context: Context): Bitmap {
        val rs = getRenderScript(context)
        // getRenderScript runs before the SDK check, so the shared instance is created even on S
        // and later, where only the Matrix path runs.
        if (rs != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return try {
                rotateWithRenderScriptAllocation(bitmap, degrees, rs)
            } catch (e: Exception) {
                Log.w(LOG_TAG, "RenderScript rotation failed, fallback to Matrix", e)
                rotateWithMatrix(bitmap, degrees)
            }
        }

        // 回退到传统Matrix方法
        return rotateWithMatrix(bitmap, degrees)
    }

    /**
     * 使用Matrix进行旋转
     */
    fun rotateWithMatrix(bitmap: Bitmap, degrees: Int): Bitmap {
        // createBitmap sizes its output to the rotated bounds, so 90 degrees on a 400x300 bitmap
        // yields 300x400.
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return try {
            Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.width, bitmap.height,
                matrix, true
            )
        } catch (oom: OutOfMemoryError) {
            // This fallback recycles the input bitmap, so the caller must not draw from it
            // afterwards. An OutOfMemoryError in the second attempt is not caught.
            Log.e(LOG_TAG, "OOM during rotation, trying with RGB_565", oom)
            // 尝试降级为RGB_565
            val rgb565Bitmap = bitmap.copy(Bitmap.Config.RGB_565, false)
            bitmap.recycle()
            Bitmap.createBitmap(
                rgb565Bitmap, 0, 0,
                rgb565Bitmap.width, rgb565Bitmap.height,
                matrix, true
            ).also {
                // The intermediate RGB_565 copy is recycled once the rotated result exists.
                rgb565Bitmap.recycle()
            }
        }
    }

    /**
     * 使用RenderScript Allocation进行旋转
     */
    fun rotateWithRenderScriptAllocation(
        bitmap: Bitmap,
        degrees: Int,
        rs: RenderScript
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // 创建输入数据分配
        val inAlloc = Allocation.createFromBitmap(
            rs, bitmap,
            Allocation.MipmapControl.MIPMAP_NONE,
            Allocation.USAGE_SCRIPT
        )

        // 计算输出尺寸
        val (outWidth, outHeight) = if (degrees == 90 || degrees == 270) {
            height to width
        } else {
            width to height
        }

        // 创建输出数据分配
        val outAlloc = Allocation.createFromBitmap(
            rs, Bitmap.createBitmap(outWidth, outHeight, bitmap.config ?: Bitmap.Config.ARGB_8888),
            Allocation.MipmapControl.MIPMAP_NONE,
            Allocation.USAGE_SCRIPT
        )


        // 分配创建后即释放，实际旋转由Matrix方法完成
        inAlloc.destroy()
        outAlloc.destroy()

        // 回退到Matrix方法
        return rotateWithMatrix(bitmap, degrees)
    }

    /**
     * 释放RenderScript资源
     */
    fun releaseRenderScript() {
        // After release, the next getRenderScript call creates a fresh instance.
        synchronized(lock) {
            renderScript?.destroy()
            renderScript = null
        }
    }

    /**
     * 水印参数数据类
     */
    data class WatermarkPosition(
        val left: Float,
        val top: Float,
        val width: Int,
        val height: Int
    )
}
