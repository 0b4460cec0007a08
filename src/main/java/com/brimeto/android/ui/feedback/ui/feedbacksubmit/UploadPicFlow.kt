/*
 * Compresses a picked image and uploads it as a cold flow that emits one Resource per collection.
 * The API result is awaited before emitting. A non-blank remote URL is first stored in the view
 * model's uploadedUrls under the local path. Compression or upload exceptions propagate to the
 * collector instead of being emitted.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.common.camera.AlbumFile
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.DefaultUploadMedia
import unnamed.ImageCompressor
import unnamed.Resource

internal class UploadPicFlow (
    private val albumFile: AlbumFile,
    private val compressor: ImageCompressor,
    private val viewModel: FeedBackSubmitViewModel,
) {
    fun create(): Flow<Resource<ImgUploadResult?>> = flow {
        // The original local path, not the compressed file's path, is the cache key.
        val localPath = albumFile.getPath()

        // 压缩
        val compressed = compressor.compressToCache(File(localPath))

        // 上传
        val resource = viewModel.mediaUploadApiInstance
            .uploadPic(
                DefaultUploadMedia(
                    appName = "cscrm",
                    secretKey = "YOUR_UPLOAD_CREDENTIAL",
                    uploadFile = compressed,
                )
            )
            .awaitDefaultResource()
        // 把本地路径对应的远程 URL 写入 ViewModel 缓存。
        resource.data?.absoluteUrl?.takeIf { it.isNotBlank() }?.let { url ->
            viewModel.uploadedUrls[localPath] = url
        }
        // Emitted even when no URL came back, so downstream must check data itself.
        emit(resource)
    }
}
