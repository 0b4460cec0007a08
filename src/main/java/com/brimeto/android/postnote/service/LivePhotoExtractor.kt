/*
 * Splits a motion or live photo into a separate JPEG and MP4 in an output directory, and reports
 * the image size and video length. extract is the entry point. It tries, in order, a companion
 * video beside the photo on vivo devices, a Huawei/Honor single-file layout decoded by
 * LivePhotoFileChecker, an XMP MicroVideoOffset trailer length, and finally a scan for the MP4
 * "ftyp" box. Each splitting path writes UUID-named copies, strips live-photo tags from the JPEG's
 * XMP and checks that both outputs are non-empty. The single-file paths also pass the video
 * through ensureVideoIsMp4, which re-encodes it with VideoConverter when MediaMetadataRetriever
 * reports a non-MP4 MIME type. Failures are logged and come back as null, or as the unconverted
 * file when conversion fails.
 */
package com.brimeto.android.postnote.service

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ExifReader
import unnamed.LivePhotoFileChecker
import unnamed.LivePhotoUtils
import unnamed.VideoConverter

/**
 * Keeps only the Context, which is used to build the VideoConverter in convertVideo; all other
 * state lives in local variables, and every output file name starts with a fresh random UUID so
 * repeated calls into the same directory do not overwrite one another.
 */
class LivePhotoExtractor(private val context: Context) {

