/*
 * Declares the Retrofit gateway endpoints for surveys. The GET calls take a pid query and return
 * configuration or makeup data. The POST calls send a raw JsonObject body to fetch a questionnaire
 * or submit answers.
 */
package com.fd.mod.survey.api

import com.fd.mod.survey.model.UserSurveyConfigDTO
import com.fd.mod.survey.model.UserSurveyDTO
import com.fd.mod.survey.model.UserSurveyMakeupDTO
import com.brimeto.android.model.CommonDataResult
import com.google.gson.JsonObject
import unnamed.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SurveyApiService {
    /**
     * 问卷配置
     */
    @GET("gw/dwp.cheetah.get/1")
    fun getUserSurveyConfig(@Query("pid") pid: Int): ApiResponse<CommonDataResult<Any, UserSurveyConfigDTO>>

    /**
     * Unlike getUserSurveyConfig, this call returns the makeup DTO without a CommonDataResult
     * wrapper.
     */
    @GET("gw/dwp.cheetah.makeup/1")
    fun getUserSurveyMakeup(@Query("pid") pid: Int): ApiResponse<UserSurveyMakeupDTO>

    /**
     * 提交答案
     */
    @POST("gw/dwp.odyssey.submitQuestionnaire/1")
    fun submitQuestionnaire(@Body json: JsonObject): ApiResponse<Boolean>

    /**
     * 问卷题目
     */
    @POST("gw/dwp.odyssey.getQuestionnaire/1")
    fun getQuestionnaire(@Body json: JsonObject): ApiResponse<UserSurveyDTO>
}
