/*
 * Creates empty image or video rows in MediaStore and returns their content Uri, or null when the
 * resolver refuses the insert; the caller then writes the file bytes through that Uri. Both
 * methods follow the same steps: set the name and mime type, add date and folder columns on newer
 * releases, then pick the external or internal collection by storage state.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/**
 * 使用 MediaStore 添加文件
 */
object MediaStoreInserter {

    /**
     * 向 MediaStore 中添加图片文件的方法
     *
     * @param context 上下文
     * @param fileName 文件名
     *
     * @return Uri?
     */
    fun insertImage(context: Context, fileName: String): Uri? {
        val values = ContentValues(3)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        // RELATIVE_PATH exists only from Android Q on, so on older releases the row carries just
        // the name and mime type and no target folder is set.
        if (isAndroidQOrLater()) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
        }

        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            context.contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * 向 MediaStore 中添加视频文件的方法
     *
     * @param context 上下文
     * @param fileName 文件名
     *
     * @return Uri?
     */
    fun insertVideo(context: Context, fileName: String): Uri? {
        val values = ContentValues(3)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        if (isAndroidQOrLater()) {
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        }

        // Same volume choice as insertImage: the external collection when storage is mounted,
        // otherwise the internal one.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            context.contentResolver.insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, values)
        }
    }

}
