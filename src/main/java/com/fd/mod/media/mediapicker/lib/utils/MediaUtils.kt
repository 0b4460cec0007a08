package com.fd.mod.media.mediapicker.lib.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import java.io.File
import unnamed.TrackRecord

/** Mime types, MediaStore uris and file facts of the picker's media. */
object MediaUtils {

    const val gifMime = "image/gif"
    const val webpMime = "image/webp"
    const val bmpMime = "image/bmp"
    const val xMsBmpMime = "image/x-ms-bmp"
    const val wbmpMime = "image/vnd.wap.wbmp"
    const val heicMime = "image/heic"

    /** Width to height beyond which an image counts as long: 1 to 3. */
    private const val LONG_IMAGE_RATIO = 3

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video") == true

    fun isAudio(mimeType: String?): Boolean = mimeType?.startsWith("audio") == true

    fun isImageMime(mimeType: String?) = isImage(mimeType)

    fun isVideoMime(mimeType: String?) = isVideo(mimeType)

    fun isAudioMime(mimeType: String?) = isAudio(mimeType)

    fun isHasImage(mimeType: String?) = isImage(mimeType)

    fun isHasVideo(mimeType: String?) = isVideo(mimeType)

    fun isHasAudio(mimeType: String?) = isAudio(mimeType)

    fun isGifMime(mimeType: String?) = mimeType.equals(gifMime, true)

    fun isWebpMime(mimeType: String?) = mimeType.equals(webpMime, true)

    fun isBmpMime(mimeType: String?) =
        mimeType.equals(bmpMime, true) || mimeType.equals(xMsBmpMime, true) || mimeType.equals(wbmpMime, true)

    fun isHeicMime(mimeType: String?) = mimeType?.startsWith(heicMime, true) == true

    /** Live photos are stills with a motion video inside: jpeg and heic stills. */
    fun isLivePhotoMime(mimeType: String?) = mimeType.equals("image/jpeg", true) || isHeicMime(mimeType)

    fun isGifPath(path: String?) = path?.lowercase()?.endsWith(".gif") == true

    fun isWebpPath(path: String?) = path?.lowercase()?.endsWith(".webp") == true

    /** MediaStore reports a type that it does not know as empty, as a wildcard type or as an octet stream. */
    fun isUnknownMimeType(mimeType: String?): Boolean =
        mimeType.isNullOrEmpty() || mimeType.endsWith("/*") || mimeType == "application/octet-stream"

    fun isGenericMime(mimeType: String?) = isUnknownMimeType(mimeType)

    fun isContent(path: String?) = path?.startsWith("content://") == true

    fun isContentUri(path: String?) = isContent(path)

    /** Gifs and webps lose their animation when compressed, so they are kept as they are. */
    fun isUncompressible(path: String?) = isGifPath(path) || isWebpPath(path)

    /** A content uri can only be read through the resolver, so the picker copies it into its sandbox. */
    fun needsSandboxCopy(path: String?) = isContent(path)

    fun mimeTypeOf(path: String?): String {
        val extension = path?.substringAfterLast('.', "")?.lowercase().orEmpty()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    }

    fun getMimeTypeFromPath(path: String?) = mimeTypeOf(path)

    /** The file extension of path, from its resolver type for a content uri; default when unknown. */
    fun getPostfix(context: Context, path: String, default: String): String {
        val mimeType = if (isContent(path)) context.contentResolver.getType(Uri.parse(path)) else mimeTypeOf(path)
        return mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: default
    }

    fun getMediaUri(id: Long, mimeType: String?): String {
        val contentUri = when {
            isVideo(mimeType) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            isAudio(mimeType) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            isImage(mimeType) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        return ContentUris.withAppendedId(contentUri, id).toString()
    }

    fun getUriForId(id: Long, mimeType: String?) = getMediaUri(id, mimeType)

    fun isLongImage(width: Int, height: Int) = width > 0 && height > width * LONG_IMAGE_RATIO

    fun isLongImg(width: Int, height: Int) = isLongImage(width, height)

    /** Long images are shown from their top, cropped to the frame. */
    fun shouldCenterCrop(width: Int, height: Int) = isLongImage(width, height)

    /** The file path behind a MediaStore uri; null when the resolver gives none. */
    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Width, height, orientation and duration of a file: count is the width, level the height, state
     * the orientation in degrees and size the duration in ms.
     */
    fun readMediaInfo(context: Context, mimeType: String?, path: String): TrackRecord {
        val info = TrackRecord()
        try {
            if (isVideo(mimeType) || isAudio(mimeType)) {
                val retriever = MediaMetadataRetriever()
                try {
                    if (isContent(path)) retriever.setDataSource(context, Uri.parse(path)) else retriever.setDataSource(path)
                    fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
                    info.size = read(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    info.count = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
                    info.level = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
                    info.state = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
                } finally {
                    retriever.release()
                }
            } else {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                if (isContent(path)) {
                    context.contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it, null, options) }
                } else {
                    BitmapFactory.decodeFile(path, options)
                }
                info.count = options.outWidth
                info.level = options.outHeight
                val exif = if (isContent(path)) {
                    context.contentResolver.openInputStream(Uri.parse(path))?.use { ExifInterface(it) }
                } else {
                    ExifInterface(path)
                }
                info.state = when (exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return info
    }

    /** A LocalMedia for a file that the camera wrote. */
    fun buildMediaFromFile(context: Context, path: String): LocalMedia {
        val file = File(path)
        val mimeType = mimeTypeOf(path)
        val info = readMediaInfo(context, mimeType, path)
        return LocalMedia(
            id = System.currentTimeMillis(),
            displayName = file.name,
            bucketDisplayName = file.parentFile?.name,
            path = path,
            absolutePath = path,
            mimeType = mimeType,
            width = info.count,
            height = info.level,
            orientation = info.state,
            duration = info.size,
            size = file.length(),
            dateAdded = file.lastModified(),
        )
    }

    /** A LocalMedia for a content uri that the camera wrote, from its MediaStore row. */
    fun buildMediaFromContent(context: Context, path: String): LocalMedia {
        val media = buildMediaFromFile(context, getRealPath(context, Uri.parse(path)) ?: path)
        media.path = path
        media.id = ContentUris.parseId(Uri.parse(path))
        return media
    }

    /** The id of the newest MediaStore image in the folder parentPath; -1 when there is none. */
    fun findLastMediaId(context: Context, parentPath: String): Long {
        return try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.MediaColumns._ID),
                MediaStore.MediaColumns.DATA + " like ?",
                arrayOf("$parentPath%"),
                MediaStore.MediaColumns._ID + " DESC"
            )?.use { if (it.moveToFirst()) it.getLong(0) else -1L } ?: -1L
        } catch (e: Exception) {
            -1L
        }
    }

    /** Removes the MediaStore image row with the id. */
    fun removeMedia(context: Context, id: Long) {
        try {
            context.contentResolver.delete(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
