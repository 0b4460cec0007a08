/*
 * Declares a single client-log endpoint that sends LogData and returns a Resource, and builds its
 * implementation from ServiceProvider's client using the current environment and this interface's
 * domain config.
 */
package com.fd.mod.customservice.api

import com.brimeto.android.di.service.client.ServiceProvider

import unnamed.ParameterAnnotation
import unnamed.Resource
import unnamed.Summary

interface ClientLogServer {
    companion object {
        fun resolve(): ClientLogServer {
            val sp = ServiceProvider
            return sp.client.init(sp.envType, sp.getDomainConfig(ClientLogServer::class.java), ClientLogServer::class.java)
        }
    }

    /**
     * 客户端log
     */
    @Summary("gw/dwp.cscrm.imclientlog/1")
    fun commitActionLog(
        @ParameterAnnotation data: LogData
    ): Resource<Any>


}
