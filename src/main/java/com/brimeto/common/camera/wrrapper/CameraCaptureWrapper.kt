/*
 * Opens the camera capture screen and turns what it returns into album file records, which it
 * hands to the inherited callback. dispatchCapture sorts each result by which URIs are present:
 * both make a live photo, an image alone makes a photo, and a video alone makes a video.
 * Content-scheme images are first copied to a cache file in a GlobalScope coroutine, so their
 * callback comes later and off the calling thread. File paths are handled at once on the caller's
 * thread.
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

public class CameraCaptureWrapper(context: Context?) : unnamed.CameraOpenAction(context) {
    override fun openCamera() {
        // context!! throws a NullPointerException if the wrapper was built with a null context;
        // the lambda receives nullable URIs.
        CameraCaptureActivity.startCameraCapture(context!!) { imageUri, videoUri ->
            dispatchCapture(imageUri, videoUri)
        }
    }

    /**
     * If both URIs are null, nothing is reported and the callback is never called.
     */
    private fun dispatchCapture(imageUri: Uri?, videoUri: Uri?) {
        if (imageUri != null) {
            if (videoUri != null) {
                handleImageAndVideo(imageUri, videoUri)
            } else {
                handleImage(imageUri)
            }
        } else {
            if (videoUri != null) {
                handleVideo(videoUri)
            }
        }
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header, so no pixel memory is allocated; a
     * 4000x3000 JPEG gives Pair(4000, 3000). (0, 0) comes only from a thrown exception, while a
     * file BitmapFactory cannot decode reports -1 for both.
     */
    fun readImageSize(filePath: String): Pair<Int, Int> {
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
     * A content URI cannot be read as a file path, so it goes through the cache copy; any other
     * scheme is treated as a local path.
     */
    fun handleImageAndVideo(imageUri: Uri, videoUri: Uri) {
        if (imageUri.scheme == ContentResolver.SCHEME_CONTENT) {
            readContentUri(imageUri, videoUri)
        } else {
            addVideoFromPath(imageUri.path, videoUri.path)
        }
    }

    /**
     * Builds a live-photo record synchronously. A null image path drops the capture without a
     * callback, while a null video path is still passed to setVideoPath.
     */
    fun addVideoFromPath(filePath: String?, videoFilePath: String?) {
        if (filePath == null) return
        val albumFile = AlbumFileFactory().createAlbumFile(filePath)
        albumFile.setVideoPath(videoFilePath)
        albumFile.setLivePhoto(true)
        val pair = readImageSize(filePath)
        albumFile.setWidth(pair.first)
        albumFile.setHeight(pair.second)
        callback?.onAction(albumFile)
    }

    fun addPhotoFromPath(filePath: String?) {
        if (filePath == null) return
        val albumFile = AlbumFileFactory().createAlbumFile(filePath)
        albumFile.setLivePhoto(false)
        val pair = readImageSize(filePath)
        albumFile.setWidth(pair.first)
        albumFile.setHeight(pair.second)
        callback?.onAction(albumFile)
    }

    fun handleImage(imageUri: Uri) {
        if (imageUri.scheme == ContentResolver.SCHEME_CONTENT) {
            readContentUriPhoto(imageUri)
        } else {
            addPhotoFromPath(imageUri.path)
        }
    }

    fun handleVideo(videoUri: Uri) {
        // The return inside the inline run block exits handleVideo itself, so a URI with no path
        // reports nothing.
        val path = videoUri.path.run {
            this ?: return
        }
        val albumFile = AlbumFileFactory().createAlbumFile(path)
        albumFile.setMediaType(1)
        albumFile.setLivePhoto(false)
        callback?.onAction(albumFile)
    }

    fun readContentUri(imageUri: Uri, videoUri: Uri) {
        try {
            // The cache file is created on the calling thread; if that throws, the outer catch
            // logs it and no coroutine starts.
            val cacheFile = ImageCacheHelper.createImageFile()

            // This runs on Dispatchers.Default, so the callback fires off the main thread after
            // this method has returned. The surrounding try covers only file creation and the
            // launch, so a failed copy is caught inside the coroutine.
            GlobalScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        ImageCacheHelper.copyUriToFile(imageUri, cacheFile)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return@launch
                }
                // The record points at the cache copy, so the content URI it came from is kept
                // through setOriginalUri.
                val albumFile = AlbumFileFactory().createAlbumFile(cacheFile.absolutePath)
                albumFile.setOriginalUri(imageUri.toString())
                albumFile.setVideoPath(videoUri.path)
                albumFile.setLivePhoto(true)
                // The size is read after the copy has finished, because withContext suspends until
                // the IO work completes.
                val pair = readImageSize(cacheFile.absolutePath)
                albumFile.setWidth(pair.first)
                albumFile.setHeight(pair.second)
                callback?.onAction(albumFile)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Photo-only form of readContentUri: the same cache copy and threading, but no video path and
     * the live-photo flag false; a failed copy likewise reports nothing.
     */
    fun readContentUriPhoto(imageUri: Uri) {
        try {
            val cacheFile = ImageCacheHelper.createImageFile()

            GlobalScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        ImageCacheHelper.copyUriToFile(imageUri, cacheFile)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return@launch
                }
                val albumFile = AlbumFileFactory().createAlbumFile(cacheFile.absolutePath)
                albumFile.setOriginalUri(imageUri.toString())
                albumFile.setLivePhoto(false)
                val pair = readImageSize(cacheFile.absolutePath)
                albumFile.setWidth(pair.first)
                albumFile.setHeight(pair.second)
                callback?.onAction(albumFile)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
