/*
 * Builds a cold flow that compresses and uploads one album image each time it is collected.
 */
package com.brimeto.android.ui.comment.ui

import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.common.camera.AlbumFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ImageCompressor
import unnamed.Resource

private fun submitImage(
    albumFile: AlbumFile,
    compressor: ImageCompressor,
    model: WriteSkuCommentViewModel
): Flow<Resource<ImgUploadResult>> = flow {
    // uploadImage emits into this flow's collector, which is its receiver.
    uploadImage(albumFile, compressor, model)
}
