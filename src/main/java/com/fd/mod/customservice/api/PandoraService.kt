/*
 * Declares one endpoint on the pandora gateway and builds its implementation through
 * ServiceProvider's client, using the environment type and this interface's domain config.
 */
package com.fd.mod.customservice.api

import com.brimeto.android.di.service.client.ServiceProvider

import unnamed.HttpGet
import unnamed.Resource

interface PandoraService {
    companion object {
        const val VERSION = "1"
        const val SERVICE_NAME = "dwp.pandora"
        const val API_NAME = "$SERVICE_NAME.api"

        fun resolve(): PandoraService {
            val sp = ServiceProvider
            return sp.client.init(sp.envType, sp.getDomainConfig(PandoraService::class.java), PandoraService::class.java)
        }
    }

    /**
     * The query code is fixed in the path, so openWorld takes no arguments; the path expands to
     * gw/dwp.pandora.api/1?code=open_world.
     */
    @HttpGet("gw/$API_NAME/$VERSION?code=open_world")
    fun openWorld(): Resource<Any>
}
