package com.brimeto.android.util

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Paths for files the app saves for the user: the public pictures folder when storage access was
 * granted, else the app's own external (or internal) files folder.
 */
object FilePathUtils {

    private const val SAVE_DIR = "Brimeto"

    /** The last path segment of [path], or "" for a null or blank path. */
    @JvmStatic
    fun getFileName(path: String?): String {
        if (path.isNullOrBlank()) return ""
        val trimmed = path.trimEnd('/')
        val slash = trimmed.lastIndexOf('/')
        return if (slash >= 0) trimmed.substring(slash + 1) else trimmed
    }

    /** True when the shared external storage is mounted and writable. */
    @JvmStatic
    fun isExternalStorageReady(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * Where to save [fileName]: under the public pictures folder when [granted] and storage is
     * ready, else under the app's private files folder. The parent folder is created.
     */
    @JvmStatic
    fun getSavePath(context: Context, granted: Boolean, fileName: String): String {
        val dir = if (granted && isExternalStorageReady()) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SAVE_DIR)
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        }
        if (!dir.exists()) dir.mkdirs()
        return File(dir, fileName).absolutePath
    }

    /** The save path for an image; the same folders as [getSavePath]. */
    @JvmStatic
    fun getImageSavePath(context: Context, granted: Boolean, fileName: String): String =
        getSavePath(context, granted, fileName)
}
