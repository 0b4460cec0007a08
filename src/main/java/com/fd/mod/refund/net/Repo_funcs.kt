/*
 * Provides the refund module's network entry points. getRefundApi returns the RefundApi instance
 * from ServiceProvider. uploadPicRemote compresses a picked album image, takes the file extension
 * from the original name, and sends both to MediaUploadApi as a DefaultUploadMedia. All of this
 * runs on the IO dispatcher.
 */
package com.fd.mod.refund.net

import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.common.camera.AlbumFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import unnamed.DefaultUploadMedia
import unnamed.ImageCompressor
import unnamed.Resource
import unnamed.getAppContext

fun getRefundApi(): RefundApi {
    return ServiceProvider.getService(RefundApi::class.java)
}

/**
 * Both compression and the upload call run inside withContext(Dispatchers.IO), and the Resource
 * from the upload becomes the function's result.
 */
suspend fun uploadPicRemote(albumFile: AlbumFile): Resource<ImgUploadResult> = withContext(Dispatchers.IO) {
    val file = File(albumFile.path)
    val compressedFile = ImageCompressor(getAppContext()).compressToCache(file)
    // The extension comes from the original file name, not the compressed file, e.g. "a.b.png"
    // gives "png", "photo" gives "jpeg", and "photo." gives an empty string.
    val fileExt = file.name.let {
        if (it.contains(".")) it.substringAfterLast(".") else "jpeg"
    }
    val uploadFile = DefaultUploadMedia(
        "trade",
        "YOUR_MEDIA_UPLOAD_KEY",
        compressedFile,
        fileExt,
        scene = MediaUploadScene.IMAGES_DMC
    )

    ServiceProvider.getService(MediaUploadApi::class.java).uploadRefundPic(uploadFile)
}
