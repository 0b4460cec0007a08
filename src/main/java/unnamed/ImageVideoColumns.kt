/*
 * Collects column lists and selection fragments for MediaStore queries of images and videos. The
 * projections choose the columns a cursor returns, and the COLUMN_ constants name Files-table
 * columns to read or filter on. Each FILTER_NO_ string starts with " AND (", so it is appended
 * after an existing selection; for example, base + FILTER_NO_GIF + FILTER_NO_HEIC keeps only rows
 * that are neither type.
 */
package unnamed

import android.provider.MediaStore

object ImageVideoColumns {

    /**
     * Twelve image columns with _ID first, so each row also carries duration, bucket and
     * orientation data.
     */
    val IMAGE_PROJECTION =
        arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DURATION,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.ImageColumns.ORIENTATION
        )

    /**
     * Has no _ID, width, height, bucket or date columns, so video cursors built from it lack those
     * fields.
     */
    val VIDEO_PROJECTION =
        arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DISPLAY_NAME
        )

    const val COLUMN_DURATION = MediaStore.Files.FileColumns.DURATION
    const val COLUMN_BUCKET_DISPLAY_NAME = MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME

    const val COLUMN_BUCKET_ID = MediaStore.Files.FileColumns.BUCKET_ID
    const val COLUMN_ORIENTATION = MediaStore.Files.FileColumns.ORIENTATION

    // Selection filter that excludes gif images.
    const val FILTER_NO_GIF = " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + "!='image/gif'" + ")"

    // Selection filter that excludes webp images.
    const val FILTER_NO_WEBP = " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + "!='image/webp'" + ")"

    // Selection filter that excludes bmp images.
    const val FILTER_NO_BMP = " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + "!='image/bmp'" + ")"

    // Selection filter that excludes x-ms-bmp images.
    const val FILTER_NO_MS_BMP = " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + "!='image/x-ms-bmp'" + ")"

    // Selection filter that excludes wbmp images.
    const val FILTER_NO_WBMP = " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + "!='image/vnd.wap.wbmp'" + ")"

    // Selection filter that excludes heic images.
    const val FILTER_NO_HEIC = " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + "!='image/heic'" + ")"

    /**
     * Column that tells image rows from video rows in a Files-table query.
     */
    const val COLUMN_MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE
}
