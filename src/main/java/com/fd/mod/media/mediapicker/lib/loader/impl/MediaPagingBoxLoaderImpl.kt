/*
 * Keeps picked media records in an ObjectBox box and serves them back page by page, newest first.
 * saveMediaList takes the URIs a picker intent returns and asks for persistable read access on
 * each. It reads one row of MediaStore columns through parse, stores the URI string as the path,
 * and puts each record into the box. loadBucketPage filters the box by MIME prefix and live-photo
 * flag, then checks every row of the page against storage at the same time. Rows whose media is
 * gone are deleted from the box and dropped from the result. The MediaStore selection hooks return
 * empty values, and loadAll and loadBuckets return empty lists.
 */
package com.fd.mod.media.mediapicker.lib.loader.impl

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia_
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import com.brimeto.android.view.Toaster
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.BoxStoreHolder
import unnamed.CursorHelper
import unnamed.ImageVideoColumns
import unnamed.LivePhotoMediaLoader
import unnamed.MediaPickerState
import unnamed.SdkVersion

/**
 *  Function:
 *  - 基于 BoxStore 支持分页的缓存加载器.
 *
 */
open class MediaPagingBoxLoaderImpl(val context: Context, val mediaType: MediaType) : LivePhotoMediaLoader() {
    /**
     * The box is opened on first access, and all callers shown here reach it inside a
     * Dispatchers.IO block.
     */
    val boxStore: Box<LocalMedia> by lazy {
        BoxStoreHolder.factory.getOrCreateStore(context = context).boxFor(LocalMedia::class.java)
    }

