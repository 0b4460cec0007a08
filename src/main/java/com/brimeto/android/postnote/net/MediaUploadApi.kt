package com.brimeto.android.postnote.net

import com.brimeto.android.di.service.client.api.ImgUploadResult
import retrofit2.http.Body
import retrofit2.http.Headers
import unnamed.MediaUploadRequest
import retrofit2.http.POST
import unnamed.Resource
import unnamed.RetrofitService
import unnamed.Suspend

/**
 * 媒体文件上传 API 接口
 */
@RetrofitService(key = "MEDIA_SERVICE")
interface MediaUploadApi {

    /**
     * 上传媒体文件（图片或视频）
     * @param uploadFile 上传请求数据
     * @return 上传结果
     */
    @POST("media/upload/v2")
    @Headers("escape_sign:true", "use_system_ua:true")
    fun uploadMedia(@Suspend @Body uploadFile: MediaUploadRequest): Resource<ImgUploadResult>
}
