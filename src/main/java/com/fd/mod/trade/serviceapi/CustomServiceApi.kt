/*
 * Declares one form-encoded customer-service gateway call; getApi, exposed statically to Java,
 * builds the implementation through ServiceProvider.
 */
package com.fd.mod.trade.serviceapi

import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.FormEncoded
import retrofit2.http.Field as ParamName
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.Summary

interface CustomServiceApi {

    companion object {
        @JvmStatic
        @PublicApi
        fun getApi(): CustomServiceApi {
            return ServiceProvider.createService(CustomServiceApi::class.java)
        }

        const val serviceName = "gw/dwp.cscrm"
        const val version = "1"
    }


    /**
     * The operation code travels as the form field operationValue, and the untyped Resource<Any>
     * result leaves any payload uninterpreted.
     */
    @Summary("gw/dwp.cscrm.customerlog/1")
    @FormEncoded
    fun customerLog(@ParamName("operationValue") operationValue: Int): Resource<Any>

}
