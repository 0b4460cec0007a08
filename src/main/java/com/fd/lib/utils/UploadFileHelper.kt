/*
 * Wraps a local file path into a DefaultUploadMedia with a fixed app name, key and scene, then
 * sends it through UploadFileApiService on the IO dispatcher. uploadMedia passes the service's
 * Resource back unchanged. uploadPic awaits the raw Call itself and packs the request's
 * RawStatData tag together with either the response or the error into an UploadPicResult, so it
 * does not throw for upload failures.
 */
package com.fd.lib.utils

import com.drabebex.android.base.netclient.exception.ApiError
import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.api.ImgUploadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import unnamed.DefaultUploadMedia
import unnamed.RawStatData
import unnamed.Resource
import unnamed.UploadPicResult
import java.io.File

object UploadFileHelper {
    suspend fun uploadMedia(path: String): Resource<ImgUploadResult> {
        return withContext(Dispatchers.IO) {
            // File(path) does not touch the disk, so the file's existence is not checked here.
            val file = File(path)
            // Takes the text after the last dot in the file name: "a/b.png" gives "png",
            // "dir.v2/photo" gives "jpg". With no dot it is "jpg".
            val suffix = if (file.name.contains(".")) {
                file.name.substringAfterLast(".")
            } else {
                "jpg"
            }
            val uploadFile = DefaultUploadMedia(
                appName = "trade",
                secretKey = "YOUR_MEDIA_UPLOAD_SIGN",
                uploadFile = file,
                suffix = suffix,
                scene = MediaUploadScene.IMAGES_DMC
            )

            // The Resource is returned as the service gives it, with no awaiting or error mapping
            // in this method.
            return@withContext ServiceProvider.getService(UploadFileApiService::class.java)
                .uploadMedia(uploadFile)
        }
    }

    suspend fun uploadPic(path: String): UploadPicResult {
        return withContext(Dispatchers.IO) {
            val file = File(path)
            // Same suffix rule as in uploadMedia, for example "shot.jpeg" gives "jpeg".
            val suffix = if (file.name.contains(".")) {
                file.name.substringAfterLast(".")
            } else {
                "jpg"
            }
            val uploadFile = DefaultUploadMedia(
                appName = "trade",
                secretKey = "YOUR_MEDIA_UPLOAD_SIGN",
                uploadFile = file,
                suffix = suffix,
                scene = MediaUploadScene.IMAGES_DMC
            )
            val call = ServiceProvider.getService(UploadFileApiService::class.java)
                .uploadPic(uploadFile)
            // The tag is read from the built request before awaiting, and it is null when no
            // RawStatData tag was attached.
            val rawStatData: RawStatData? = call.request().tag(RawStatData::class.java)
            try {
                // On success the error slot is null, and in the catch below the response slot is
                // null.
                return@withContext UploadPicResult(rawStatData, call.await(), null)
            } catch (e: Throwable) {
                return@withContext UploadPicResult(
                    rawStatData,
                    null,
                    if (e is ApiError) {
                        e.rawError
                    } else {
                        e
                    }
                )
            }
        }
    }
}
