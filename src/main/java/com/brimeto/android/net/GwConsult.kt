/*
 * Declares two feedback endpoints whose paths join servicePath, a method name and version, so
 * changing either constant moves both routes.
 */
package com.brimeto.android.net

import com.brimeto.android.model.feedback.FeedBackSubmitRenderInfo
import com.brimeto.android.model.feedback.SubmitFeedBackParam
import unnamed.BaseResponse
import unnamed.HttpCall
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.GetRequest

interface GwConsult {
    companion object {
        const val servicePath = "gw/dwp.cscrm"
        const val version = "1"
    }

    /**
     * The parameter object travels as the Retrofit request body, and the response data is typed
     * only as Any.
     */
    @POST("$servicePath.customerFeedbackSubmit/$version")
    fun submitFeedBack(
        @Body feedbackParam: SubmitFeedBackParam
    ): HttpCall<BaseResponse<Any>>

    /**
     * businessType=2 is fixed in the path, so callers cannot choose another value.
     */
    @GetRequest("$servicePath.customerFeedbackGet/$version?businessType=2")
    fun submitFeedBackRenderInfo(): HttpCall<BaseResponse<FeedBackSubmitRenderInfo>>
}
