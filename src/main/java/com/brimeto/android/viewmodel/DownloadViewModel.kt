/*
 * Saves media into the device's shared storage from a view model. downloadVideo derives a file
 * name from the URL, hands the download to VideoDownloader on the view model's coroutine scope,
 * and reports the outcome by toast and optional callbacks. saveMedia copies a local file into the
 * public Pictures, Movies or Downloads area chosen by MIME type. On Android 10 (Q) and later it
 * goes through MediaStore; below that it writes the file directly and then runs a media scan.
 */
package com.brimeto.android.viewmodel

import android.app.Application
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import unnamed.fileNameFromUrl
import com.fd.lib.common.CommonResources
import com.brimeto.android.player.VideoDownloader
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    private val application: Application = getApplication()

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared, and the
     * returned Job lets the caller cancel or join it. Each optional callback runs after its toast.
     */
    fun downloadVideo(url: String, onSuccessCallBack: (() -> Unit)? = null,onFailCallback: (() -> Unit)? = null): Job = viewModelScope.launch {
        val fileName = fileNameFromUrl(url)
        val ret = VideoDownloader.saveVideoToGallery(application, url, fileName)
        if (ret.isSuccess) {
            Toaster.show(application.getString(CommonResources.string.note_video_saved))
            onSuccessCallBack?.invoke()
        }else{
            Toaster.show(application.getString(CommonResources.string.note_video_save_failed))
            onFailCallback?.invoke()
        }
    }

    /**
     * Copies synchronously on the calling thread and lets errors from reading the source reach the
     * caller. For example "image/png" lands in the Images collection under Pictures, while
     * "application/pdf" falls through to Downloads.
     */
    fun saveMedia(source: File, fileName: String, mimeType: String): Uri? {
        val resolver = application.contentResolver
        val isImage = mimeType.startsWith("image/")
        val isVideo = mimeType.startsWith("video/")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = if (isImage) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else if (isVideo) {
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Downloads.EXTERNAL_CONTENT_URI
            }
            // The entry stays pending until the content has been copied
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    when {
                        isImage -> Environment.DIRECTORY_PICTURES
                        isVideo -> Environment.DIRECTORY_MOVIES
                        else -> Environment.DIRECTORY_DOWNLOADS
                    }
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            // insert may return null, in which case nothing is written and the method returns
            // null.
            val uri = resolver.insert(collection, contentValues)
            // If no output stream can be opened the copy is skipped, but the pending flag is still
            // cleared below.
            uri?.let { u ->
                resolver.openOutputStream(u)?.use { out ->
                    FileInputStream(source).use { input -> input.copyTo(out) }
                }
                // Cleared so the update changes only IS_PENDING instead of rewriting name, type
                // and path.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(u, contentValues, null, null)
            }
            return uri
        } else {
            val dir = when {
                isImage -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                isVideo -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                else -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }
            if (!dir.exists())
                dir.mkdirs()
            val outFile = File(dir, fileName)
            // FileOutputStream truncates, so an existing file with this name is overwritten.
            FileOutputStream(outFile).use { out -> FileInputStream(source).use { input -> input.copyTo(out) } }
            // Passing a null callback means the method returns without waiting for the scan to
            // finish.
            MediaScannerConnection.scanFile(application, arrayOf(outFile.absolutePath), arrayOf(mimeType), null)
            // Returns a file Uri here, whereas the Q branch returns the MediaStore content Uri.
            return Uri.fromFile(outFile)
        }
    }
}
