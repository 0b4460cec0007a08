/*
 * Turns a picked album photo into an uploaded image url for the feedback form. Compression runs on
 * the IO dispatcher, then the upload is awaited as a resource.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.net.MediaUploadApi
import com.brimeto.common.camera.AlbumFile
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DefaultUploadMedia
import unnamed.ImageCompressor

/** Compresses a picked photo, uploads it to the feedback bucket and gives its url; a failed upload throws. */
internal suspend fun ImageCompressor.uploadPhoto(photo: AlbumFile, api: MediaUploadApi): String {
    // Only the compression is moved to the IO dispatcher.
    val compressed = withContext(Dispatchers.IO) { compressToCache(File(photo.path)) }
    val resource = api.uploadPic(
        DefaultUploadMedia(appName = "cscrm", secretKey = "YOUR_UPLOAD_CREDENTIAL", uploadFile = compressed)
    ).awaitDefaultResource()
    // A null, empty or blank url counts as a failure. The IOException carries the server's
    // message, or "upload failed" when there is none.
    return resource.data?.absoluteUrl?.takeIf { it.isNotBlank() }
        ?: throw IOException(resource.message ?: "upload failed")
}
