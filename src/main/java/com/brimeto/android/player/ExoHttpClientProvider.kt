/*
 * Builds a new OkHttpClient on each invoke, with a logging event listener, the app's DNS resolver
 * and a request interceptor set up from the shared library configuration.
 */
package com.brimeto.android.player

import com.fd.lib.utils.LibUtils
import com.brimeto.android.di.service.client.AppDns
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient

object ExoHttpClientProvider : () -> OkHttpClient {

    private fun createEventListener(call: Call): EventListener {
        // The call argument is unused, so each call gets its own new listener.
        return LoggingEventListener()
    }

    override fun invoke(): OkHttpClient {
        return OkHttpClient
            .Builder()
            .eventListenerFactory { call -> createEventListener(call) }
            .dns(AppDns(null))
            .addInterceptor(RequestInterceptor(LibUtils.interceptorConfig()))
            .build()
    }
}
