/*
 * Wraps one picked album file into a cold flow that compresses and uploads it when collected.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.common.camera.AlbumFile
import kotlinx.coroutines.flow.Flow
import unnamed.ImageCompressor
import unnamed.Resource

internal class CompressAndUploadLambda (
    private val compressor: ImageCompressor,
    private val viewModel: FeedBackSubmitViewModel,
) {
    suspend operator fun invoke(
        albumFile: AlbumFile,
    ): Flow<Resource<ImgUploadResult?>> {
        // Builds a new UploadPicFlow per call, so each call, and each collection, repeats
        // compression and upload.
        return UploadPicFlow(albumFile, compressor, viewModel).create()
    }
}
