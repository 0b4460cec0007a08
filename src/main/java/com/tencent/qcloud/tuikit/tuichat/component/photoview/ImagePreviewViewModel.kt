/*
 * Saves a previewed image into the device album without blocking the caller. saveImage starts a
 * coroutine in viewModelScope, runs saveImageToAlbum on Dispatchers.IO, then hands the Boolean
 * result to onResult. saveImageToAlbum turns the Uri into a file path and rejects a blank path or
 * a missing or zero-length file. It then passes the file to the download view model's saveMedia. A
 * null result or any thrown exception is reported as false.
 */
package com.tencent.qcloud.tuikit.tuichat.component.photoview

import android.net.Uri
import android.util.Log
import com.tencent.qcloud.tuicore.util.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DownloadViewModelProvider
import com.brimeto.android.util.FilePathUtils
import unnamed.ViewModelBase
import androidx.lifecycle.viewModelScope

class ImagePreviewViewModel : ViewModelBase() {
    companion object {
        private const val TAG = "ImagePreviewViewModel"
    }

    /**
     * 保存图片到相册
     *
     * @param imageUri 图片 Uri
     */
    private fun saveImageToAlbum(imageUri: Uri?): Boolean {
        imageUri ?: return false
        try {
            val imagePath = FileUtil.getPathFromUri(imageUri)
            if (imagePath.isNullOrBlank()) {
                Log.e(TAG, "saveImageToAlbum failed, resolved path is empty. uri=$imageUri")
                return false
            }
            val imageFile = File(imagePath)
            if (!imageFile.exists() || imageFile.length() <= 0L) {
                Log.e(TAG, "saveImageToAlbum failed, resolved file invalid. path=$imagePath")
                return false
            }

            val fileName = FilePathUtils.getFileName(imagePath).ifBlank { imageFile.name }
            // Success only means saveMedia returned a non-null value; a null return reports false,
            // the same as the earlier checks.
            return DownloadViewModelProvider.getDownloadViewModel().saveMedia(
                source = imageFile,
                fileName = fileName,
                mimeType = "image/*"
            ) != null
        } catch (e: Exception) {
            Log.e(TAG, "saveImageToAlbum failed.", e)
            return false
        }
    }

    fun saveImage(imageUri: Uri?, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                saveImageToAlbum(imageUri)
            }
            // This runs after withContext returns, so it is back on viewModelScope's dispatcher
            // (the main thread) and not on IO. If the ViewModel is cleared first, the coroutine is
            // cancelled and onResult may never be called.
            onResult(saved)
        }
    }

}