    /**
     * 保存 [localMedia] 到 BoxStore.
     * @param localMedia
     */
    suspend fun saveLocalMedia(localMedia: LocalMedia) {
        // A failed put is only printed, so the caller cannot tell whether the record was stored.
        try {
            withContext(Dispatchers.IO) {
                boxStore.put(localMedia)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存 intent 返回的媒体数据.
     *
     * @param context
     * @param uris
     * @return 成功保存的本地媒体数据列表
     */
    suspend fun saveMediaList(context: Context, uris: List<Uri>?): List<LocalMedia> {
        val resultList = ArrayList<LocalMedia>()
        withContext(Dispatchers.IO) {
            try {
                // The count is taken before the loop so it can be compared with the saved records
                // afterwards. A null list gives 0 and an empty result.
                val size = uris?.size ?: 0
                uris?.forEach { uri ->
                    val media = LocalMedia()
                    try {
                        // Persistable read permission lets the stored URI string be opened again
                        // later. If the grant throws, the error is ignored and the record is still
                        // saved.
                        context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Only the first row is parsed. If the cursor is null or empty, the record
                    // keeps its default fields apart from path.
                    val data = context.contentResolver.query(uri, getProjection(), null, null, null)
                    data?.use {
                        if (it.moveToFirst()) {
                            parse(media, it)
                        }
                    }
                    // This runs after parse, so the stored path is the picker URI rather than the
                    // path parse built.
                    media.path = uri.toString()
                    try {
                        // Only records whose put succeeded go into resultList. For 3 URIs where
                        // one put throws, resultList holds 2, and the check below shows the toast.
                        boxStore.put(media)
                        resultList.add(media)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (resultList.size != size) {
                    Toaster.show("Duplicate media exists")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return resultList
    }

    // region impl MediaLoader

    override suspend fun loadAll(sandboxDir: String): List<LocalMedia> {
        return ArrayList()
    }

    override suspend fun loadFirstPage(pageSize: Int): List<LocalMedia> {
        // bucketId does not enter the box query in loadBucketPage, so -1 simply asks for page 1 of
        // every record that passes the type filter.
        return loadBucketPage(-1, 1, pageSize)
    }

    override suspend fun loadBucketFirstPage(bucketId: Long, pageSize: Int): List<LocalMedia> {
        return loadBucketPage(bucketId, 1, pageSize)
    }

    override suspend fun loadBuckets(): List<MediaPickerState> {
        return ArrayList()
    }

    /**
     * 基于 BoxStore 分页读取媒体数据, 并除去媒体库中已丢失的数据.
     *
     * @param bucketId 相册 ID
     * @param page 当前页数
     * @param pageSize 一页的 item 数量
     * @return 查询的 item 数据列表
     */
    override suspend fun loadBucketPage(bucketId: Long, page: Int, pageSize: Int): List<LocalMedia> {
        val localMediaList = ArrayList<LocalMedia>()
        withContext(Dispatchers.IO) {
            // LIVE_PHOTO shares the "image" mime type prefix with IMAGE.
            val mimeType = if (mediaType == MediaType.IMAGE || mediaType == MediaType.LIVE_PHOTO) "image" else "video"
            var list: List<LocalMedia> = emptyList()
            // 从 BoxStore 中查询
            try {
                val box = boxStore.query().apply {
                    if (mediaType != MediaType.ALL) {
                        startsWith(LocalMedia_.mimeType, mimeType, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        // xmp 私有库不需要处理实况图
                        if (!xmpEnabled) {
                            // When xmpEnabled is false, IMAGE returns only non-live rows and
                            // LIVE_PHOTO returns only live rows. When it is true, only the prefix
                            // filter applies, so both types see the same rows.
                            equal(LocalMedia_.isLivePhoto, mediaType == MediaType.LIVE_PHOTO)
                        }
                    }
                }.orderDesc(LocalMedia_.dateAdded).build()

                // Pages start at 1. For page 3 with pageSize 20, the offset is 40, and up to 20
                // rows come back, which are rows 41 to 60 in newest-first order.
                val offset = (page - 1) * pageSize
                list = box.find(offset.toLong(), pageSize.toLong())
            } catch (e: Exception) {
                // If the query throws, list stays empty and the lost-media check below runs on
                // nothing.
                e.printStackTrace()
            }

            // Lost rows are removed after paging, so a page can come back shorter than pageSize.
            localMediaList.addAll(list)
            // 除去丢失的数据.
            val lostList = findAndRemoveLostLocalMedia(context, localMediaList)
            // 从 BoxStore 中删除丢失的数据
            boxStore.remove(lostList)
            // 从返回列表中删除无效数据.
            localMediaList.removeAll(lostList)
        }
        return localMediaList
    }
    // endregion

    // region MediaLoaderImpl
    override fun getContentUri(): Uri {
        // The external Files table holds both images and videos in one content URI.
        return MediaStore.Files.getContentUri("external")
    }

    override fun getProjection(): Array<String> {
        // On API 33 and later, the XMP column is added only when SdkVersion reports XMP support.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // android 13 and later
            if (SdkVersion.isXmpSupported()) {
                ImageVideoColumns.VIDEO_PROJECTION + MediaStore.MediaColumns.XMP
            } else {
                ImageVideoColumns.VIDEO_PROJECTION
            }
        } else {
            ImageVideoColumns.IMAGE_PROJECTION
        }
    }

    override fun getSelection(): String {
        return ""
    }

    override fun getSelectionForBucket(bucketId: Long): String {
        return ""
    }

    override fun getSortOrder(): String? {
        return null
    }

    /**
     * with(CursorHelper) supplies getLong, getString and getInt overloads that take a column name
     * instead of an index.
     */
    override fun parse(media: LocalMedia, data: Cursor, parseXmp: Boolean): LocalMedia = with(CursorHelper) {
        media.id = data.getLong(MediaStore.MediaColumns._ID)
        media.bucketId = data.getLong(MediaStore.MediaColumns.BUCKET_ID)

        media.displayName = data.getString(MediaStore.MediaColumns.DISPLAY_NAME)
        media.bucketDisplayName = data.getString(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
        media.absolutePath = data.getString(MediaStore.MediaColumns.DATA)
        media.mimeType = data.getString(MediaStore.MediaColumns.MIME_TYPE)

        // When the stored MIME type is unknown, a type guessed from the file path replaces it. The
        // original value stays if the guess is empty.
        if (MediaUtils.isUnknownMimeType(media.mimeType)) {
            val mimeTypeFromPath = MediaUtils.getMimeTypeFromPath(media.absolutePath)
            media.mimeType = if (TextUtils.isEmpty(mimeTypeFromPath)) media.mimeType else mimeTypeFromPath
        }
        // On Q and later, the path is a content URI built from id and MIME type. Before Q, it is
        // the file path.
        media.path = if (SdkVersion.isQOrLater()) {
            MediaUtils.getUriForId(media.id, media.mimeType)
        } else {
            media.absolutePath
        }
        media.orientation = data.getInt(MediaStore.MediaColumns.ORIENTATION)
        media.duration = data.getLong(MediaStore.MediaColumns.DURATION)
        media.size = data.getLong(MediaStore.MediaColumns.SIZE)
        media.dateAdded = data.getLong(MediaStore.MediaColumns.DATE_ADDED)

        // Width and height are swapped for quarter turns. For example, a 4000x3000 row with
        // orientation 90 gives width 3000 and height 4000.
        if (media.orientation == 90 || media.orientation == 270) {
            media.width = data.getInt(MediaStore.MediaColumns.HEIGHT)
            media.height = data.getInt(MediaStore.MediaColumns.WIDTH)
        } else {
            media.width = data.getInt(MediaStore.MediaColumns.WIDTH)
            media.height = data.getInt(MediaStore.MediaColumns.HEIGHT)
        }

        // When parseXmp is false, livePhoto keeps whatever value the record already had.
        if (parseXmp) {
            if (MediaUtils.isLivePhotoMime(media.mimeType)) {
                media.livePhoto = isLivePhoto(data, media)
            } else {
                media.livePhoto = false
            }
        }
        media
    }

    override fun getSelectionArgs(): Array<String> {
        return emptyArray()
    }
    // endregion

    /**
     * 从媒体库中找出缺失的媒体数据. 每条数据都在 IO 协程中异步检查, 全部检查完毕后才返回.
     *
     * @param context
     * @param localMediaList
     * @return 无效信息列表
     */
    suspend fun findAndRemoveLostLocalMedia(
        context: Context,
        localMediaList: MutableList<LocalMedia>
    ): List<LocalMedia> = coroutineScope {
        // One IO coroutine is started per record. coroutineScope returns only after all of them
        // finish.
        val deferredList = localMediaList.map { media ->
            async(Dispatchers.IO) {
                // A null path gives null, and null is treated as missing.
                val exists = media.path?.let { path ->
                    // content uri 通过媒体库查询, 其余按文件路径判断
                    if (MediaUtils.isContentUri(path)) {
                        uriExists(context, Uri.parse(path))
                    } else {
                        // Paths that are not content URIs are checked as plain files.
                        java.io.File(path).exists()
                    }
                }
                if (exists != true) media else null
            }
        }

        // awaitAll keeps input order, so the lost records come back in page order.
        deferredList.awaitAll().filterNotNull()
    }

    /**
     * 判断给定地址的媒体是否存在
     */
    fun uriExists(context: Context, uri: Uri): Boolean {
        try {
            // The query asks for a single column just to test whether a row exists.
            val cursor: Cursor? = context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
                null, null, null
            )

            val exists = cursor?.use {
                it.moveToFirst()
            }
            // A null cursor, an empty cursor or a thrown exception all count as missing. A failed
            // query therefore gets the record deleted from the box.
            return exists == true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
