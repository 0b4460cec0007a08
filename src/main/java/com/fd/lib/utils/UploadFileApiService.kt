/*
 * Declares the same media upload path twice with identical headers. uploadMedia returns a Resource
 * wrapper, while uploadPic returns a Retrofit Call that the caller executes itself.
 */
package com.fd.lib.utils

import com.brimeto.android.di.service.client.api.ImgUploadResult
import retrofit2.Call
import unnamed.BaseResponse
import retrofit2.http.Headers
import unnamed.MediaUploadRequest
import unnamed.ParameterAnnotation
import unnamed.ParameterMarker
import unnamed.Resource
import unnamed.RetrofitService
import unnamed.Summary

@RetrofitService(key = "MEDIA_SERVICE")
interface UploadFileApiService {

    @Summary("media/upload/v2")
    @Headers("escape_sign:true", "use_system_ua:true")
    fun uploadMedia(@ParameterAnnotation @ParameterMarker uploadFile: @JvmSuppressWildcards MediaUploadRequest): Resource<ImgUploadResult>


    /**
     * Returning a Call lets callers read the built request and its tags before awaiting the
     * response body.
     */
    @Summary("media/upload/v2")
    @Headers("escape_sign:true", "use_system_ua:true")
    fun uploadPic(@ParameterAnnotation @ParameterMarker uploadFile: @JvmSuppressWildcards MediaUploadRequest): Call<BaseResponse<ImgUploadResult>>

}