    /**
     * 视频转换
     *
     * @param inputPath 输入视频文件路径
     * @param outputPath 输出视频文件路径
     * @return 转换后的视频文件路径，失败返回 null
     */
    suspend fun convertVideo(
        inputPath: String,
        outputPath: String
    ): String? = suspendCancellableCoroutine { continuation ->
        try {
            // 1. 检查输入文件是否存在
            val inputFile = File(inputPath)
            // A missing input resumes with null right away, before any output directory is created
            // or converter started.
            if (!inputFile.exists()) {
                Log.e(TAG, "输入视频文件不存在: $inputPath")
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            // 2. 确保输出目录存在
            val outputFile = File(outputPath)
            // parentFile is null for a bare file name, in which case no directory is created; the
            // result of mkdirs is not checked here.
            val outputDir = outputFile.parentFile
            if (outputDir != null && !outputDir.exists()) {
                outputDir.mkdirs()
            }

            // 3. 进行视频转换
            var completed = false
            
            // The converter is fully configured before start, and its listener is the only place
            // that resumes on a normal finish, so the suspend call waits until one of the three
            // terminal callbacks fires.
            val videoConverter = VideoConverter.with(context)
                .setInput(inputPath)
                .setOutput(outputPath)
                .setBitrate(1500000) // 1.5 Mbps
                .setFrameRate(30) // 30 FPS
                .setListener(object : VideoConverter.TransformerListener {
                    override fun onCompleted(inputPath: String, outputPath: String) {
                        // completed lets only the first terminal callback act: a continuation can
                        // be resumed once, and a second resume would throw, so later onCompleted,
                        // onFailed or onCanceled calls are ignored.
                        if (!completed) {
                            completed = true
                            val outputFile = File(outputPath)
                            // A reported completion still counts as failure when the output is
                            // missing or zero bytes; the empty file is then deleted and null
                            // returned, so callers never get a path to an empty video.
                            if (outputFile.exists() && outputFile.length() > 0) {
                                Log.e(TAG, "✅ 视频转换成功: $outputPath, 大小: ${outputFile.length()} bytes")
                                continuation.resume(outputPath)
                            } else {
                                Log.e(TAG, "❌ 视频转换失败: 输出文件无效")
                                val failedOutput = File(outputPath)
                                if (failedOutput.exists()) {
                                    failedOutput.delete()
                                }
                                continuation.resume(null)
                            }
                        }
                    }

                    // Failure removes any partial output before resuming with null; the error
                    // itself is only logged, not rethrown.
                    override fun onFailed(inputPath: String, error: Throwable) {
                        if (!completed) {
                            completed = true
                            Log.e(TAG, "❌ 视频转换失败: 错误信息: ${error.message}", error)
                            // 清理失败的输出文件
                            val failedOutput = File(outputPath)
                            if (failedOutput.exists()) {
                                failedOutput.delete()
                            }
                            continuation.resume(null)
                        }
                    }

                    // A cancel coming from the converter ends the call with null, the same result
                    // as a failure.
                    override fun onCanceled(inputPath: String, outputPath: String?) {
                        if (!completed) {
                            completed = true
                            Log.w(TAG, "⚠️ 视频转换已取消")
                            continuation.resume(null)
                        }
                    }

                    // Progress is logged only; it never touches completed or the continuation.
                    override fun onProgress(progress: Int) {
                        Log.d(TAG, "视频转换进度: $progress%")
                    }
                })
            
            // start is called before the cancellation handler is registered; the result arrives
            // through the listener callbacks, not from this call.
            videoConverter.start()

            // If the awaiting coroutine is cancelled, this handler deletes whatever has been
            // written to outputPath; the converter itself is not told to stop here.
            continuation.invokeOnCancellation {
                Log.w(TAG, "协程被取消: $inputPath")
                if (outputFile.exists()) {
                    outputFile.delete()
                }
            }

        } catch (e: Exception) {
            // Any exception while setting up or starting the converter resumes with null instead
            // of propagating, so callers see the same result as a failed conversion.
            Log.e(TAG, "视频转换失败: $inputPath", e)
            continuation.resume(null)
        }
    }

    /**
     * 确保视频文件是MP4格式，如果不是则自动转换
     * @param videoFile 原始视频文件
     * @param outputDir 输出目录
     * @return MP4格式的视频文件（可能是原文件或转换后的新文件）
     */
    suspend fun ensureVideoIsMp4(videoFile: File, outputDir: String): File {
        // Always hands back a usable File: the input when it is already MP4, the converted file on
        // success, or the input again when detection or conversion fails; only
        // CancellationException escapes.
        return try {
            // A null MIME type, as when the file cannot be read, does not contain "mp4", so such a
            // file still goes through conversion.
            val mimeType = getVideoMimeType(videoFile.absolutePath)
            Log.e(TAG, "检测到视频格式: $mimeType")

            // 检查是否已经是MP4格式
            if (mimeType?.contains("mp4", ignoreCase = true) == true) {
                Log.e(TAG, "视频已经是MP4格式，无需转换")
                return videoFile
            }

            // 不是MP4格式，需要转换
            val uuid = UUID.randomUUID().toString()
            // The converted file gets its own fresh UUID name in outputDir, so it never collides
            // with the extracted <uuid>_video.mp4 it replaces.
            val mp4OutputFile = File(outputDir, "${uuid}_converted.mp4")

            val convertedPath = convertVideo(
                videoFile.absolutePath,
                mp4OutputFile.absolutePath
            )

            // On success the original video is deleted, so the caller must switch to the returned
            // File; on failure the original is kept and returned unchanged.
            if (convertedPath != null && File(convertedPath).exists()) {
                // 转换成功，删除原文件
                videoFile.delete()
                Log.e(TAG, "✅ 视频格式转换成功: ${File(convertedPath).length()}bytes")
                File(convertedPath)
            } else {
                // 转换失败，使用原文件
                Log.w(TAG, "⚠️ 视频格式转换失败，使用原始文件")
                videoFile
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine actually stops; every other
            // exception falls back to the original file.
            if (e is CancellationException) throw e
            Log.e(TAG, "视频格式检查/转换失败，使用原始文件", e)
            videoFile
        }
    }

    /**
     * LivePhoto提取结果
     */
    data class ExtractResult(
        val jpegPath: String,           // 内嵌JPEG路径
        val mp4Path: String,            // 内嵌MP4路径
        val jpegWidth: Int = 0,         // JPEG宽度
        val jpegHeight: Int = 0,        // JPEG高度
        val videoDuration: Long = 0     // 视频时长(毫秒)
    )

    /**
     * 提取LivePhoto
     * @param livePhotoPath LivePhoto文件路径
     * @param outputDir 输出目录
     * @return 提取结果
     */
    suspend fun extract(livePhotoPath: String, outputDir: String): ExtractResult? {
        /**
         * The first matching branch returns its result directly, even when that result is null, so
         * later strategies are not tried as fallbacks for an earlier one that matched but failed.
         */
        return try {
            val livePhotoFile = File(livePhotoPath)
            // Directories and missing paths are rejected up front, so each strategy can assume a
            // regular file.
            if (!livePhotoFile.exists() || !livePhotoFile.isFile) {
                Log.e(TAG, "LivePhoto文件不存在: $livePhotoPath")
                return null
            }

            Log.e(TAG, "开始提取LivePhoto: $livePhotoPath")

            // 优先检测vivo双文件格式（原生方案）
            if (LivePhotoUtils.isVivo()) {
                val companionVideo = LivePhotoUtils.findCompanionVideo(livePhotoFile)
                // The companion must also exist on disk; if it does not, detection falls through
                // to the single-file checks below, even on a vivo device.
                if (companionVideo != null && companionVideo.exists()) {
                    Log.e(TAG, "检测到vivo双文件格式（原生）")
                    return splitVivoDualFiles(livePhotoFile, companionVideo, outputDir)
                }
            }

            // 检测华为单文件格式（HnLivePhotoUtils方案）
            if (LivePhotoUtils.isHuawei() && LivePhotoFileChecker.isHuaweiLivePhoto(livePhotoFile.absolutePath)) {
                Log.e(TAG, "检测到华为/荣耀单文件格式")
                return extractHuaweiLivePhoto(livePhotoFile.absolutePath, outputDir)
            }

            // 尝试读取MicroVideoOffset（标准格式）
            val videoOffset = readMicroVideoOffset(livePhotoPath)

            // Only a positive value is trusted; it is the byte length of the trailing video, which
            // extractWithOffset subtracts from the file size.
            if (videoOffset != null && videoOffset > 0) {
                Log.e(TAG, "检测到标准LivePhoto格式（XMP MicroVideoOffset）")
                return extractWithOffset(livePhotoFile, videoOffset, outputDir)
            }

            Log.e(TAG, "尝试通用MP4标记搜索方式")
            // 尝试通过搜索MP4标记来定位视频
            return extractBySearchingMp4Header(livePhotoFile, outputDir)

        } catch (e: Exception) {
            // Any exception thrown by detection or by a strategy becomes null for the caller.
            Log.e(TAG, "提取LivePhoto失败", e)
            null
        }
    }

    /**
     * 通过搜索MP4标记来定位视频开始位置
     */
    private suspend fun extractBySearchingMp4Header(
        livePhotoFile: File,
        outputDir: String
    ): ExtractResult? {
        // Streams the file in 1 MB chunks looking for the first "ftyp" marker, then treats
        // everything from four bytes before it to the end of the file as the video.
        return try {
            Log.e(TAG, "尝试通过搜索MP4标记来提取")

            // MP4文件标记: 0x00 0x00 0x00 0x?? 0x66 0x74 0x79 0x70 (ftyp)
            // 或者更简单的: 字节序列 "ftyp"
            val mp4Magic = byteArrayOf(
                0x66.toByte(), 0x74.toByte(), 0x79.toByte(), 0x70.toByte()
            )

            // -1 means not found; the read loop stops as soon as this is set.
            var mp4Offset: Long = -1

            // 搜索整个文件查找"ftyp"标记
            FileInputStream(livePhotoFile).use { input ->
                val buffer = ByteArray(1024 * 1024)  // 1MB缓冲区
                var totalRead: Long = 0
                var bytesRead: Int
                // carry counts bytes kept from the end of the previous chunk at the front of the
                // buffer, so a marker split across two reads is still seen; new data is read in
                // after them.
                var carry = 0

                while (input.read(buffer, carry, buffer.size - carry).also { bytesRead = it } != -1) {
                    // available is the number of valid bytes in the buffer: the carried tail plus
                    // what this read returned.
                    val available = carry + bytesRead
                    // 在缓冲区中搜索MP4标记
                    for (i in 0..available - 4) {
                        // buffer[0] sits at file position totalRead - carry, and the box starts 4
                        // bytes before the marker at its size field; e.g. totalRead 1,048,576,
                        // carry 3 and i 100 give 1,048,576 - 3 + 100 - 4 = 1,048,669.
                        if (buffer[i] == mp4Magic[0] &&
                            buffer[i + 1] == mp4Magic[1] &&
                            buffer[i + 2] == mp4Magic[2] &&
                            buffer[i + 3] == mp4Magic[3]) {
                            // 找到ftyp标记，MP4从这个位置的前4字节开始（大小字段）
                            mp4Offset = totalRead - carry + i - 4
                            Log.e(TAG, "找到MP4标记，位置: $mp4Offset")
                            break
                        }
                    }

                    // Breaking before totalRead is advanced keeps the position arithmetic correct
                    // for the chunk in which the marker was found.
                    if (mp4Offset != -1L) break

                    totalRead += bytesRead
                    // The last three bytes, or fewer if the buffer holds less, move to the front;
                    // three is enough because a marker not wholly inside this chunk must start in
                    // its final three bytes.
                    carry = minOf(3, available)
                    System.arraycopy(buffer, available - carry, buffer, 0, carry)
                }
            }

            // Only a positive offset is accepted: a marker at file position 4 gives offset 0,
            // meaning the file begins with the video and has no JPEG part, and that returns null.
            if (mp4Offset > 0) {
                val totalSize = livePhotoFile.length()
                // extractWithOffset expects the trailing video's byte count, so the start offset
                // is turned into a length: a 5,000,000-byte file with the box at 3,800,000 passes
                // 1,200,000, from which the 3,800,000-byte JPEG is recovered.
                val videoSize = totalSize - mp4Offset
                return extractWithOffset(livePhotoFile, videoSize, outputDir)
            } else {
                Log.e(TAG, "未找到MP4标记")
                return null
            }

        } catch (e: Exception) {
            Log.e(TAG, "通过搜索MP4标记提取失败", e)
            null
        }
    }

    /**
     * 提取华为/荣耀LivePhoto
     * @param livePhotoFile LivePhoto文件路径
     * @param outputDir 输出目录
     * @return 提取结果
     */
    private suspend fun extractHuaweiLivePhoto(
        livePhotoFile: String,
        outputDir: String
    ): ExtractResult? {
        // Here the video is bounded on both sides: the JPEG is bytes [0, videoOffset) and the
        // video is videoLength bytes starting at videoOffset, so any trailer after the video is
        // left out.
        return try {
            Log.e(TAG, "开始提取华为LivePhoto: $livePhotoFile")

            // 使用HnLivePhotoUtils解析
            val info = LivePhotoFileChecker.decodeHuaweiInfo(livePhotoFile) ?: run {
                // The return inside run leaves the whole method with null when decoding fails.
                Log.e(TAG, "HnLivePhotoUtils.decode() 返回null，不是有效的华为LivePhoto")
                return null
            }

            val videoOffset = info.videoOffset
            val videoLength = info.videoLength

            Log.e(TAG, "华为LivePhoto信息: videoOffset=$videoOffset, videoLength=$videoLength")

            // Both values must be positive; a zero offset would mean an empty JPEG and a zero
            // length an empty video.
            if (videoOffset <= 0 || videoLength <= 0) {
                Log.e(TAG, "华为LivePhoto参数无效: videoOffset=$videoOffset, videoLength=$videoLength")
                return null
            }

            // 计算JPEG长度：videoOffset之前的部分
            val jpegSize = videoOffset

            Log.e(TAG, "华为LivePhoto结构: JPEG=${jpegSize}, Video=${videoLength}, VideoOffset=${videoOffset}")

            // Both outputs share one UUID, so the image and video of a single extraction can be
            // paired by name.
            val uuid = UUID.randomUUID().toString()
            val outputImage = File(outputDir, "${uuid}_image.jpg")
            val outputVideo = File(outputDir, "${uuid}_video.mp4")

            // 确保输出目录存在
            File(outputDir).mkdirs()

            // 直接从偏移位置开始提取
            // 提取JPEG
            FileInputStream(livePhotoFile).use { inputStream ->
                FileOutputStream(outputImage).use { jpegOutput ->
                    val buffer = ByteArray(8192)
                    var bytesRead = 0
                    var position: Long = 0
                    val targetPosition = videoOffset

                    // Copies exactly videoOffset bytes at most 8192 per read; with videoOffset
                    // 2,000,000 that is 244 full buffers plus 1,152 bytes when each read fills its
                    // request, stopping early only at end of file.
                    while (position < targetPosition) {
                        val bytesToRead = minOf(buffer.size.toLong(), targetPosition - position).toInt()
                        bytesRead = inputStream.read(buffer, 0, bytesToRead)
                        if (bytesRead == -1) break

                        jpegOutput.write(buffer, 0, bytesRead)
                        position += bytesRead
                    }
                }
            }

            // 提取Video
            FileInputStream(livePhotoFile).use { inputStream ->
                inputStream.skip(videoOffset)
                FileOutputStream(outputVideo).use { videoOutput ->
                    val buffer = ByteArray(8192)
                    var bytesRead = 0
                    var position: Long = 0

                    // Copies at most videoLength bytes and stops at end of file, so a length that
                    // overruns the file yields a shorter video rather than an error.
                    while (position < videoLength) {
                        val bytesToRead = minOf(buffer.size.toLong(), videoLength - position).toInt()
                        bytesRead = inputStream.read(buffer, 0, bytesToRead)
                        if (bytesRead == -1) break

                        videoOutput.write(buffer, 0, bytesRead)
                        position += bytesRead
                    }
                }
            }

            // 清除LivePhoto元数据
            clearLivePhotoMetadata(outputImage.absolutePath)

            // Metadata stripping has already run and swallows its own errors, so this check looks
            // only at existence and size; on failure both outputs are deleted so no half pair is
            // left behind.
            if (!outputImage.exists() || !outputVideo.exists() ||
                outputImage.length() == 0L || outputVideo.length() == 0L) {
                Log.e(TAG, "华为LivePhoto提取失败：文件验证失败")
                outputImage.delete()
                outputVideo.delete()
                return null
            }

            Log.e(TAG, "华为LivePhoto提取完成: JPEG=${outputImage.length()}bytes, MP4=${outputVideo.length()}bytes")

            // 确保是MP4格式
            val finalVideo = ensureVideoIsMp4(outputVideo, outputDir)

            // 获取图片尺寸
            val imageSize = getImageSize(outputImage.absolutePath)

            // 获取视频时长
            val duration = getVideoDuration(finalVideo.absolutePath)

            // finalVideo may be a newly converted file with a different name than outputVideo,
            // which ensureVideoIsMp4 has then deleted.
            Log.e(TAG, "✅ 华为LivePhoto提取成功: JPEG=${outputImage.length()}bytes, MP4=${finalVideo.length()}bytes")
            ExtractResult(
                jpegPath = outputImage.absolutePath,
                mp4Path = finalVideo.absolutePath,
                jpegWidth = imageSize.first,
                jpegHeight = imageSize.second,
                videoDuration = duration
            )

        } catch (e: Exception) {
            Log.e(TAG, "提取华为LivePhoto失败", e)
            null
        }
    }

    /**
     * 提取vivo单文件LivePhoto
     * 文件结构：JPEG + MP4 合并为一个文件（先JPEG后MP4）
     * @param livePhotoFile 包含JPEG+MP4的合并文件
     * @param outputDir 输出目录
     * @return 提取结果
     */
    private suspend fun extractVivoLivePhoto(
        livePhotoFile: File,
        outputDir: String
    ): ExtractResult? {
        // Splits a file holding a JPEG followed by an MP4 in two passes: first it finds where the
        // JPEG ends, then it finds the MP4 box after that point.
        return try {
            Log.e(TAG, "开始提取vivo LivePhoto")

            // 通过查找JPEG结束标记 (0xFF 0xD9) 来分割
            var jpegEndPosition = -1L

            // Every 0xFF 0xD9 pair overwrites jpegEndPosition, so the result is the last end
            // marker within the scanned range, not the first; prevByte carries across chunks, so a
            // pair split between two reads still counts.
            FileInputStream(livePhotoFile).use { input ->
                val buffer = ByteArray(65536)
                var totalRead = 0L
                var bytesRead: Int
                var prevByte: Byte = 0

                while (input.read(buffer).also { bytesRead = it } != -1) {
                    for (i in 0..bytesRead - 1) {
                        if (prevByte == 0xFF.toByte() && buffer[i] == 0xD9.toByte()) {
                            // The position is just past the 0xD9 byte, which is the JPEG length:
                            // 0xD9 at index 10 of the second 65,536-byte chunk gives 65,536 + 10 +
                            // 1 = 65,547.
                            jpegEndPosition = totalRead + i + 1
                        }
                        prevByte = buffer[i]
                    }
                    // The 5,000,000-byte limit is checked after a whole chunk, so up to one more
                    // 65,536-byte chunk past it can be scanned.
                    totalRead += bytesRead

                    // 安全限制：只搜索前5MB
                    if (totalRead > 5_000_000) break
                }
            }

            // No end marker in range gives null.
            if (jpegEndPosition <= 0) {
                Log.e(TAG, "未找到vivo LivePhoto的JPEG结束标记")
                return null
            }

            Log.e(TAG, "找到JPEG结束位置: $jpegEndPosition")

            // 查找MP4标记（ftyp）
            val mp4Magic = byteArrayOf(
                0x66.toByte(), 0x74.toByte(), 0x79.toByte(), 0x70.toByte()
            )
            var mp4StartPosition = -1L

            // The second pass starts right after the JPEG end, so a marker inside the image data
            // is not picked up.
            FileInputStream(livePhotoFile).use { input ->
                input.skip(jpegEndPosition)
                val buffer = ByteArray(8192)
                var totalRead = jpegEndPosition
                var bytesRead: Int

                while (input.read(buffer).also { bytesRead = it } != -1) {
                    for (i in 0 until bytesRead - 4) {
                        if (buffer[i] == mp4Magic[0] &&
                            buffer[i + 1] == mp4Magic[1] &&
                            buffer[i + 2] == mp4Magic[2] &&
                            buffer[i + 3] == mp4Magic[3]) {
                            // As in the full-file scan, the box begins four bytes before the
                            // marker; totalRead is already a file position here because it starts
                            // at jpegEndPosition.
                            mp4StartPosition = totalRead + i - 4
                            Log.e(TAG, "找到vivo LivePhoto的MP4标记，位置: $mp4StartPosition")
                            break
                        }
                    }
                    if (mp4StartPosition != -1L) break
                    totalRead += bytesRead

                    // 安全限制：JPEG之后只搜索1MB
                    if (totalRead - jpegEndPosition > 1_000_000) {
                        // The 1 MB bound is measured from the JPEG end and checked after each full
                        // chunk.
                        Log.w(TAG, "搜索1MB后未找到MP4标记")
                        break
                    }
                }
            }

            // Covers both the not-found value -1 and any start that is not strictly after the JPEG
            // end.
            if (mp4StartPosition <= jpegEndPosition) {
                Log.e(TAG, "未找到vivo LivePhoto的MP4标记")
                return null
            }

            // 计算大小
            val totalSize = livePhotoFile.length()
            val jpegSize = jpegEndPosition
            // The video runs from its box start to the end of the file; bytes between the JPEG end
            // and mp4StartPosition go to neither output.
            val videoSize = totalSize - mp4StartPosition

            Log.e(TAG, "vivo LivePhoto结构: JPEG=$jpegSize, MP4起始=$mp4StartPosition, Video=$videoSize")

            if (videoSize <= 0) {
                Log.e(TAG, "vivo LivePhoto视频大小异常: $videoSize")
                return null
            }

            // 提取JPEG和MP4
            val uuid = UUID.randomUUID().toString()
            val outputImage = File(outputDir, "${uuid}_image.jpg")
            val outputVideo = File(outputDir, "${uuid}_video.mp4")

            File(outputDir).mkdirs()

            // 提取JPEG
            FileInputStream(livePhotoFile).use { input ->
                FileOutputStream(outputImage).use { output ->
                    val buffer = ByteArray(8192)
                    var position = 0L
                    // Copies the first jpegSize bytes, i.e. everything up to and including the
                    // 0xD9 end marker.
                    while (position < jpegSize) {
                        val read = input.read(buffer, 0, minOf(buffer.size.toLong(), jpegSize - position).toInt())
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        position += read
                    }
                }
            }

            // 提取MP4
            FileInputStream(livePhotoFile).use { input ->
                input.skip(mp4StartPosition)
                FileOutputStream(outputVideo).use { output ->
                    val buffer = ByteArray(8192)
                    var read: Int
                    // Everything from mp4StartPosition to end of file is copied, with no length
                    // bound.
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                }
            }

            // 清除LivePhoto元数据
            clearLivePhotoMetadata(outputImage.absolutePath)

            // This non-empty check runs before ensureVideoIsMp4, so conversion is never attempted
            // on an empty file.
            if (!outputImage.exists() || !outputVideo.exists() ||
                outputImage.length() == 0L || outputVideo.length() == 0L) {
                Log.e(TAG, "vivo LivePhoto提取失败：文件验证失败")
                outputImage.delete()
                outputVideo.delete()
                return null
            }

            // 确保是MP4格式
            val finalVideo = ensureVideoIsMp4(outputVideo, outputDir)

            // 获取图片尺寸
            val imageSize = getImageSize(outputImage.absolutePath)

            // 获取视频时长
            val duration = getVideoDuration(finalVideo.absolutePath)

            Log.e(TAG, "✅ vivo LivePhoto提取成功: JPEG=${outputImage.length()}bytes, MP4=${finalVideo.length()}bytes")
            ExtractResult(
                jpegPath = outputImage.absolutePath,
                mp4Path = finalVideo.absolutePath,
                jpegWidth = imageSize.first,
                jpegHeight = imageSize.second,
                videoDuration = duration
            )

        } catch (e: Exception) {
            Log.e(TAG, "提取vivo LivePhoto失败", e)
            null
        }
    }

    /**
     * 使用偏移量提取文件
     */
    private suspend fun extractWithOffset(
        livePhotoFile: File,
        videoOffset: Long,
        outputDir: String
    ): ExtractResult? {
        // videoOffset is the byte count of the video at the end of the file, not a start position:
        // the JPEG is the first totalSize - videoOffset bytes and the rest is the video, e.g. a
        // 5,000,000-byte file with 1,200,000 yields a 3,800,000-byte JPEG.
        return try {
            val totalSize = livePhotoFile.length()
            // A value larger than the file makes jpegSize negative, so the JPEG loop copies
            // nothing and the empty-output check below rejects the result.
            val jpegSize = totalSize - videoOffset

            Log.e(TAG, "使用偏移量提取: jpegSize=$jpegSize, videoSize=$videoOffset")

            val uuid = UUID.randomUUID().toString()
            val outputImage = File(outputDir, "${uuid}_image.jpg")
            val outputVideo = File(outputDir, "${uuid}_video.mp4")

            // 确保输出目录存在
            File(outputDir).mkdirs()

            // 提取JPEG
            FileInputStream(livePhotoFile).use { inputStream ->
                FileOutputStream(outputImage).use { jpegOutput ->
                    val buffer = ByteArray(8192)
                    var bytesRead = 0
                    var position: Long = 0

                    while (position < jpegSize) {
                        val bytesToRead = minOf(buffer.size.toLong(), jpegSize - position).toInt()
                        bytesRead = inputStream.read(buffer, 0, bytesToRead)
                        if (bytesRead == -1) break

                        jpegOutput.write(buffer, 0, bytesRead)
                        position += bytesRead
                    }
                }

                // 继续读取剩余部分作为视频
                FileOutputStream(outputVideo).use { videoOutput ->
                    val buffer = ByteArray(8192)
                    var bytesRead = 0

                    // The same stream continues after the JPEG loop, so this copies exactly the
                    // bytes from jpegSize to end of file without any seek.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        videoOutput.write(buffer, 0, bytesRead)
                    }
                }
            }

            // 清除LivePhoto元数据
            clearLivePhotoMetadata(outputImage.absolutePath)

            // 验证输出文件
            if (!outputImage.exists() || !outputVideo.exists()) {
                Log.e(TAG, "提取失败：输出文件不存在")
                outputImage.delete()
                outputVideo.delete()
                return null
            }

            // Existence and emptiness are checked separately only to log different messages; both
            // delete the pair and return null.
            if (outputImage.length() == 0L || outputVideo.length() == 0L) {
                Log.e(TAG, "提取失败：输出文件为空")
                outputImage.delete()
                outputVideo.delete()
                return null
            }

            // 确保是MP4格式
            val finalVideo = ensureVideoIsMp4(outputVideo, outputDir)

            // 获取图片尺寸
            val imageSize = getImageSize(outputImage.absolutePath)

            // The duration is read from finalVideo, so it reflects the converted file when
            // ensureVideoIsMp4 replaced the original.
            Log.e(TAG, "✅ 提取成功: JPEG=${outputImage.length()}bytes, MP4=${finalVideo.length()}bytes")
            // 获取视频时长
            ExtractResult(
                jpegPath = outputImage.absolutePath,
                mp4Path = finalVideo.absolutePath,
                jpegWidth = imageSize.first,
                jpegHeight = imageSize.second,
                videoDuration = getVideoDuration(finalVideo.absolutePath)
            )

        } catch (e: Exception) {
            Log.e(TAG, "使用偏移量提取失败", e)
            null
        }
    }

    /**
     * 获取图片尺寸
     */
    private fun getImageSize(imagePath: String): Pair<Int, Int> {
        // inJustDecodeBounds makes decodeFile read only the header and return no bitmap, so the
        // size comes from outWidth and outHeight; an unreadable file does not throw, so (0, 0)
        // comes back only when an exception occurs.
        return try {
            val options = android.graphics.BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            android.graphics.BitmapFactory.decodeFile(imagePath, options)
            Pair(options.outWidth, options.outHeight)
        } catch (e: Exception) {
            Log.e(TAG, "获取图片尺寸失败", e)
            Pair(0, 0)
        }
    }

    /**
     * 获取视频时长
     */
    private fun getVideoDuration(videoPath: String): Long {
        return try {
            // The retriever reports duration as a decimal string of milliseconds; a missing or
            // non-numeric value becomes 0.
            val retriever = android.media.MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                val duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
                // release() runs even if an earlier call throws.
                duration?.toLongOrNull() ?: 0L
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取视频时长失败", e)
            0L
        }
    }

    /**
     * 获取视频文件的MIME类型
     * 用于检测视频格式（mp4/mov/mkv等）
     *
     * @param videoPath 视频文件路径
     * @return MIME类型，如 "video/mp4", "video/quicktime"
     */
    fun getVideoMimeType(videoPath: String): String? {
        // Any exception, including one from setDataSource, becomes null; the retriever is released
        // in both cases.
        return try {
            val retriever = android.media.MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                retriever.extractMetadata(
                    android.media.MediaMetadataRetriever.METADATA_KEY_MIMETYPE
                )
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取视频MIME类型失败", e)
            null
        }
    }

    /**
     * 从JPEG文件的XMP metadata中读取MicroVideoOffset
     *
     * @param imagePath 图片文件路径
     * @return MicroVideoOffset值，如果不存在则返回null
     */
    private fun readMicroVideoOffset(imagePath: String): Long? {
        // The Xmp attribute is read only on API 29 and later; below that xmpData stays null and
        // the method returns null, so extract falls back to the MP4 scan.
        return try {
            val exifInterface = ExifReader(imagePath)

            // 尝试从XMP metadata读取（Android 10+）
            var xmpData: String? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                xmpData = exifInterface.getAttribute("Xmp")
            }

            if (xmpData != null) {
                Log.e(TAG, "找到XMP数据，长度: ${xmpData.length}")

                // 从XMP中查找MicroVideoOffset
                val regex = Regex("MicroVideoOffset[\\\"'>=\\s]+(\\d+)")
                // The pattern takes the name followed by any run of quotes, apostrophes, '>', '='
                // or whitespace, then digits, so both MicroVideoOffset="1234" and
                // MicroVideoOffset>1234< give 1234; only the first match is used.
                val match = regex.find(xmpData)

                if (match != null) {
                    val offsetStr = match.groupValues[1]
                    val offset = offsetStr.toLongOrNull()
                    // Zero, a number too large for Long, or no match at all gives null.
                    if (offset != null && offset > 0) {
                        Log.e(TAG, "从XMP中找到MicroVideoOffset: $offset")
                        return offset
                    }
                }

                // 尝试其他可能的字段名
                if (xmpData.contains("MotionPhoto") || xmpData.contains("GCamera")) {
                    // MotionPhoto or GCamera content is only logged; no offset is derived from it.
                    Log.e(TAG, "检测到MotionPhoto格式")
                }
            }

            null
        } catch (e: Exception) {
            Log.e(TAG, "读取XMP数据失败", e)
            null
        }
    }

