package com.brimeto.android.ui.comment.ui

import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.common.camera.AlbumFile
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DefaultUploadMedia
import unnamed.ImageCompressor
import unnamed.Resource

/**
 * Uploads the image described by [albumFile] and emits the upload response
 * wrapped in a [Resource]. [compressor] compresses the file before uploading
 * and [model] is used both for the network client and for caching the
 * uploaded URL keyed by the local path.
 */
internal suspend fun FlowCollector<Resource<ImgUploadResult>>.uploadImage(
    albumFile: AlbumFile,
    compressor: ImageCompressor,
    model: WriteSkuCommentViewModel
) {
    // The local path is the key under which the uploaded url is cached.
    val key = albumFile.path
    val compressed = compressor.compressToCache(File(key))
    val response = model.mediaUploadApi.uploadPic(
        DefaultUploadMedia(
            "item",
            "YOUR_UPLOAD_APP_KEY",
            compressed,
            scene = MediaUploadScene.REVIEW
        )
    ).awaitDefaultResource()
    // Only a non-blank url is cached; a null or blank one leaves the cache unchanged.
    response.data?.absoluteUrl?.takeIf { it.isNotBlank() }?.let {
        model.uploadedUrls[key] = it
    }
    // The response is emitted even when it holds no url, so the collector decides whether the
    // upload failed.
    emit(response)
}
