/*
 * Declares Retrofit GET endpoints that fetch customer-service configuration. Each call targets the
 * same gateway get path and differs only by its pid query value. Each returns a Resource wrapping
 * a CommonDataResult of the matching config type.
 */
package com.fd.mod.customservice.api

import com.fd.mod.customservice.config.ConversationEntryConfig
import com.fd.mod.customservice.config.CustomerEntryConfig
import com.fd.mod.customservice.config.QuitComfirmConfig
import com.fd.mod.customservice.config.TxSdkAppIdEntryConfig
import com.brimeto.android.model.CommonDataResult
import retrofit2.http.GET
import unnamed.Resource

interface CheetahApi {

    /**
     * 获取在线客服的入口展示配置
     */
    @GET(GET_PATH+"?pid=123559")
    fun getConversationEntryConfig(): Resource<CommonDataResult<Any, ConversationEntryConfig>>

    /**
     * 获取在线客服的入口展示配置
     */
    @GET(GET_PATH+"?pid=121159")
    fun getCustomerEntryConfig(): Resource<CommonDataResult<Any, CustomerEntryConfig>>

    /**
     * 主动退出会话提示
     */
    @GET(GET_PATH+"?pid=123819")
    fun getQuitComfirmConfig(): Resource<CommonDataResult<Any, QuitComfirmConfig>>

    /**
     * Unlike the three calls above, it has no doc comment, but it is built the same way: it uses
     * GET_PATH and only the pid differs.
     */
    @GET(GET_PATH+"?pid=123921")
    fun getTxSdkAppIdConfig(): Resource<CommonDataResult<Any, TxSdkAppIdEntryConfig>>

    companion object Constants {

        const val SERVICE_NAME = "dwp.cheetah"
        const val SERVICE_VERSION = "1"

        const val GET_NAME = "$SERVICE_NAME.get"
        // This is a compile-time constant built from SERVICE_NAME, so it reads
        // "gw/dwp.cheetah.get/1", and each endpoint appends its query to it.
        const val GET_PATH = "gw/$GET_NAME/1"

        const val MGET_NAME = "$SERVICE_NAME.mget"
        const val MGET_PATH = "gw/$MGET_NAME/1"

        const val MAKEUP_PATH = "gw/$SERVICE_NAME.makeup/1"
    }
}