    /**
     * 处理vivo双文件格式
     * vivo双文件格式：JPEG和MP4是两个独立的文件
     * 1. 复制JPEG文件到输出目录
     * 2. 复制对应的MP4文件到输出目录
     * 3. 清除JPEG元数据
     */
    private suspend fun splitVivoDualFiles(
        jpegFile: File,
        mp4File: File,
        outputDir: String
    ): ExtractResult? {
        // Both source files are copied, never moved, so the originals stay in place; overwrite
        // replaces any existing file with the same UUID-based name.
        return try {
            // 验证文件存在
            if (!jpegFile.exists() || jpegFile.length() == 0L) {
                Log.e(TAG, "JPEG文件无效")
                return null
            }

            if (!mp4File.exists() || mp4File.length() == 0L) {
                Log.e(TAG, "MP4文件无效")
                return null
            }

            // 创建输出文件名
            val uuid = UUID.randomUUID().toString()
            val outputImage = File(outputDir, "${uuid}_image.jpg")
            val outputVideo = File(outputDir, "${uuid}_video.mp4")

            // 确保输出目录存在
            File(outputDir).mkdirs()

            // 复制JPEG文件
            jpegFile.copyTo(outputImage, overwrite = true)

            // 复制MP4文件
            mp4File.copyTo(outputVideo, overwrite = true)

            // 清除JPEG元数据
            try {
                // A metadata failure is logged and ignored; the copied image is still returned.
                clearLivePhotoMetadata(outputImage.absolutePath)
            } catch (e: Exception) {
                Log.w(TAG, "清除元数据失败（不影响使用）", e)
            }

            // 获取图片尺寸
            val imageSize = getImageSize(outputImage.absolutePath)

            // 获取视频时长
            val duration = getVideoDuration(outputVideo.absolutePath)

            // The copied video is not passed through ensureVideoIsMp4, so it keeps its original
            // format.
            ExtractResult(
                jpegPath = outputImage.absolutePath,
                mp4Path = outputVideo.absolutePath,
                jpegWidth = imageSize.first,
                jpegHeight = imageSize.second,
                videoDuration = duration
            )

        } catch (e: Exception) {
            Log.e(TAG, "处理vivo双文件格式失败", e)
            null
        }
    }

