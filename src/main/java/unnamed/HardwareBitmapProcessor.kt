/*
 * Turns camera JPEG data into Bitmaps for preview, display and saving, choosing by API level
 * between hardware-backed bitmaps and software ARGB_8888 or RGB_565 ones. The decode entry points
 * read the image bounds with inJustDecodeBounds, choose a sample size with calculateInSampleSize
 * where they downscale, decode, then rotate and optionally draw a watermark. The rotation helpers
 * and drawWatermark may recycle the bitmap passed in and return a new one, so callers must drop
 * the old reference and keep only the returned bitmap. The object holds no mutable state; its only
 * field is the log tag.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Picture
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.camera.core.ImageProxy
import com.simplemobiletools.camera.helpers.ImageUtil
import java.io.ByteArrayOutputStream

/**
 * Bitmap处理器 - 使用 Hardware Bitmap 优化内存和性能
 * 
 * Hardware Bitmap 特性：
 * - 像素数据存储在图形驱动内存中，而非 Java 堆
 * - 减少内存复制和 GC 压力
 * - 支持 GPU 直接渲染
 * 
 * 性能优化策略：
 * 1. 解码时使用 Config.HARDWARE 直接输出GPU可访问格式
 * 2. 旋转/水印处理在软件位图上进行（因为硬件位图不可修改）
 * 3. 首次处理时完成所有操作，避免多次转换
 * 4. 快速预览时使用 inSampleSize 降低解码尺寸
 */
object HardwareBitmapProcessor {
    
    const val TAG = "HardwareBitmapProcessor"
    
