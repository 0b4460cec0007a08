package com.fd.rmconfig.net

import com.brimeto.android.model.rmconfig.RemoteConfigEntity
import com.google.gson.JsonObject
import unnamed.ParameterAnnotation
import unnamed.Resource
import unnamed.RetrofitService
import unnamed.Summary

@RetrofitService(key = "REMOTE_CONFIG_SERVICE")
interface ConfigApi {

    companion object CONSTANTS {
        const val serviceName = "dwp.horizon"
        const val version = "1"
    }


    /**
     * The path is built from the constants, giving "gw/dwp.horizon.batch_config/1".
     */
    @Summary("gw/$serviceName.batch_config/$version")
    fun getRemoteConfigs(
        @ParameterAnnotation keys: Map<String, JsonObject>,
    ): Resource<Map<String, RemoteConfigEntity>>

}
