/*
 * Builds one JPEG file with an MP4 appended after it, adds XMP motion-photo metadata and stores
 * the result as a new DCIM image through the MediaStore. mergeLivePhoto opens both inputs and
 * joins them in a temp file. It then calls writeXmpMetadata with the MP4 byte count and hands the
 * file to copyToMediaStore. The temp file is deleted afterwards, and the source MP4 is deleted
 * only if the save succeeded. XMP errors are only logged, and any other failure is logged and
 * gives a null result.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * Live Photo 合并器
 * 负责将JPEG和MP4合并为完整的Live Photo，并添加必要的元数据
 */
class LivePhotoMerger(private val contentResolver: ContentResolver) {

    companion object {
        private const val TAG = "LivePhotoMerger"
        private const val EXTERNAL_VOLUME = "external"
        private const val JPEG_MIME_TYPE = "image/jpeg"
    }

    /**
     * 写入XMP元数据到JPEG文件
     */
    private fun writeXmpMetadata(jpegFile: File, mp4Size: Long) {
        // Errors here are caught and logged, so the merge goes on and saves the file without the
        // metadata.
        try {
            val exif = ExifReader(jpegFile)

            // 写入XMP元数据
            val xmpData = """
                <?xpacket begin="" id="W5M0MpCehiHzreSzNTczkc9d"?>
                <x:xmpmeta xmlns:x="adobe:ns:meta/">
                  <rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
                    <rdf:Description rdf:about=""
                      xmlns:GCamera="http://ns.google.com/photos/1.0/camera/"
                      GCamera:MicroVideo="1"
                      GCamera:MicroVideoVersion="1"
                      GCamera:MicroVideoOffset="${mp4Size}"
                      GCamera:MicroVideoPresentationTimestampUs="1500000"/>
                  </rdf:RDF>
                </x:xmpmeta>
                <?xpacket end="w"?>
            """.trimIndent()

            // The recorded offset is the MP4 length, not the JPEG length. For example, a
            // 1,200,000-byte video gives MicroVideoOffset="1200000".
            exif.setAttribute("Xmp", xmpData)
            exif.saveAttributes()

            Log.d(TAG, "XMP元数据已添加: MicroVideoOffset=$mp4Size")
        } catch (e: Exception) {
            Log.e(TAG, "添加XMP元数据失败", e)
        }
    }

    /**
     * 合并JPEG和MP4为Live Photo
     * @param jpegUri JPEG文件的Uri
     * @param mp4Uri MP4文件的Uri
     * @return 合并后的Live Photo的Uri
     */
    fun mergeLivePhoto(jpegUri: Uri, mp4Uri: Uri): Uri? {
        return try {
            Log.d(TAG, "开始合并LivePhoto: jpeg=$jpegUri, mp4=$mp4Uri")

            // 读取JPEG数据
            val jpegStream = contentResolver.openInputStream(jpegUri)
            if (jpegStream == null) {
                Log.e(TAG, "无法打开JPEG输入流")
                return null
            }

            // 读取MP4数据
            val mp4Stream = contentResolver.openInputStream(mp4Uri)
            if (mp4Stream == null) {
                Log.e(TAG, "无法打开MP4输入流")
                // The JPEG stream is closed by hand here, and both streams when the temp file
                // can't be created. On the normal path both streams close through use.
                jpegStream.close()
                return null
            }

            // 创建临时文件用于合并
            val tempFile = try {
                // With no directory given, the file goes in the default temp directory. If
                // creation fails, both streams are closed and the rethrown exception reaches the
                // outer catch, which returns null.
                File.createTempFile("livephoto_", ".jpg")
            } catch (e: Exception) {
                jpegStream.close()
                mp4Stream.close()
                throw e
            }
            // These are vars because they are set inside the use lambdas below.
            var jpegSize = 0L
            var mp4Size = 0L

            try {
            jpegStream.use { jStream ->
                mp4Stream.use { mStream ->
                    tempFile.outputStream().use { output ->
                        // 先写入JPEG
                        jStream.copyTo(output)
                        // The file length is read while the output is still open. This works
                        // because a file output stream writes straight to the file. For example,
                        // 2,500,000 bytes after the JPEG and 3,700,000 after the MP4 give mp4Size
                        // 1,200,000.
                        jpegSize = tempFile.length()

                        // 再追加MP4
                        mStream.copyTo(output)
                        mp4Size = tempFile.length() - jpegSize

                        Log.d(TAG, "合并完成: JPEG=${jpegSize}bytes, MP4=${mp4Size}bytes")

                        // 添加XMP元数据
                        writeXmpMetadata(tempFile, mp4Size)
                    }
                }
            }
            } catch (e: Exception) {
                // If the copy fails, the temp file is removed before the exception goes to the
                // outer catch.
                tempFile.delete()
                throw e
            }

            // 保存到MediaStore
            val resultUri = copyToMediaStore(tempFile)
            // The temp file is deleted whether or not the MediaStore save succeeded.
            tempFile.delete()

            // 清理临时MP4文件
            try {
                // The source MP4 is removed only when the merged photo was saved. A delete
                // failure is only logged and does not change the returned URI.
                if (resultUri != null) contentResolver.delete(mp4Uri, null, null)
            } catch (e: Exception) {
                Log.w(TAG, "删除临时MP4文件失败", e)
            }

            Log.d(TAG, "LivePhoto创建成功: $resultUri")
            // This is null when copyToMediaStore failed.
            resultUri
        } catch (e: Exception) {
            Log.e(TAG, "合并LivePhoto失败", e)
            null
        }
    }

    /**
     * 复制文件到MediaStore
     */
    private fun copyToMediaStore(file: File): Uri? {
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "LIVE_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, JPEG_MIME_TYPE)
                // On Q and later the entry goes in DCIM by relative path. Earlier versions set an
                // absolute DATA path in the public DCIM directory, and that file name comes from
                // its own separate currentTimeMillis call.
                if (SdkVersion.isQOrLater()) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                } else {
                    @Suppress("DEPRECATION")
                    put(MediaStore.MediaColumns.DATA, File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        "LIVE_${System.currentTimeMillis()}.jpg"
                    ).absolutePath)
                }
            }

            // If the insert gives no URI, the function returns null without logging.
            val uri = contentResolver.insert(
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getContentUri(EXTERNAL_VOLUME),
                values
            ) ?: return null

            // If no output stream is returned or the copy fails, the new entry is removed and
            // the result is null.
            try {
                (contentResolver.openOutputStream(uri) ?: throw IOException("无法打开输出流")).use { output ->
                    file.inputStream().use { input ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                // Removes the empty or partly written entry, so no broken image is left behind.
                // The outer catch then logs and returns null.
                contentResolver.delete(uri, null, null)
                throw e
            }

            uri
        } catch (e: Exception) {
            Log.e(TAG, "保存到MediaStore失败", e)
            null
        }
    }
}
