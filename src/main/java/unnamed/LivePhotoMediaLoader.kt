/*
 * Base for loaders that query a content URI with a projection, selection and sort order, parse
 * rows into LocalMedia and page through buckets; subclasses supply all of that. The shared logic
 * decides whether a row is a live photo. Where XMP is supported, the cursor's xmp column is
 * scanned for the keys from LivePhotoUtils, and a match wins. On brands other than Vivo and
 * Huawei, a non-empty blob without a match is a final no. Otherwise, on Android 10 or later, the
 * file at the media's absolute path is checked.
 */
package unnamed

import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.annotation.IntRange
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

abstract class LivePhotoMediaLoader {
    val tag = "MediaLoader"
    var xmpEnabled = false

    /**
     * 获取用于查询的内容URI
     */
    abstract fun getContentUri(): Uri

    /**
     * 获取查询的列投影
     */
    abstract fun getProjection(): Array<String>?

    /**
     * 获取查询的选择条件
     */
    abstract fun getSelection(): String?

    /**
     * 获取选择条件的参数
     */
    abstract fun getSelectionArgs(): Array<String>?

    /**
     * 获取排序顺序
     */
    abstract fun getSortOrder(): String?

    /**
     * 解析游标数据为LocalMedia对象
     */
    abstract fun parse(media: LocalMedia, data: Cursor, parseXmp: Boolean = true): LocalMedia?

    /**
     * 加载首页媒体数据
     * @param pageSize 每页大小
     */
    abstract suspend fun loadFirstPage(@IntRange(from = 1L, to = Long.MAX_VALUE) pageSize: Int): List<LocalMedia>

    /**
     * 加载所有媒体数据
     * @param sandboxDir 沙盒目录
     */
    abstract suspend fun loadAll(sandboxDir: String): List<LocalMedia>

    /**
     * 加载媒体文件夹列表
     */
    abstract suspend fun loadBuckets(): List<MediaPickerState>

    /**
     * 加载特定文件夹的第一页
     * @param bucketId 文件夹ID
     * @param pageSize 每页大小
     */
    abstract suspend fun loadBucketFirstPage(
        bucketId: Long,
        @IntRange(from = 1L, to = Long.MAX_VALUE) pageSize: Int
    ): List<LocalMedia>

    /**
     * 加载特定文件夹的指定页
     * @param bucketId 文件夹ID
     * @param page 页码
     * @param pageSize 每页大小
     */
    abstract suspend fun loadBucketPage(
        bucketId: Long,
        @IntRange(from = 1L, to = Long.MAX_VALUE) page: Int,
        @IntRange(from = 1L, to = Long.MAX_VALUE) pageSize: Int
    ): List<LocalMedia>

    /**
     * 获取用于指定存储桶的查询选择条件
     * @param bucketId 存储桶ID
     */
    abstract fun getSelectionForBucket(bucketId: Long): String?

    fun isLivePhoto(data: Cursor, media: LocalMedia): Boolean {
        // Becomes non-null once a non-empty XMP blob has been read, which marks that XMP existed.
        var xmpBytes: ByteArray? = null
        // 尝试读取 XMP 元数据
        if (SdkVersion.isXmpSupported()) {
            try {
                val dataIndex = data.getColumnIndex("xmp")
                val xmpData = if (dataIndex >= 0) data.getBlob(dataIndex) else null
                if (xmpData != null && xmpData.isNotEmpty()) {
                    xmpBytes = xmpData
                    // The blob is decoded with the default charset, UTF-8 on Android, and matched
                    // case-insensitively.
                    if (checkIfLivePhoto(String(xmpData))) {
                        return true
                    }
                    // XMP未匹配，仅部分机型继续尝试路径判断
                    if (!LivePhotoUtils.isVivo() && !LivePhotoUtils.isHuawei()) {
                        return false
                    }
                }
            } catch (e: Exception) {
                // A failed read is only logged, and control falls through to the path check.
                Log.w(tag, "Failed to read XMP from MediaStore for ${media.displayName}: ${e.message}")
            }
        }

        // The path check needs Android 10 or later and a non-empty absolute path; without both the
        // result is false.
        if (SdkVersion.isQOrLater()) {
            val path = media.absolutePath
            if (!path.isNullOrEmpty()) {
                // 如果XMP没有匹配到内容，仅部分依赖路径判断的品牌再走一次路径判断
                if (xmpBytes != null &&
                    !LivePhotoUtils.isVivo() && !LivePhotoUtils.isHuawei()
                ) {
                    return false
                }
                return try {
                    // Any exception from the file check is logged and counted as not a live photo.
                    LivePhotoUtils.isLivePhoto(path)
                } catch (error: Exception) {
                    Log.e(tag, "Failed to check LivePhoto via file tag for ${media.displayName}: ${error.message}", error)
                    false
                }
            }
        }
        return false
    }

    /**
     * 检查是否为LivePhoto
     */
    fun checkIfLivePhoto(xmpData: String?): Boolean {
        // Null or empty input is logged and returns false before any key is tested.
        if (xmpData.isNullOrEmpty()) {
            Log.e(tag, "checkIfLivePhoto: XMP数据为空")
            return false
        }

        val livePhotoKeys = LivePhotoUtils.getLivePhotoKeys()

        // 查找匹配的关键字
        val matchedKeys = livePhotoKeys.filter { key ->
            xmpData.contains(key, ignoreCase = true)
        }

        // 记录匹配结果
        val isLivePhoto = matchedKeys.isNotEmpty()
        // Every key is tested, not just up to the first hit, and all hits are logged; e.g. XMP
        // holding two of the keys logs a count of 2 and returns true.
        Log.d(tag, "checkIfLivePhoto: 结果 = $isLivePhoto, 匹配到 ${matchedKeys.size} 个标签: $matchedKeys")

        return isLivePhoto
    }
}
