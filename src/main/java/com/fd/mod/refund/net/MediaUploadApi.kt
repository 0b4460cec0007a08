/*
 * Declares the media-service upload call, which posts a MediaUploadRequest to "media/upload/v2"
 * with two extra request headers and returns the upload result wrapped in Resource.
 */
package com.fd.mod.refund.net

import com.brimeto.android.di.service.client.api.ImgUploadResult
import unnamed.MediaUploadRequest
import unnamed.ParameterAnnotation
import unnamed.ParameterMarker
import unnamed.RequestHeaders
import unnamed.Resource
import unnamed.RetrofitService
import unnamed.Summary

@RetrofitService(key = "MEDIA_SERVICE")
interface MediaUploadApi {

    @Summary("media/upload/v2")
    @RequestHeaders("escape_sign:true", "use_system_ua:true")
    fun uploadRefundPic(
            @ParameterAnnotation @ParameterMarker uploadFile: MediaUploadRequest
    ): Resource<ImgUploadResult>
}
