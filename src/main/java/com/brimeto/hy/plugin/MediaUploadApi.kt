/*
 * Describes one upload call under the MEDIA_SERVICE key, labeled media/upload/v2 and sent with the
 * escape_sign and use_system_ua header entries set to true; it takes a MediaUploadRequest and
 * yields a Resource of ImgUploadResult.
 */
package com.brimeto.hy.plugin

import com.brimeto.android.di.service.client.api.ImgUploadResult
import unnamed.MediaUploadRequest
import unnamed.ParameterAnnotation
import unnamed.ParameterMarker2
import unnamed.RequestHeaders
import unnamed.RetrofitService
import unnamed.Resource
import unnamed.Summary

@RetrofitService(
    key = "MEDIA_SERVICE"
)
interface MediaUploadApi {

    @Summary("""media/upload/v2""")
    @RequestHeaders(
        "escape_sign:true", "use_system_ua:true"
    )
    fun uploadRefundPic(
        @ParameterMarker2
        @ParameterAnnotation
        uploadFile: MediaUploadRequest
    ): Resource<ImgUploadResult>
}
