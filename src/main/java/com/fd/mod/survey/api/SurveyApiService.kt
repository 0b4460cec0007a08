package com.fd.mod.survey.api

import com.fd.mod.survey.model.UserSurveyConfigDTO
import com.fd.mod.survey.model.UserSurveyDTO
import com.fd.mod.survey.model.UserSurveyMakeupDTO
import com.brimeto.android.model.CommonDataResult
import com.google.gson.JsonObject
import unnamed.ApiResponse
import unnamed.fxd
import unnamed.uaf
import unnamed.wt1
import unnamed.zw7

/**
 * Methods here are not suspend, so each call blocks; SurveyRepository moves them onto
 * Dispatchers.IO before invoking them.
 */
interface SurveyApiService {
    /**
     * 问卷配置
     */
    @zw7("gw/dwp.cheetah.get/1")
    fun getUserSurveyConfig(@uaf("pid") pid: Int): ApiResponse<CommonDataResult<Any, UserSurveyConfigDTO>>

    /**
     * Both cheetah calls take only a pid, while the odyssey calls take a caller-built JsonObject
     * as their entire request.
     */
    @zw7("gw/dwp.cheetah.makeup/1")
    fun getUserSurveyMakeup(@uaf("pid") pid: Int): ApiResponse<UserSurveyMakeupDTO>

    /**
     * 提交答案
     */
    @fxd("gw/dwp.odyssey.submitQuestionnaire/1")
    fun submitQuestionnaire(@wt1 json: JsonObject): ApiResponse<Boolean>

    /**
     * 问卷题目
     */
    @fxd("gw/dwp.odyssey.getQuestionnaire/1")
    fun getQuestionnaire(@wt1 json: JsonObject): ApiResponse<UserSurveyDTO>
}
