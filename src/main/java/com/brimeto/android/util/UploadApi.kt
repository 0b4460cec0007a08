/*
 * Declares the media upload call on the MEDIA_SERVICE service: a MediaUploadRequest is sent to
 * media/upload/v2 with fixed header flags and yields an HttpCall carrying a BaseResponse of
 * ImgUploadResult.
 */
package com.brimeto.android.util

import com.brimeto.android.di.service.client.api.ImgUploadResult
import unnamed.BaseResponse
import unnamed.HeaderConfig
import unnamed.HttpCall
import unnamed.MediaUploadRequest
import unnamed.ParameterAnnotation
import unnamed.ParameterMarker2
import unnamed.ResponseWrapped
import unnamed.RetrofitService
import unnamed.Summary

@RetrofitService(key = "MEDIA_SERVICE")
interface UploadApi {
    @Summary("media/upload/v2")
    @HeaderConfig(["escape_sign:true","use_system_ua:true"])
    @ResponseWrapped
    fun uploadPic(@ParameterMarker2 @ParameterAnnotation uploadFile: MediaUploadRequest): HttpCall<BaseResponse<ImgUploadResult>>
}
