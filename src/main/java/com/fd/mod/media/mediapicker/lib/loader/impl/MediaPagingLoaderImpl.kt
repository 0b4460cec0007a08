/*
 * Loads media for a picker from three sources: MediaStore's Files table, a plain directory, and a
 * separate live-photo content provider. The build*Selection helpers turn GlobalConfig values into
 * SQL text. getSelection and getSelectionForBucket combine that text per MediaType, and
 * getSelectionArgs supplies the media_type values in placeholder order, with a bucket id appended
 * last when one is given. loadBuckets groups one full query into albums, while loadFirstPage and
 * loadBucketFirstPage delegate to loadBucketPage, which pages with LIMIT/OFFSET and turns each row
 * into a LocalMedia through parse. The live-photo path reads columns leniently through the
 * get*OrNull helpers instead of parse.
 */
package com.fd.mod.media.mediapicker.lib.loader.impl

import android.app.Application
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils

import java.io.File
import java.io.FileFilter
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.GlobalConfig
import unnamed.ImageVideoColumns
import unnamed.LivePhotoUtils
import unnamed.LivePhotoMediaLoader
import unnamed.MediaPickerState
import unnamed.StorageSupport

/**
 * mediaType decides which branch every selection, argument list and directory filter takes;
 * application supplies the ContentResolver and the context passed to MediaUtils.readMediaInfo.
 */
