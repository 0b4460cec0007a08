/*
 * Interceptor that forwards every call to a CdnHostFailoverInterceptor built from the same
 * context. The companion function routes a backup host list to the image S4 or S3 registry.
 */
package com.fd.lib.net.failover

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import com.google.firebase.annotations.PublicApi

/**
 * 内部委托 [CdnHostFailoverInterceptor]
 */
class ImgHostFailoverInterceptor(context: Context) : Interceptor {

    private val delegate = CdnHostFailoverInterceptor(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        return delegate.intercept(chain)
    }

    companion object {
        @PublicApi
        @JvmStatic
        fun addNewBackupList(host: String, list: List<String>?) {
            // Uses the parsed host, else the list's primary host; when neither resolves, the list
            // is ignored.
            val resolvedHost = DomainFailoverDefines.parseHost(host) ?: DomainFailoverDefines.primaryHostOf(list) ?: return
            // Hosts starting with "s4." go to S4; every other host goes to S3.
            if (resolvedHost.startsWith("s4.")) {
                DomainFailoverCdnRegistry.applyImgS4(list)
            } else {
                DomainFailoverCdnRegistry.applyImgS3(list)
            }
        }
    }
}
