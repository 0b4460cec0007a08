/*
 * Opens the capture screen in live-photo mode and reports a result only when it returns both an
 * image and a video URI. Content-scheme images are copied to a cache file in a GlobalScope
 * coroutine before the record is built, so that callback comes later on a background thread. Other
 * schemes use the URI paths directly and call back at once. Each record is flagged as a live photo
 * and carries the image's pixel size.
 */
package com.brimeto.common.camera.wrrapper

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.simplemobiletools.camera.activities.CameraCaptureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AlbumFileFactory
import unnamed.CameraOpenAction
import unnamed.ImageCacheHelper

public class LivePhotoCameraWrapper(context: Context?) : unnamed.CameraOpenAction(context) {
    override fun openCamera() {
        // context!! throws if the wrapper was built with a null context.
        CameraCaptureActivity.startLivePhotoCapture(context!!) { imageUri, videoUri ->
            dispatchCapture(imageUri, videoUri)
        }
    }

    private fun dispatchCapture(imageUri: Uri?, videoUri: Uri?) {
        // A result missing either URI is dropped with no callback.
        if (imageUri != null && videoUri != null) {
            if (imageUri.scheme == ContentResolver.SCHEME_CONTENT) {
                readContentUri(imageUri, videoUri)
            } else {
                addLivePhotoFromPath(imageUri.path, videoUri.path)
            }
        }
    }

    /**
     * Reads only the header bounds, so a 1920x1080 image gives Pair(1920, 1080); it returns (0, 0)
     * only if decoding throws.
     */
    private fun readImageSize(filePath: String): Pair<Int, Int> {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            Pair(options.outWidth, options.outHeight)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Pair(0, 0)
        }
    }


    /**
     * If createImageFile throws, the outer catch logs it and nothing is reported.
     */
    private fun readContentUri(imageUri: Uri, videoUri: Uri) {
        try {
            val cacheFile = ImageCacheHelper.createImageFile()

            // This runs on Dispatchers.Default, so the callback fires off the main thread after
            // this method returns. A failed copy is caught inside the coroutine, not by the
            // surrounding try.
            GlobalScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        ImageCacheHelper.copyUriToFile(imageUri, cacheFile)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return@launch
                }
                // The record's main path is the cache copy; setOriginalUri keeps the content URI
                // it came from.
                val albumFile = AlbumFileFactory().createAlbumFile(cacheFile.absolutePath)
                albumFile.setOriginalUri(imageUri.toString())
                albumFile.setVideoPath(videoUri.path)
                albumFile.setLivePhoto(true)
                val pair = readImageSize(cacheFile.absolutePath)
                albumFile.setWidth(pair.first)
                albumFile.setHeight(pair.second)
                callback?.onAction(albumFile)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun addLivePhotoFromPath(filePath: String?, videoFilePath: String?) {
        // A null image path ends here without a callback, but a null video path is still accepted.
        if (filePath == null) return
        val albumFile = AlbumFileFactory().createAlbumFile(filePath)
        albumFile.setVideoPath(videoFilePath)
        albumFile.setLivePhoto(true)
        val pair = readImageSize(filePath)
        albumFile.setWidth(pair.first)
        albumFile.setHeight(pair.second)
        callback?.onAction(albumFile)
    }

}
