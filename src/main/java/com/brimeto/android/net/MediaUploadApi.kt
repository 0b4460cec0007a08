/*
 * Declares a Retrofit service that POSTs a MediaUploadRequest to media/upload/v2 and yields an
 * ImgUploadResult. Both methods hit the same path with the same two headers and differ only in
 * their return wrapper, HttpCall of BaseResponse or Resource.
 */
package com.brimeto.android.net

import com.brimeto.android.di.service.client.api.ImgUploadResult
import unnamed.BaseResponse
import retrofit2.http.Headers
import unnamed.HttpCall
import unnamed.MediaUploadRequest
import retrofit2.http.POST
import unnamed.ParameterAnnotation
import unnamed.ParameterMarker
import unnamed.RetrofitService
import unnamed.Resource

/**
 * Registered under the MEDIA_SERVICE key; the relative path resolves against that service's base
 * URL.
 */
@RetrofitService(key = "MEDIA_SERVICE")
interface MediaUploadApi {
    /**
     * @param uploadFile 文件体
     */
    @POST("media/upload/v2")
    @Headers("escape_sign:true", "use_system_ua:true")
    fun uploadPic(@ParameterAnnotation @ParameterMarker uploadFile: MediaUploadRequest): HttpCall<BaseResponse<ImgUploadResult?>>

    /**
     * 售后上传图片专用接口
     */
    @POST("media/upload/v2")
    @Headers("escape_sign:true", "use_system_ua:true")
    fun uploadRefundPic(@ParameterAnnotation @ParameterMarker uploadFile: MediaUploadRequest): Resource<ImgUploadResult?>
}