    /**
     * 检测华为LivePhoto（末尾有LIVE_标记）
     * @param file 要检查的文件
     * @return true表示是华为LivePhoto，false表示不是
     */
    private fun hasLiveTrailer(file: File): Boolean {
        // Reads the last 20 bytes and compares the first five of them with "LIVE_": in a
        // 1,000-byte file those are bytes 980 to 984, not the final bytes of the file.
        return try {
            // Files shorter than 20 bytes cannot hold the window and return false without being
            // opened.
            if (file.length() < 20) {
                return false
            }

            FileInputStream(file).use { stream ->
                stream.skip(file.length() - 20)

                val buffer = ByteArray(20)
                val read = stream.read(buffer)
                if (read >= 5) {
                    // 检查末尾是否是"LIVE_"标记
                    val liveTrailer = String(buffer, 0, 5)
                    liveTrailer == "LIVE_"
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "检查华为LivePhoto失败", e)
            false
        }
    }

    /**
     * 检测vivo LivePhoto
     * @param file 要检查的文件
     * @return true表示是vivo LivePhoto，false表示不是
     */
    private fun isVivoLivePhotoByTrailer(file: File): Boolean {
        // Looks at the last 100 bytes: "cameralbum!" anywhere in them, or "liap" within the final
        // 20 bytes read, marks the file; files under 100 bytes return false.
        return try {
            // 检查文件末尾是否有"cameralbum!"标记
            // 或者检查文件末尾是否有"liap"标记
            val fileSize = file.length()
            if (fileSize < 100) {
                return false
            }

            FileInputStream(file).use { stream ->
                // 检查文件末尾100字节
                stream.skip(fileSize - 100)

                val buffer = ByteArray(100)
                val read = stream.read(buffer)
                if (read > 0) {
                    val tail = String(buffer, 0, read)
                    if (tail.contains("cameralbum!")) {
                        // return inside use leaves the whole method, and use still closes the
                        // stream.
                        return true
                    }
                    // 检查最后20字节是否有liap标记
                    if (read >= 20) {
                        // read - 20 keeps the window on the last 20 bytes actually read, even if
                        // fewer than 100 came back.
                        val liapCheck = String(buffer, read - 20, 20)
                        if (liapCheck.contains("liap")) {
                            return true
                        }
                    }
                }
                false
            }
        } catch (e: Exception) {
            Log.e(TAG, "检查vivo LivePhoto失败", e)
            false
        }
    }

    /**
     * 从JPEG文件中移除LivePhoto相关的元数据标记
     *
     * 移除的标记包括：
     * 1. MicroVideo、MicroVideoVersion、MicroVideoOffset、MicroVideoPresentationTimestampUs
     * 2. MotionPhoto、MotionPhotoVersion、MotionPhotoPresentationTimestampUs
     * 3. Container:Directory 标记
     * 4. SpecialTypeID 标记
     *
     * @param jpegPath JPEG文件路径
     */
    private fun clearLivePhotoMetadata(jpegPath: String) {
        // Exceptions of any kind are caught and logged, so callers carry on with the JPEG as
        // written even when its metadata could not be changed.
        try {
            val exifReader = ExifReader(jpegPath)

            // 尝试从XMP metadata中移除LivePhoto相关标记
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // XMP editing goes through the Xmp attribute only on API 29 and later; on older
                // versions the JPEG is left as extracted.
                val xmpData = exifReader.getAttribute("Xmp")

                if (xmpData != null) {
                    Log.e(TAG, "清除LivePhoto元数据前XMP长度: ${xmpData.length}")

                    var cleanedXmp = xmpData

                    // 移除LivePhoto相关的XML标签（包含namespace的版本）

                    // 移除 MicroVideo 相关标记
                    cleanedXmp = cleanedXmp.replace(Regex("<[^:]+:MicroVideo[^>]*>.*?</[^:]+:MicroVideo>"), "")
                    // Each tag is removed in two forms: a whole element <prefix:Name
                    // ...>...</prefix:Name> on one line, since '.' does not cross newlines here,
                    // and a prefix:Name="value" attribute; the \s*= after the name keeps
                    // MicroVideo from also matching MicroVideoOffset.
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:MicroVideo\\s*=\\s*[\"'][^\"']*[\"']"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("<[^:]+:MicroVideoVersion[^>]*>.*?</[^:]+:MicroVideoVersion>"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:MicroVideoVersion\\s*=\\s*[\"'][^\"']*[\"']"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("<[^:]+:MicroVideoOffset[^>]*>.*?</[^:]+:MicroVideoOffset>"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:MicroVideoOffset\\s*=\\s*[\"'][^\"']*[\"']"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("<[^:]+:MicroVideoPresentationTimestampUs[^>]*>.*?</[^:]+:MicroVideoPresentationTimestampUs>"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:MicroVideoPresentationTimestampUs\\s*=\\s*[\"'][^\"']*[\"']"), "")

                    // 移除 MotionPhoto 相关标记
                    cleanedXmp = cleanedXmp.replace(Regex("<[^:]+:MotionPhoto[^>]*>.*?</[^:]+:MotionPhoto>"), "")
                    // The MotionPhoto set mirrors the MicroVideo set; the Container:Directory
                    // pattern below is the only one with DOT_MATCHES_ALL, so its block is removed
                    // even across several lines.
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:MotionPhoto\\s*=\\s*[\"'][^\"']*[\"']"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("<[^:]+:MotionPhotoVersion[^>]*>.*?</[^:]+:MotionPhotoVersion>"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:MotionPhotoVersion\\s*=\\s*[\"'][^\"']*[\"']"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("<[^:]+:MotionPhotoPresentationTimestampUs[^>]*>.*?</[^:]+:MotionPhotoPresentationTimestampUs>"), "")
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:MotionPhotoPresentationTimestampUs\\s*=\\s*[\"'][^\"']*[\"']"), "")

                    // 移除 Container:Directory 相关标记
                    cleanedXmp = cleanedXmp.replace(Regex("<Container:Directory[^>]*>.*?</Container:Directory>", RegexOption.DOT_MATCHES_ALL), "")

                    // 移除 SpecialTypeID
                    cleanedXmp = cleanedXmp.replace(Regex("[\\w.-]+:SpecialTypeID\\s*=\\s*[\"'][^\"']*[\"']"), "")

                    // 只有在实际做了修改后才保存
                    if (cleanedXmp != xmpData) {
                        // 检查是否只剩下空白字符或空标签
                        val hasContent = cleanedXmp.replace(Regex("[\\s\\n<>/x:xmpmeta]"), "").isNotEmpty()

                        // The class strips whitespace, '<', '>', '/', ':' and each of the letters
                        // x, m, p, e, t, a one by one, so any other character counts as content; a
                        // leftover "<x:xmpmeta/>" strips to nothing, and the Xmp attribute is then
                        // cleared.
                        if (hasContent) {
                            // 还有实质内容，保存清理后的XMP
                            exifReader.setAttribute("Xmp", cleanedXmp)
                            Log.e(TAG, "清除LivePhoto元数据后XMP长度: ${cleanedXmp.length}")
                        } else {
                            // 只剩下空壳，移除整个XMP属性
                            exifReader.setAttribute("Xmp", null)
                            Log.e(TAG, "XMP数据已完全移除")
                        }
                        // saveAttributes writes the change back into the JPEG on disk; it runs
                        // only when a pattern altered the text, so files with nothing to remove
                        // are not rewritten.
                        exifReader.saveAttributes()
                        Log.e(TAG, "✅ LivePhoto元数据已清除")
                    } else {
                        Log.e(TAG, "未发现需要清除的LivePhoto元数据")
                    }
                } else {
                    Log.e(TAG, "JPEG文件不包含XMP数据，无需清除")
                }
            } else {
                Log.e(TAG, "当前系统版本不支持XMP标签操作 (API ${Build.VERSION.SDK_INT} < 29)")
            }

        } catch (e: Exception) {
            Log.e(TAG, "清除LivePhoto元数据失败", e)
        }
    }

    /**
     * TAG labels every log line this class writes.
     */
    companion object {
        const val TAG = "LivePhotoExtractor"
        const val MICRO_VIDEO = "MicroVideo"
        const val MICRO_VIDEO_OFFSET = "MicroVideoOffset"
        const val MOTION_PHOTO = "MotionPhoto"
        const val BUFFER_SIZE = 4096
    }
}