open class MediaPagingLoaderImpl(
    val application: Application,
    val mediaType: MediaType
) : LivePhotoMediaLoader() {

    companion object {
        const val TAG = "MediaPagingLoaderImpl"
    }

    /**
     * The external Files table holds images, video and audio together, so the media_type test in
     * every selection is what separates them.
     */
    override fun getContentUri(): Uri = MediaStore.Files.getContentUri("external")

    /**
     * The extra "xmp" column is requested only under the same flag that loadBucketPage passes to
     * parse as parseXmp, so the XMP step in parse runs only on cursors that carry it.
     */
    override fun getProjection(): Array<String> {
        return if (StorageSupport.isXmpSupported)
            ImageVideoColumns.IMAGE_PROJECTION + "xmp"
        else
            ImageVideoColumns.IMAGE_PROJECTION
    }

    override fun getSelection(): String {
        val durationSelection = buildDurationSelection()
        val sizeSelection = buildSizeSelection()
        return when (mediaType) {
            // SQL AND binds tighter than OR, so the duration test applies only to the video branch
            // while the size test after the parenthesis applies to both. With empty mime lists
            // this gives "(media_type=? OR media_type=? AND 0 <= duration and duration <= N) AND 0
            // <= _size and _size <= M".
            MediaType.ALL -> "(media_type=?" + buildImageMimeSelection() + " OR media_type=?" +
                    buildVideoMimeSelection() + " AND " + durationSelection + ") AND " + sizeSelection

            MediaType.IMAGE ->
                if (xmpEnabled)
                    "media_type=?" + buildImageMimeFilter() + " AND " + sizeSelection
                else
                    "media_type=?" + buildImageSelection() + " AND " + sizeSelection

            MediaType.LIVE_PHOTO -> "media_type=?" + buildImageMimeFilter() + " AND " + sizeSelection

            MediaType.VIDEO -> "media_type=?" + buildVideoMimeSelection() + " AND " + durationSelection

            MediaType.AUDIO -> "media_type=?" + buildAudioMimeSelection() + " AND " + durationSelection
        }
    }

    /**
     * A bucketId of -1 adds no bucket filter; any other value appends " AND bucket_id=?" at the
     * very end, which must stay last because loadBucketPage appends the bucket id after the
     * getSelectionArgs values.
     */
    override fun getSelectionForBucket(bucketId: Long): String {
        val durationSelection = buildDurationSelection()
        val sizeSelection = buildSizeSelection()
        return when (mediaType) {
            MediaType.ALL ->
                if (bucketId == -1L)
                    "(media_type=?" + buildImageMimeSelection() + " OR media_type=?" + buildVideoMimeSelection() +
                            " AND " + durationSelection + ") AND " + sizeSelection
                else
                    "(media_type=?" + buildImageMimeSelection() + " OR media_type=?" + buildVideoMimeSelection() +
                            " AND " + durationSelection + ") AND " + sizeSelection + " AND bucket_id=?"

            MediaType.IMAGE ->
                if (bucketId == -1L) {
                    // In this method the xmpEnabled case uses buildImageMimeSelection, whereas
                    // getSelection uses buildImageMimeFilter for the same case.
                    if (xmpEnabled)
                        "(media_type=?" + buildImageMimeSelection() + ") AND " + sizeSelection
                    else
                        "(media_type=?" + buildImageSelection() + ") AND " + sizeSelection
                } else {
                    if (xmpEnabled)
                        "(media_type=?" + buildImageMimeSelection() + ") AND " + sizeSelection + " AND bucket_id=?"
                    else
                        "(media_type=?" + buildImageSelection() + ") AND " + sizeSelection + " AND bucket_id=?"
                }

            MediaType.LIVE_PHOTO ->
                if (bucketId == -1L)
                    "media_type=?" + buildImageMimeFilter() + " AND " + sizeSelection
                else
                    "media_type=?" + buildImageMimeFilter() + " AND " + sizeSelection + " AND bucket_id=?"

            MediaType.VIDEO ->
                if (bucketId == -1L)
                    "(media_type=?" + buildVideoMimeSelection() + " AND " + durationSelection + ") AND " + sizeSelection
                else
                    "(media_type=?" + buildVideoMimeSelection() + " AND " + durationSelection + ") AND " +
                            sizeSelection + " AND bucket_id=?"

            MediaType.AUDIO ->
                if (bucketId == -1L)
                    "(media_type=?" + buildAudioMimeSelection() + " AND " + durationSelection + ") AND " + sizeSelection
                else
                    "(media_type=?" + buildAudioMimeSelection() + " AND " + durationSelection + ") AND " +
                            sizeSelection + " AND bucket_id=?"
        }
    }

    /**
     * These are MediaStore's media_type codes (1 image, 2 audio, 3 video), bound in order to the
     * media_type=? placeholders, so ALL must list image before video to match the ALL selection.
     */
    override fun getSelectionArgs(): Array<String> {
        return when (mediaType) {
            MediaType.ALL -> arrayOf("1", "3")
            MediaType.IMAGE -> arrayOf("1")
            MediaType.LIVE_PHOTO -> arrayOf("1")
            MediaType.VIDEO -> arrayOf("3")
            MediaType.AUDIO -> arrayOf("2")
        }
    }

    override fun getSortOrder(): String? {
        return if (TextUtils.isEmpty(GlobalConfig.userId))
            "date_modified DESC"
        else
            GlobalConfig.userId
    }

    /**
     * Reads only the direct, non-empty regular files in sandboxDir, with no recursion. A missing
     * or unreadable directory makes listFiles return null and yields an empty list. The result is
     * newest first by last-modified time.
     */
    override suspend fun loadAll(sandboxDir: String): List<LocalMedia> {
        val images = ArrayList<LocalMedia>()
        val dir = File(sandboxDir)
        val files = dir.listFiles(FileFilter { file ->
            !file.isDirectory && file.length() > 0L
        }) ?: return images

        for (file in files) {
            val localMedia = LocalMedia()
            val mimeType = MediaUtils.mimeTypeOf(file.absolutePath)

            // ALL and LIVE_PHOTO accept every mime type here.
            val isMatch = when (mediaType) {
                MediaType.IMAGE -> MediaUtils.isImageMime(mimeType)
                MediaType.VIDEO -> MediaUtils.isVideoMime(mimeType)
                MediaType.AUDIO -> MediaUtils.isAudioMime(mimeType)
                else -> true
            }

            if (!isMatch) continue

            // Each flag, when false, drops one format. Unlike buildImageMimeSelection, there is no
            // whitelist exemption here.
            if (!GlobalConfig.isReported && MediaUtils.isGifMime(mimeType)) continue
            if (!GlobalConfig.isOnline && MediaUtils.isWebpMime(mimeType)) continue
            if (!GlobalConfig.isAutoUpload && MediaUtils.isBmpMime(mimeType)) continue
            if (!GlobalConfig.isForeground && MediaUtils.isHeicMime(mimeType)) continue

            // The id comes from the file name's hash rather than a MediaStore row, and path is the
            // absolute file path rather than a content URI.
            localMedia.id = file.name.hashCode().toLong()
            // 沙盒目录中的文件使用固定的 bucketId
            localMedia.bucketId = -2L
            localMedia.displayName = file.name
            localMedia.bucketDisplayName = dir.name
            localMedia.absolutePath = file.absolutePath
            localMedia.mimeType = mimeType
            localMedia.path = localMedia.absolutePath

            val mediaInfo = MediaUtils.readMediaInfo(
                application,
                localMedia.mimeType,
                file.absolutePath
            )

            localMedia.orientation = mediaInfo.state
            localMedia.duration = mediaInfo.size
            localMedia.width = mediaInfo.count
            localMedia.height = mediaInfo.level

            localMedia.size = file.length()
            localMedia.dateAdded = file.lastModified()

            images.add(localMedia)
        }

        // Sorting happens once after all files are read; dateAdded holds lastModified in
        // milliseconds.
        images.sortByDescending { it.dateAdded }

        return images
    }

    /**
     * Pages are 1-based, and -1 selects every bucket.
     */
    override suspend fun loadFirstPage(pageSize: Int): List<LocalMedia> {
        return loadBucketPage(-1L, 1, pageSize)
    }

    override suspend fun loadBucketFirstPage(bucketId: Long, pageSize: Int): List<LocalMedia> {
        return loadBucketPage(bucketId, 1, pageSize)
    }

    /**
     * Runs one query with getSelection, so no bucket filter applies. It counts rows per bucket and
     * takes the first row seen in each bucket, in getSortOrder order, as that album's cover.
     * mutableMapOf keeps insertion order and sortByDescending is stable, so albums with equal
     * counts stay in order of first appearance.
     */
    override suspend fun loadBuckets(): List<MediaPickerState> {
        val albums = ArrayList<MediaPickerState>()

        withContext(Dispatchers.IO) {
            application.contentResolver.query(
                getContentUri(),
                arrayOf(
                    "_id",
                    "bucket_id",
                    "bucket_display_name",
                    "_data",
                    "mime_type"
                ),
                getSelection(),
                getSelectionArgs(),
                getSortOrder()
            )?.use { cursor ->

                val firstMediaMap = mutableMapOf<Long, LocalMedia>()
                val countMap = mutableMapOf<Long, Long>()

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val bucketId = cursor.getLong(1)
                    // A null bucket name becomes an empty album name.
                    val bucketName = cursor.getString(2) ?: ""
                    val path = cursor.getString(3)
                    val mimeType = cursor.getString(4)

                    // Rows in buckets 5, 7, 5 give countMap {5=2, 7=1}, and firstMediaMap keeps
                    // the first row of bucket 5 and the only row of bucket 7.
                    countMap[bucketId] = (countMap[bucketId] ?: 0L) + 1

                    if (!firstMediaMap.containsKey(bucketId)) {

                        val media = LocalMedia().apply {
                            this.id = id
                            this.bucketId = bucketId
                            this.bucketDisplayName = bucketName
                            this.absolutePath = path
                            this.mimeType = mimeType
                            // Uses a content URI under scoped storage and the file path otherwise,
                            // the same rule parse and parseLivePhoto apply.
                            this.path =
                                if (StorageSupport.isScopedStorage)
                                    MediaUtils.getMediaUri(id, mimeType)
                                else
                                    path
                        }

                        firstMediaMap[bucketId] = media
                    }
                }

                for ((bucketId, firstMedia) in firstMediaMap) {

                    val album = MediaPickerState().apply {
                        this.bucketId = bucketId
                        albumName = firstMedia.bucketDisplayName ?: ""
                        // The first media is the cover, as a video or an image cover by its type.
                        if (MediaUtils.isHasVideo(firstMedia.mimeType)) coverVideoPath = firstMedia.path
                        else coverImagePath = firstMedia.path
                        // The album's count, which the albums are sorted by.
                        previewPage = (countMap[bucketId] ?: 0L).toInt()
                    }

                    albums.add(album)
                }
            }
        }

        // The album with the most items comes first.
        albums.sortByDescending { it.previewPage }

        return albums
    }

    /**
     * The offset is (page - 1) * pageSize, so page 3 with size 20 skips 40 rows and returns rows
     * 41–60. The bundle branch passes limit and offset as query arguments. The other branch
     * appends them to the sort-order text, which the provider places after ORDER BY.
     */
    override suspend fun loadBucketPage(bucketId: Long, page: Int, pageSize: Int): List<LocalMedia> {
        val dataList = ArrayList<LocalMedia>()

        withContext(Dispatchers.IO) {
            val selection = getSelectionForBucket(bucketId)
            // The bucket id goes last to bind to the trailing bucket_id=? that
            // getSelectionForBucket adds.
            val selectionArgs =
                if (bucketId == -1L) getSelectionArgs() else getSelectionArgs() + bucketId.toString()

            val cursor =
                if (StorageSupport.isXmpSupported) {
                    val bundle = Bundle()
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, getSortOrder())
                    bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)
                    bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, (page - 1) * pageSize)
                    application.contentResolver.query(getContentUri(), getProjection(), bundle, null)
                } else {
                    application.contentResolver.query(
                        getContentUri(),
                        getProjection(),
                        selection,
                        selectionArgs,
                        "${getSortOrder()} LIMIT $pageSize OFFSET ${(page - 1) * pageSize}"
                    )
                }

            cursor?.use { c ->
                while (c.moveToNext()) {
                    // Each row gets a fresh LocalMedia. parseXmp uses the same flag that decides
                    // whether getProjection includes the xmp column.
                    dataList.add(parse(LocalMedia(), c, StorageSupport.isXmpSupported))
                }
            }
        }

        return dataList
    }

    /**
     * Returns true when the probe query yields a non-null cursor, which is closed at once because
     * only reachability matters. Any exception is logged and gives false.
     */
    fun isProviderAvailable(uri: Uri): Boolean {
        return try {
            val cursor = application.contentResolver.query(uri, arrayOf("_id"), null, null, "_id LIMIT 1")
            val available = cursor != null
            cursor?.close()
            available
        } catch (e: Exception) {
            Log.w(
                tag,
                "华为Provider不可用: ${e.message}"
            )
            false
        }
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for any column missing from the
     * cursor, so getProjection must include every column read here. The cursor must already be
     * positioned on a row.
     */
    override fun parse(media: LocalMedia, data: Cursor, parseXmp: Boolean): LocalMedia {
        media.id = data.getLong(data.getColumnIndexOrThrow("_id"))

        media.bucketId =
            data.getLong(data.getColumnIndexOrThrow("bucket_id"))

        media.displayName =
            data.getString(data.getColumnIndexOrThrow("_display_name"))

        media.bucketDisplayName =
            data.getString(data.getColumnIndexOrThrow("bucket_display_name"))

        if (media.bucketDisplayName.isNullOrEmpty()) {
            media.bucketDisplayName = ""
        }

        media.absolutePath =
            data.getString(data.getColumnIndexOrThrow("_data"))

        media.mimeType =
            data.getString(data.getColumnIndexOrThrow("mime_type"))

        // A generic stored mime type is replaced by the one derived from the file path, unless
        // that derivation comes back empty.
        if (MediaUtils.isGenericMime(media.mimeType)) {
            val reMimeType = MediaUtils.mimeTypeOf(media.absolutePath)
            media.mimeType = if (TextUtils.isEmpty(reMimeType)) media.mimeType else reMimeType
        }

        media.path =
            if (StorageSupport.isScopedStorage)
                MediaUtils.getMediaUri(media.id, media.mimeType)
            else media.absolutePath

        media.orientation =
            data.getInt(data.getColumnIndexOrThrow("orientation"))

        media.duration =
            data.getLong(data.getColumnIndexOrThrow("duration"))

        media.size =
            data.getLong(data.getColumnIndexOrThrow("_size"))

        media.dateAdded =
            data.getLong(data.getColumnIndexOrThrow("date_added"))

        // For a quarter turn the stored width and height are swapped so they describe the
        // displayed frame: a 4000×3000 row with orientation 90 becomes width 3000, height 4000.
        if (media.orientation == 90 || media.orientation == 270) {

            media.width =
                data.getInt(data.getColumnIndexOrThrow("height"))

            media.height =
                data.getInt(data.getColumnIndexOrThrow("width"))

        } else {

            media.width =
                data.getInt(data.getColumnIndexOrThrow("width"))

            media.height =
                data.getInt(data.getColumnIndexOrThrow("height"))
        }

        // Only image mime types are checked for live photos, and other types get false. When
        // parseXmp is false, livePhoto is left as LocalMedia sets it.
        if (parseXmp) {

            media.livePhoto =
                if (MediaUtils.isImageMime(media.mimeType))
                    isLivePhoto(data, media)
                else false
        }

        return media
    }

    /**
     * The bucket filter is applied after paging, so a page can hold fewer than pageSize items, or
     * none, even when later pages match. An unavailable provider gives an empty list. Any failure
     * after that returns whatever was collected so far, and a row that fails to parse is skipped.
     */
    suspend fun loadHuaweiLivePhotos(
        bucketId: Long,
        page: Int,
        pageSize: Int
    ): List<LocalMedia> = withContext(Dispatchers.IO) {
        val list = ArrayList<LocalMedia>()

        try {
            val uri = Uri.parse(
                "content://com.hihonor.mediadatacenter.provider/local/livephotos"
            )

            if (!isProviderAvailable(uri)) {
                Log.w(
                    tag,
                    "华为DataCenterStore Provider不可用"
                )
                return@withContext list
            }

            val bundle = Bundle()

            // The sort order is put in the bundle only on API 26 and above, and limit/offset only
            // under isXmpSupported. The bundle is used only in that case; the other branch carries
            // sort, limit and offset in the sort-order string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bundle.putString(
                    ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                    "_id DESC"
                )
            }

            if (StorageSupport.isXmpSupported) {
                bundle.putInt(
                    ContentResolver.QUERY_ARG_LIMIT,
                    pageSize
                )
                bundle.putInt(
                    ContentResolver.QUERY_ARG_OFFSET,
                    (page - 1) * pageSize
                )
            }

            // A null cursor ends the call with the empty list.
            val cursor =
                if (StorageSupport.isXmpSupported) {

                    application.contentResolver.query(
                        uri,
                        null,
                        bundle,
                        null
                    )

                } else {

                    val sortOrder =
                        "_id DESC LIMIT $pageSize OFFSET ${(page - 1) * pageSize}"

                    application.contentResolver.query(
                        uri,
                        null,
                        null,
                        null,
                        sortOrder
                    )
                } ?: return@withContext list

            cursor.use { c ->
                while (c.moveToNext()) {

                    try {

                        val media = parseLivePhoto(c)

                        // A null from parseLivePhoto, meaning _id or _data was missing, is
                        // skipped.
                        if (media != null && (bucketId == -1L || media.bucketId == bucketId)) {
                            list.add(media)
                        }

                    } catch (e: Exception) {
                        Log.e(
                            tag,
                            "解析华为LivePhoto记录失败: ${e.message}",
                            e
                        )
                    }
                }
            }

        } catch (e: Exception) {
            Log.e(
                tag,
                "华为DataCenterStore查询失败: ${e.message}",
                e
            )
        }

        list
    }

    /**
     * _id and _data are required and give null when absent. Every other column falls back to a
     * default (0, "", or "image/jpeg" for the mime type), and livePhoto is set true for each row
     * returned.
     */
    fun parseLivePhoto(cursor: Cursor): LocalMedia? {
        return try {
            val media = LocalMedia()

            media.id = getLongOrNull(cursor, "_id") ?: return null

            media.absolutePath = getStringOrNull(cursor, "_data") ?: return null

            media.displayName = getStringOrNull(cursor, "_display_name") ?: ""
            media.size = getLongOrNull(cursor, "_size") ?: 0L
            media.dateAdded = getLongOrNull(cursor, "date_added") ?: 0L
            media.mimeType = getStringOrNull(cursor, "mime_type") ?: "image/jpeg"
            media.width = getIntOrNull(cursor, "width") ?: 0
            media.height = getIntOrNull(cursor, "height") ?: 0
            media.bucketId = getLongOrNull(cursor, "bucket_id") ?: 0L
            media.bucketDisplayName = getStringOrNull(cursor, "bucket_display_name") ?: ""
            media.orientation = getIntOrNull(cursor, "orientation") ?: 0
            media.path =
                if (StorageSupport.isScopedStorage)
                    MediaUtils.getMediaUri(media.id, media.mimeType)
                else media.absolutePath
            media.livePhoto = true

            media

        } catch (e: Exception) {
            Log.e(tag, "解析华为LivePhoto失败: ${e.message}", e)
            null
        }
    }

    /**
     * getColumnIndex returns -1 for an absent column, which leaves null, and any exception while
     * reading also gives null. A stored NULL is not tested with isNull, so what getInt returns for
     * it depends on the cursor.
     */
    fun getIntOrNull(cursor: Cursor, columnName: String): Int? {
        var value: Int? = null
        try {
            val columnIndex = cursor.getColumnIndex(columnName)
            if (columnIndex >= 0) {
                value = cursor.getInt(columnIndex)
            }
        } catch (e: Exception) {
            // 列不存在或读取失败时返回 null
        }
        return value
    }

    /**
     * Follows the same rules as getIntOrNull, reading a Long.
     */
    fun getLongOrNull(cursor: Cursor, columnName: String): Long? {
        var value: Long? = null
        try {
            val columnIndex = cursor.getColumnIndex(columnName)
            if (columnIndex >= 0) {
                value = cursor.getLong(columnIndex)
            }
        } catch (e: Exception) {
            // 列不存在或读取失败时返回 null
        }
        return value
    }

    /**
     * Follows the same rules as getIntOrNull, reading a String.
     */
    fun getStringOrNull(cursor: Cursor, columnName: String): String? {
        var value: String? = null
        try {
            val columnIndex = cursor.getColumnIndex(columnName)
            if (columnIndex >= 0) {
                value = cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            // 列不存在或读取失败时返回 null
        }
        return value
    }

    open fun buildAudioMimeSelection(): String {
        val builder = StringBuilder()
        for ((i, mime) in GlobalConfig.tags.withIndex()) {
            // The clause starts with " AND (" so it can follow "media_type=?" directly; the mimes
            // after the first are joined with " OR " inside the parentheses. An empty list yields
            // "", which leaves only the media_type test.
            builder.append(if (i == 0) " AND (" else " OR ")
            builder.append("mime_type='").append(mime).append("'")
        }
        // With tags ["audio/mpeg", "audio/aac"] the result is " AND (mime_type='audio/mpeg' OR
        // mime_type='audio/aac')".
        if (builder.isNotEmpty()) builder.append(")")
        return builder.toString()
    }

    /**
     * Builds the same clause shape as buildAudioMimeSelection, over GlobalConfig.blacklist.
     */
    open fun buildVideoMimeSelection(): String {
        val builder = StringBuilder()
        for ((i, mime) in GlobalConfig.blacklist.withIndex()) {
            builder.append(if (i == 0) " AND (" else " OR ")
            builder.append("mime_type='").append(mime).append("'")
        }
        if (builder.isNotEmpty()) builder.append(")")
        return builder.toString()
    }

    open fun buildImageMimeSelection(): String {
        val builder = StringBuilder()
        for ((i, mime) in GlobalConfig.whitelist.withIndex()) {
            builder.append(if (i == 0) " AND (" else " OR ")
            builder.append("mime_type='").append(mime).append("'")
        }
        if (builder.isNotEmpty()) builder.append(")")
        val config = GlobalConfig
        // Each exclusion is added only when its flag is false and the whitelist does not name that
        // format. It is appended after the closing parenthesis, so it ANDs with the whitelist
        // clause, and it also applies when the whitelist is empty.
        if (!config.isReported && !config.whitelist.contains(MediaUtils.gifMime)) {
            builder.append(" AND (mime_type!='image/gif')")
        }
        if (!config.isOnline && !config.whitelist.contains(MediaUtils.webpMime)) {
            builder.append(" AND (mime_type!='image/webp')")
        }
        // One check covers three bitmap mime strings: naming any one of them in the whitelist
        // keeps all three.
        if (!config.isAutoUpload && !(
                    config.whitelist.contains(MediaUtils.bmpMime) ||
                            config.whitelist.contains(MediaUtils.xMsBmpMime) ||
                            config.whitelist.contains(MediaUtils.wbmpMime)
                    )
        ) {
            builder.append(" AND (mime_type!='image/bmp') AND (mime_type!='image/x-ms-bmp') AND (mime_type!='image/vnd.wap.wbmp')")
        }
        if (!config.isForeground && !config.whitelist.contains(MediaUtils.heicMime)) {
            builder.append(" AND (mime_type!='image/heic')")
        }
        return builder.toString()
    }

    open fun buildSizeSelection(): String {
        val config = GlobalConfig
        // A startTime of 0 leaves the upper bound open at Long.MAX_VALUE. endTime is clamped to at
        // least 0, so endTime -5 with startTime 0 gives "0 <= _size and _size <=
        // 9223372036854775807".
        val maxSize = if (config.startTime == 0L) Long.MAX_VALUE else config.startTime
        return String.format(
            Locale.CHINA,
            "%d <%s _size and _size <= %d",
            max(0L, config.endTime), "=", maxSize
        )
    }

    open fun buildDurationSelection(): String {
        val config = GlobalConfig
        // Follows the same pattern as buildSizeSelection: lastTime 0 leaves the upper bound open,
        // and a negative elapsedTime is clamped to 0.
        val maxSec = if (config.lastTime == 0L) Long.MAX_VALUE else config.lastTime
        return String.format(
            Locale.CHINA,
            "%d <%s duration and duration <= %d",
            max(0L, config.elapsedTime), "=", maxSec
        )
    }

    /**
     * On API 30 and above, when neither LivePhotoUtils device check is true, this returns the
     * live-photo filter built on the xmp column instead of the mime selection, so the whitelist
     * and format exclusions do not apply in that case.
     */
    open fun buildImageMimeFilter(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!LivePhotoUtils.isVivo() && !LivePhotoUtils.isHuawei()) {
                return LivePhotoUtils.buildLivePhotoFilter("xmp")
            }
        }
        return buildImageMimeSelection()
    }

    /**
     * Keeps the full mime selection and appends the device exclusion clause under the same device
     * checks, gated on isXmpSupported rather than the SDK level.
     */
    open fun buildImageSelection(): String {
        val base = buildImageMimeSelection()
        val builder = StringBuilder(base)
        if (StorageSupport.isXmpSupported) {
            if (!LivePhotoUtils.isVivo() && !LivePhotoUtils.isHuawei()) {
                builder.append(buildXmpSelection())
            }
        }
        return builder.toString()
    }

    fun buildXmpSelection(): String {
        return LivePhotoUtils.buildDeviceExcludeClause("xmp")
    }
}