    /**
     * 计算 inSampleSize 用于降低解码尺寸
     * 目标：解码后的尺寸不超过 targetWidth x targetHeight 的 1.5 倍
     */
    fun calculateInSampleSize(
        srcWidth: Int, srcHeight: Int,
        targetWidth: Int, targetHeight: Int
    ): Int {
        // The result is a power of two starting at 1. The outer test uses the exact target but the
        // loop uses 1.5 times it, so a 2000x1500 source against 1440x1440 stays at 1 because 2000
        // is at most 2160. For 4000x3000, 4000 exceeds 2160 and the factor doubles to 2; then 2000
        // and 1500 both fit, so it returns 2.
        var inSampleSize = 1
        if (srcHeight > targetHeight || srcWidth > targetWidth) {
            // Both sides must fit, so whichever side is larger relative to its target decides the
            // factor.
            while (srcWidth / inSampleSize > targetWidth * 1.5f || 
                   srcHeight / inSampleSize > targetHeight * 1.5f) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    
    /**
     * 按最大尺寸采样解码 JPEG，API 26+ 直接解码为 Hardware Bitmap
     */
    fun decodeHardwareBitmap(jpegBytes: ByteArray, maxWidth: Int, maxHeight: Int): Bitmap? {
        // The first pass only fills outWidth and outHeight. If the bytes cannot be decoded, these
        // are set to -1, so with positive targets the sample size stays 1 and the second decode
        // returns null.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, options)
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight)
        options.inJustDecodeBounds = false
        // HARDWARE bitmaps exist only from API 26; below that the default config is used. A
        // HARDWARE result is immutable, so it cannot be drawn into or rotated in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            options.inPreferredConfig = Bitmap.Config.HARDWARE
        }
        return BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, options)
    }
    
    /**
     * 解码 JPEG 为低分辨率预览位图（快速版本）
     * 
     * 性能优化：
     * 1. 使用 inSampleSize 解码到 ~1440 或更小
     * 2. EXIF 旋转在解码后进行（只处理缩小后的位图）
     * 
     * @param jpegBytes 原始 JPEG 数据
     * @param rotationDegrees 预计算旋转角度（0 表示从 EXIF 读取）
     * @param targetMaxDimension 目标最大边长，默认 1440
     * @param expectedWidth 预期图片宽度（用于横竖屏比例校验）
     * @param expectedHeight 预期图片高度（用于横竖屏比例校验）
     * @return 解码并旋转后的低分辨率位图
     */
    fun decodePreview(
        jpegBytes: ByteArray,
        rotationDegrees: Int,
        targetMaxDimension: Int = 1440,
        expectedWidth: Int = 0,
        expectedHeight: Int = 0
    ): Bitmap? {
        val startTime = System.currentTimeMillis()
        
        // 第1步：只读取图片尺寸信息（不解码像素，极快）
        val optionsBounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, optionsBounds)
        // Passing the longer side as both width and height lets that edge alone set the sample
        // factor; 4000x3000 with a 1440 target gives 2, which decodes to about 2000x1500.
        val maxDimension = maxOf(optionsBounds.outWidth, optionsBounds.outHeight)
        
        // 第2步：计算合适的 inSampleSize
        val sampleSize = calculateInSampleSize(maxDimension, maxDimension, targetMaxDimension, targetMaxDimension)
        
        // 第3步：使用 inSampleSize 解码
        val decOptions = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            // RGB_565 has no alpha channel, which is enough for an opaque camera frame.
            inMutable = true
            inPreferredConfig = Bitmap.Config.RGB_565 // 预览不需要 ARGB_8888，节省50%内存
        }
        
        val decodedBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, decOptions)
            ?: return null
        val decodeTime = System.currentTimeMillis() - startTime
        android.util.Log.d("LivePhotoPerf", "  [快速预览] 解码: $decodeTime" + "ms, inSampleSize=$sampleSize, 尺寸: ${decodedBitmap.width}x${decodedBitmap.height}")
        
        // 第4步：应用 EXIF 旋转
        var actualRotation = rotationDegrees
        // Any multiple of 360, including 0, counts as not given and is replaced by the EXIF
        // orientation, so passing 360 cannot force the no-rotation case.
        if (actualRotation == 0 || actualRotation % 360 == 0) {
            actualRotation = getExifRotation(jpegBytes)
        }
        
        // 横竖屏比例校验：如果 rotation=0 但解码图宽高比与传感器不一致，强制旋转 90
        if (actualRotation == 0 && expectedWidth > 0 && expectedHeight > 0) {
            // A square decode counts as portrait here because width > height is false, so against
            // a landscape expected size it is rotated by 90.
            val bitmapLandscape = decodedBitmap.width > decodedBitmap.height
            val sensorLandscape = expectedWidth > expectedHeight
            if (bitmapLandscape != sensorLandscape) {
                actualRotation = 90
            }
        }
        
        // rotateBitmap may recycle decodedBitmap, so only finalBitmap is used after this point.
        // When the Picture path succeeds on API 26+, the rotated result is ARGB_8888 instead of
        // RGB_565.
        val finalBitmap = if (actualRotation != 0 && actualRotation % 360 != 0) {
            val rotateStartTime = System.currentTimeMillis()
            val rotated = rotateBitmap(decodedBitmap, actualRotation)
            val rotateTime = System.currentTimeMillis() - rotateStartTime
            android.util.Log.d("LivePhotoPerf", "  [快速预览] 旋转(硬件加速): $rotateTime" + "ms")
            rotated
        } else {
            decodedBitmap
        }
        
        val totalTime = System.currentTimeMillis() - startTime
        android.util.Log.d("LivePhotoPerf", "  [快速预览] 总计: $totalTime" + "ms, 最终尺寸: ${finalBitmap.width}x${finalBitmap.height}")
        return finalBitmap
    }
    
    /**
     * 从 EXIF 读取旋转角度（不解码位图）
     */
    fun getExifRotation(jpegBytes: ByteArray): Int {
        // Only the standard orientations 6, 3 and 8 produce an angle. Mirrored or unknown values
        // give 0, and a read failure is logged and also gives 0, so a caller cannot tell no
        // rotation from an unreadable header.
        return try {
            val inputStream = java.io.ByteArrayInputStream(jpegBytes)
            val exif = ExifReader(inputStream)
            val orientation = exif.getAttributeInt("Orientation", 1)
            when (orientation) {
                6 -> 90
                3 -> 180
                8 -> 270
                1, 0 -> 0
                else -> 0
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to read EXIF rotation", e)
            0
        }
    }
    
    /**
     * 将 Image 转换为 Bitmap（全尺寸）
     * 
     * 性能优化：
     * 1. Android 9.0+ 的 JPEG 格式走硬件路径，可直接解码为 Hardware Bitmap
     * 2. 如果需要旋转/水印，在软件位图上处理后再复制到硬件位图
     * 
     * @param image CameraX Image
     * @param rotationDegrees 旋转角度
     * @param watermarkBitmap 水印位图（可选）
     * @param watermarkPosition 水印位置（可选）
     * @param context 上下文
     * @return 处理后的位图
     */
    fun processImage(
        image: ImageProxy,
        rotationDegrees: Int,
        watermarkBitmap: Bitmap? = null,
        watermarkPosition: WatermarkHelper.WatermarkPosition? = null,
        context: Context
    ): Bitmap? {
        // The catch runs the software path after an exception from either branch. If the software
        // branch itself threw, it is called a second time and any new exception propagates to the
        // caller.
        return try {
            // JPEG 格式在 Android 9.0+ 上走硬件路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && 
                image.format == ImageFormat.JPEG) {
                processImageHardware(image, rotationDegrees, watermarkBitmap, watermarkPosition, context)
            } else {
                // 其他情况使用软件处理
                processImageSoftware(image, rotationDegrees, watermarkBitmap, watermarkPosition, context)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to process image, fallback to standard path", e)
            processImageSoftware(image, rotationDegrees, watermarkBitmap, watermarkPosition, context)
        }
    }
    
    /**
     * Android 9.0+ 硬件加速路径
     * 适用于 JPEG 格式
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun processImageHardware(
        image: ImageProxy,
        rotationDegrees: Int,
        watermarkBitmap: Bitmap?,
        watermarkPosition: WatermarkHelper.WatermarkPosition?,
        context: Context
    ): Bitmap? {
        // Step 1: 获取 JPEG 数据
        val imageBytes = ImageUtil.toJpegBytes(image)
        
        // Step 2: 解码为 Hardware Bitmap
        val options = BitmapFactory.Options().apply {
            // 关键：设置为 HARDWARE 配置
            inMutable = rotationDegrees != 0 || watermarkBitmap != null
            // inMutable is read back from the options just set. The decode is software ARGB_8888
            // when a rotation or watermark will follow and HARDWARE otherwise. Any nonzero angle,
            // even 360, makes the decode mutable, although no rotation is then applied.
            inPreferredConfig = if (inMutable) {
                // 需要后续处理时，使用 ARGB_8888 软件位图
                Bitmap.Config.ARGB_8888
            } else {
                // 只读时直接使用 Hardware Bitmap，零拷贝
                Bitmap.Config.HARDWARE
            }
        }
        
        // A failed decode returns null instead of throwing, so processImage does not fall back to
        // the software path in that case.
        var bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
            ?: return null
        
        // Step 3: 应用旋转（在软件位图上进行）
        if (rotationDegrees != 0 && rotationDegrees % 360 != 0) {
            // rotateBitmapCompat may recycle the decoded bitmap, so the variable is reassigned and
            // the old object is not touched again.
            bitmap = rotateBitmapCompat(bitmap, rotationDegrees, context)
        }
        
        // Step 4: 应用水印（在软件位图上进行）
        if (watermarkBitmap != null && watermarkPosition != null) {
            // drawWatermark draws into bitmap when it is mutable; otherwise it draws into an
            // ARGB_8888 copy and recycles the original, which is why the result is reassigned.
            bitmap = drawWatermark(bitmap, watermarkBitmap, watermarkPosition)
        }
        
        // Step 5: 如果最终需要 Hardware Bitmap，进行转换
        if (bitmap.config != Bitmap.Config.HARDWARE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each non-HARDWARE result is copied into a HARDWARE bitmap, so the returned bitmap is
            // normally immutable. If the copy is null or throws, the software bitmap is returned
            // instead.
            try {
                // 转换为 Hardware Bitmap 以提高显示性能
                val hwBitmap = bitmap.copy(Bitmap.Config.HARDWARE, false)
                if (hwBitmap != null) {
                    bitmap.recycle()
                    bitmap = hwBitmap
                }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to convert to hardware bitmap", e)
            }
        }
        
        return bitmap
    }
    
    /**
     * 传统软件处理路径
     * 兼容 Android 9.0 以下版本
     */
    fun processImageSoftware(
        image: ImageProxy,
        rotationDegrees: Int,
        watermarkBitmap: Bitmap?,
        watermarkPosition: WatermarkHelper.WatermarkPosition?,
        context: Context
    ): Bitmap? {
        // 使用传统方式处理
        val imageBytes = ImageUtil.toJpegBytes(image)
        // Rotation and watermarking are handed to WatermarkHelper. Its output bytes are then
        // decoded with default options, so the result is a full-size bitmap with no sampling and
        // no HARDWARE config.
        val processedBytes = WatermarkHelper.addWatermark(
            context,
            imageBytes,
            rotationDegrees,
            watermarkBitmap,
            watermarkPosition,
            95 // 高质量
        )
        return BitmapFactory.decodeByteArray(processedBytes, 0, processedBytes.size)
    }
    
    /**
     * 当前设备是否为 Android 9.0 及以上
     */
    fun isSdk28OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    
    /**
     * 在位图上绘制水印
     */
    fun drawWatermark(
        baseBitmap: Bitmap,
        watermarkBitmap: Bitmap,
        position: WatermarkHelper.WatermarkPosition
    ): Bitmap {
        // 确保位图可变
        val mutableBitmap = if (baseBitmap.isMutable) {
            // A mutable base is drawn into directly, so the caller's bitmap changes in place and
            // the same object is returned.
            baseBitmap
        } else {
            // An immutable base, such as a HARDWARE bitmap, is copied into a mutable ARGB_8888
            // bitmap and then recycled, so the caller must switch to the returned bitmap.
            baseBitmap.copy(Bitmap.Config.ARGB_8888, true).also {
                baseBitmap.recycle()
            }
        }
        
        val canvas = Canvas(mutableBitmap)
        
        // 缩放水印到目标大小
        val scaledWatermark = if (position.widthValue != watermarkBitmap.width || 
                                   position.heightValue != watermarkBitmap.height) {
            // The watermark is resized only when its size differs from the position's integer
            // size. widthValue and heightValue must be positive, or createScaledBitmap throws.
            Bitmap.createScaledBitmap(
                watermarkBitmap, 
                position.widthValue, 
                position.heightValue, 
                true
            )
        } else {
            watermarkBitmap
        }
        
        // 绘制水印
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        
        // leftValue and topValue are pixel offsets in the base bitmap's own coordinates, so
        // callers must scale them to the base's size first.
        canvas.drawBitmap(
            scaledWatermark, 
            position.leftValue, 
            position.topValue, 
            paint
        )
        
        // Only the temporary scaled copy is recycled; the caller's watermarkBitmap stays valid for
        // reuse.
        if (scaledWatermark != watermarkBitmap) {
            scaledWatermark.recycle()
        }
        
        return mutableBitmap
    }
    
    /**
     * 旋转方法 - API 29+ 使用 RenderNode 路径，否则使用 Matrix
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun rotateBitmapCompat(bitmap: Bitmap, degrees: Int, context: Context): Bitmap {
        // API 29+ 使用 RenderNode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 28 falls through to Matrix rotation with the raw angle; Matrix accepts any
            // angle, including negative ones.
            return rotateWithRenderNode(bitmap, degrees)
        }
        
        // API < 29 使用传统方式
        return rotateWithMatrix(bitmap, degrees)
    }
    
    /**
     * 使用 RenderNode 进行旋转（API 29+）
     * 旋转结果绘制到新的 ARGB_8888 位图
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun rotateWithRenderNode(bitmap: Bitmap, degrees: Int): Bitmap {
        // Normalizes into 0..359, so -90 becomes 270 and the width/height swap below also catches
        // negative quarter turns.
        val normalizedDegrees = ((degrees % 360) + 360) % 360
        
        // 计算目标尺寸（旋转90/270时宽高互换）
        val (targetWidth, targetHeight) = when (normalizedDegrees) {
            // Only exact quarter turns swap the sides. Other angles keep the source size, so the
            // rotated corners fall outside the target and are cut off.
            90, 270 -> Pair(bitmap.height, bitmap.width)
            else -> Pair(bitmap.width, bitmap.height)
        }
        
        // 创建 RenderNode
        val renderNode = RenderNodeFactory.createRenderNode("RotateNode")
        renderNode.setPosition(0, 0, targetWidth, targetHeight)
        
        // 记录旋转操作
        val recordingCanvas = renderNode.beginRecording()
        // The transform moves the source center onto the target center. For 4000x3000 at 90, the
        // target is 3000x4000 with center (1500, 2000), and the source center (2000, 1500) lands
        // there after rotating, so the image exactly fills the target.
        val centerX = targetWidth / 2f
        val centerY = targetHeight / 2f
        val srcCenterX = bitmap.width / 2f
        val srcCenterY = bitmap.height / 2f
        
        // endRecording is in finally so the node is not left recording if a drawing call throws.
        try {
            recordingCanvas.save()
            recordingCanvas.translate(centerX, centerY)
            recordingCanvas.rotate(normalizedDegrees.toFloat())
            recordingCanvas.translate(-srcCenterX, -srcCenterY)
            recordingCanvas.drawBitmap(bitmap, 0f, 0f, null)
            recordingCanvas.restore()
        } finally {
            renderNode.endRecording()
        }
        
        // 在新位图上重新绘制旋转结果
        val resultBitmap = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.ARGB_8888
        )
        
        // The output pixels come from this Canvas pass into a fresh ARGB_8888 bitmap, which
        // repeats the same transform with anti-aliasing and bitmap filtering.
        val resultCanvas = Canvas(resultBitmap)
        resultCanvas.save()
        resultCanvas.translate(centerX, centerY)
        resultCanvas.rotate(normalizedDegrees.toFloat())
        resultCanvas.translate(-srcCenterX, -srcCenterY)
        resultCanvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        resultCanvas.restore()
        
        // The source is recycled here, so callers may use only the returned bitmap afterwards.
        if (bitmap != resultBitmap) {
            bitmap.recycle()
        }
        
        return resultBitmap
    }
    
    /**
     * 尝试将位图转换为 Hardware Bitmap
     * 仅在 API 26+ 支持
     */
    fun toHardwareBitmap(bitmap: Bitmap): Bitmap {
        // Returns the input unchanged below API 26, when it is already HARDWARE, or when copying
        // fails. Only a successful copy recycles the input.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return bitmap
        }
        
        if (bitmap.config == Bitmap.Config.HARDWARE) {
            return bitmap
        }
        
        return try {
            val hwBitmap = bitmap.copy(Bitmap.Config.HARDWARE, false)
            if (hwBitmap != null) {
                bitmap.recycle()
                hwBitmap
            } else {
                bitmap
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to convert to hardware bitmap", e)
            bitmap
        }
    }
    
    /**
     * 旋转方法 - API 26+ 使用 Picture，失败时回退到 Matrix
     * 
     * @param bitmap 源位图
     * @param degrees 旋转角度
     * @return 旋转后的位图
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        // For multiples of 360 the same object comes back untouched, so callers cannot assume the
        // input was recycled.
        if (degrees == 0 || degrees % 360 == 0) {
            return bitmap
        }
        
        // 标准化角度到 0-360 范围
        val normalizedDegrees = ((degrees % 360) + 360) % 360
        
        // Android 8.0+ 使用 Picture
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Android 8.0 以下使用传统 Matrix 方式
            return rotateWithMatrix(bitmap, normalizedDegrees)
        }
        
        // rotateWithPicture recycles its input only after the result is built, so if it throws
        // earlier the source is still valid for the Matrix fallback.
        return try {
            rotateWithPicture(bitmap, normalizedDegrees)
        } catch (e: Exception) {
            Log.w(TAG, "Hardware rotation failed, fallback to Matrix", e)
            rotateWithMatrix(bitmap, normalizedDegrees)
        }
    }
    
    /**
     * 使用 Picture 进行旋转
     * Picture 先记录绘制命令，再渲染到结果位图
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun rotateWithPicture(bitmap: Bitmap, degrees: Int): Bitmap {
        // degrees must already be normalized to 0..359, as rotateBitmap passes it, because only an
        // exact 90 or 270 swaps the sides.
        val width = bitmap.width
        val height = bitmap.height
        
        // 计算旋转后的尺寸
        val (rotatedWidth, rotatedHeight) = when (degrees) {
            90, 270 -> Pair(height, width)
            else -> Pair(width, height)
        }
        
        // 创建 Picture 记录绘制命令
        val picture = Picture()
        val canvas = picture.beginRecording(rotatedWidth, rotatedHeight)
        
        // 应用旋转变换
        canvas.save()
        // This is the same center-to-center mapping as in the RenderNode path.
        canvas.translate(rotatedWidth / 2f, rotatedHeight / 2f)
        canvas.rotate(degrees.toFloat())
        canvas.translate(-width / 2f, -height / 2f)
        
        // 记录绘制命令
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) // 抗锯齿 + 位图过滤
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
        
        // The recording must end before the Picture is rendered into a bitmap.
        picture.endRecording()
        
        // 从 Picture 创建位图
        val resultBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+ 可以直接从 Picture 创建位图
            Bitmap.createBitmap(picture, rotatedWidth, rotatedHeight, Bitmap.Config.ARGB_8888)
        } else {
            // API 26-27 需要先创建位图，再绘制 Picture
            Bitmap.createBitmap(rotatedWidth, rotatedHeight, Bitmap.Config.ARGB_8888).also {
                Canvas(it).drawPicture(picture)
            }
        }
        
        // 释放原始位图
        bitmap.recycle()
        
        // The source was recycled unconditionally just above, so only this result may be used.
        return resultBitmap
    }
    
    /**
     * 使用 Matrix 进行传统旋转（内存复制方式）
     */
    fun rotateWithMatrix(bitmap: Bitmap, degrees: Int): Bitmap {
        // Rotating about the origin is enough because createBitmap maps the source rectangle
        // through the matrix and shifts the result to its bounds; 4000x3000 turned by 90 becomes
        // 3000x4000.
        val matrix = android.graphics.Matrix().apply {
            postRotate(degrees.toFloat())
        }
        
        // 创建新位图（这里会消耗内存）
        val rotated = Bitmap.createBitmap(
            bitmap,
            0, 0,
            bitmap.width, bitmap.height,
            matrix,
            true
        )
        
        // 如果创建了新对象，释放原始位图
        if (rotated != bitmap) {
            // createBitmap returns the source itself when that bitmap is immutable, uncropped and
            // the matrix is identity, as at 0 degrees. Recycling is skipped then so the returned
            // bitmap is not freed.
            bitmap.recycle()
        }
        
        return rotated
    }
    
    /**
     * 将 Image 处理为适合保存的 Bitmap
     * 针对直接保存场景优化，避免转换为 Hardware Bitmap 的开销
     * 
     * @param image CameraX Image
     * @param rotationDegrees 旋转角度
     * @param watermarkBitmap 水印位图
     * @param watermarkPosition 水印位置
     * @param jpegQuality JPEG 压缩质量 (0-100)
     * @param context 上下文
     * @return Triple(处理后的Bitmap, JPEG字节, 需要额外旋转的角度)
     */
    fun processImageForSaving(
        image: ImageProxy,
        rotationDegrees: Int,
        watermarkBitmap: Bitmap?,
        watermarkPosition: WatermarkHelper.WatermarkPosition?,
        jpegQuality: Int,
        context: Context
    ): Triple<Bitmap?, ByteArray, Int> {
        val startTime = System.currentTimeMillis()
        
        // Step 1: 获取 JPEG 流
        val imageBytes = ImageUtil.toJpegBytes(image)
        
        // Step 2: 获取原始尺寸
        val boundsOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Only the source dimensions are needed here, to derive the watermark scale later.
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, boundsOptions)
        val originalWidth = boundsOptions.outWidth
        val originalHeight = boundsOptions.outHeight
        
        // Step 3: 解码为 MutableBitmap (ARGB_8888) 用于绘制水印
        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = 1  // 保存使用全分辨率
            inMutable = true  // 必须可变，以便绘制水印
            inPreferredConfig = Bitmap.Config.ARGB_8888 // 保存需要高质量
        }
        
        // If the full decode fails, the caller gets a null bitmap with the unmodified JPEG and the
        // requested angle, so the original can still be saved.
        val decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, decodeOptions)
            ?: return Triple(null, imageBytes, rotationDegrees)
        
        // Step 4: 旋转
        val rotatedBitmap = if (rotationDegrees != 0 && rotationDegrees % 360 != 0) {
            // The angle is passed without normalizing; Matrix handles negative or over-360 values.
            rotateWithMatrix(decodedBitmap, rotationDegrees)
        } else {
            // rotatedBitmap 已经是 MutableBitmap (ARGB_8888)，可以继续绘制水印
            decodedBitmap
        }

        // Step 5: 绘制水印
        // 水印位置基于原始分辨率，需要按解码后的尺寸缩放
        if (watermarkBitmap != null && watermarkPosition != null) {
             // 计算旋转后的尺寸（用于计算缩放）
             val (targetWidth, _) = when (rotationDegrees) {
                 // The watermark position is in full-resolution, rotated coordinates, and only the
                 // exact values 90 and 270 swap the reference side. Example: a 4000x3000 source at
                 // 90 decodes at full size and rotates to 3000x4000. The reference width is 3000,
                 // so the scale is 1.
                 90, 270 -> Pair(originalHeight, originalWidth)
                 else -> Pair(originalWidth, originalHeight)
             }
             
             // 计算缩放比例: 解码后宽度 / 原始宽度
             val scale = rotatedBitmap.width.toFloat() / targetWidth
             
             // 对水印位置进行缩放
             val scaledPosition = WatermarkHelper.WatermarkPosition(
                 left = watermarkPosition.leftValue * scale,
                 top = watermarkPosition.topValue * scale,
                 width = (watermarkPosition.widthValue * scale).toInt().coerceAtLeast(1),
                 height = (watermarkPosition.heightValue * scale).toInt().coerceAtLeast(1)
             )
             
            // If rotatedBitmap is immutable, drawWatermark copies it and recycles it, and
            // finalBitmap becomes the only valid reference.
            val finalBitmap = drawWatermark(rotatedBitmap, watermarkBitmap, scaledPosition)
        
            // Step 6: 压缩为JPEG字节
            val outputStream = ByteArrayOutputStream(imageBytes.size / 2)
            // The JPEG is encoded from the full-resolution bitmap, so with a watermark the saved
            // image keeps the source size. Rotation is already applied, which is why 0 is
            // returned as the angle.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream)
            val compressedBytes = outputStream.toByteArray()
            
            // 已包含水印和旋转，不需要额外旋转
            return Triple(finalBitmap, compressedBytes, 0)
        }
        
        // 无水印时返回原始 JPEG 和旋转角度
        return Triple(rotatedBitmap, imageBytes, rotationDegrees)
    }
    
    /**
     * 将 ImageProxy 处理为预览 Bitmap 和 JPEG 字节
     * 
     * 优化策略：
     * 1. 解码到 MutableBitmap (ARGB_8888) - 支持直接绘制水印
     * 2. 使用 Matrix 旋转
     * 3. 直接在解码后的 Bitmap 上绘制水印（避免 JPEG 重复编码）
     * 4. 仅在有水印时进行压缩，无水印时复用原始 JPEG + EXIF 旋转
     */
    fun processImageParallel(
        image: ImageProxy,
        rotationDegrees: Int,
        watermarkBitmap: Bitmap?,
        watermarkPosition: WatermarkHelper.WatermarkPosition?,
        jpegQuality: Int,
        context: Context
    ): Pair<Bitmap?, ByteArray> {
        val startTime = System.currentTimeMillis()
        
        // Step 1: ImageProxy 转 JPEG 字节
        val convertStart = System.currentTimeMillis()
        val imageBytes = ImageUtil.toJpegBytes(image)
        Log.d("LivePhotoPerf", "  ├─ [Step1] ImageProxy->JPEG字节: ${System.currentTimeMillis() - convertStart}ms, 大小: ${imageBytes.size / 1024}KB")
        
        // Step 2: 计算 inSampleSize
        val boundsOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, boundsOptions)
        val originalWidth = boundsOptions.outWidth
        val originalHeight = boundsOptions.outHeight
        
        val decodeStart = System.currentTimeMillis()
        
        // Step 2a: 预览位图 - 小尺寸 (用于快速 UI 显示)
        val maxDimension = maxOf(originalWidth, originalHeight)
        val previewOptions = BitmapFactory.Options().apply {
            // As in decodePreview, the longer side is sampled against 1440, but ARGB_8888 is kept
            // so the bitmap can be drawn on and compressed; a 4000x3000 frame decodes at about
            // 2000x1500.
            inSampleSize = calculateInSampleSize(maxDimension, maxDimension, 1440, 1440)
            inMutable = true
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        var previewBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, previewOptions)
        val previewDecodeTime = System.currentTimeMillis() - decodeStart
        Log.d("LivePhotoPerf", "  ├─ [Step2a] 预览解码(inSampleSize=${previewOptions.inSampleSize}): $previewDecodeTime" + "ms, 尺寸: ${previewBitmap?.width}x${previewBitmap?.height}")
        
        // A failed decode still returns the original JPEG bytes, paired with a null bitmap.
        if (previewBitmap == null) {
            Log.e("LivePhotoPerf", "  └─ 预览解码失败!")
            return null to imageBytes
        }
        
        // Step 3a: 旋转预览位图
        if (rotationDegrees != 0 && rotationDegrees % 360 != 0) {
            val rotateStart = System.currentTimeMillis()
            // rotateWithMatrix may recycle the decoded preview, so the variable is reassigned.
            previewBitmap = rotateWithMatrix(previewBitmap, rotationDegrees)
            Log.d("LivePhotoPerf", "  ├─ [Step3a] 预览旋转" + rotationDegrees + "度: ${System.currentTimeMillis() - rotateStart}ms, 新尺寸: ${previewBitmap.width}x${previewBitmap.height}")
        }
        
        // Step 4: 在预览位图上绘制水印
        var finalJpegBytes = imageBytes
        var finalRotation = rotationDegrees
        
        if (watermarkBitmap != null && watermarkPosition != null) {
            // 使用预览位图作为基础来绘制水印，水印位置按比例缩放
            val watermarkStart = System.currentTimeMillis()
            // 计算缩放比例 (预览尺寸 / 全分辨率尺寸)
            val scale = previewBitmap.width.toFloat() / (if (rotationDegrees == 90 || rotationDegrees == 270) originalHeight else originalWidth)
            // Example: 4000x3000 at 90 decodes to 2000x1500 and rotates to 1500x2000. The
            // reference width is originalHeight, 3000, so the scale is 0.5, and a watermark at
            // left 100 with width 400 becomes left 50 with width 200. Sizes are floored at 1 so
            // createScaledBitmap gets positive dimensions.
            val scaledPosition = WatermarkHelper.WatermarkPosition(
                left = watermarkPosition.leftValue * scale,
                top = watermarkPosition.topValue * scale,
                width = (watermarkPosition.widthValue * scale).toInt().coerceAtLeast(1),
                height = (watermarkPosition.heightValue * scale).toInt().coerceAtLeast(1)
            )
            previewBitmap = drawWatermark(previewBitmap, watermarkBitmap, scaledPosition)
            Log.d("LivePhotoPerf", "  ├─ [Step4] 叠加水印(缩放=${String.format("%.2f", scale)}): ${System.currentTimeMillis() - watermarkStart}" + "ms")

            // Step 5: 压缩为 JPEG
            val jpegStart = System.currentTimeMillis()
            val outputStream = ByteArrayOutputStream(imageBytes.size / 2)
            // The JPEG is encoded from the downsampled preview, so with a watermark the returned
            // bytes have the preview's size, not the source size, and already include the
            // rotation.
            previewBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream)
            finalJpegBytes = outputStream.toByteArray()
            finalRotation = 0
            Log.d("LivePhotoPerf", "  ├─ [Step5] 压缩JPEG: ${System.currentTimeMillis() - jpegStart}" + "ms, 质量: $jpegQuality, 输出大小: ${finalJpegBytes.size / 1024}KB")
        } else {
            Log.d("LivePhotoPerf", "  ├─ [Step2b] 无水印，使用原始JPEG + EXIF旋转")
        }
        
        Log.d("LivePhotoPerf", "  └─ [总计] processImageParallel: ${System.currentTimeMillis() - startTime}" + "ms, EXIF旋转: $finalRotation")
        
        // Without a watermark, the first element is the rotated preview while the second is the
        // original, unrotated camera JPEG.
        return previewBitmap to finalJpegBytes
    }
}
