/*
 * Counts failures per host and port for requests passing through an OkHttp chain and, on every
 * fifth one, asks the request's HostSwitchable tag to handle the failed host. A successful
 * response resets the shared counter to zero. An unsuccessful response increments it, and so does
 * an exception thrown while the call isn't cancelled and NetworkUtils3 reports internet, after
 * which the exception is rethrown. When the enable lambda returns false, requests pass through
 * uncounted.
 */
package com.drabebex.android.base.netclient

import android.content.Context
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.HostSwitchable
import unnamed.NetworkUtils3

/**
 * Manage the backup domain name access.
 */
internal class DomainBackupInterceptor(context: Context, private val enableFLag:()->Boolean) : Interceptor {

    private val appContext = context.applicationContext

    private val counterMap = ConcurrentHashMap<String, AtomicInteger>()

    // Every fifth failure for a host:port reports the host as failed
    private fun checkHostBlocked(key:String, request: Request, scheme:String, host:String, port:Int){
        // Example: counts 5 and 10 report and 6 to 9 don't; a success between them restarts the
        // count from 0.
        if((counterMap[key]?.incrementAndGet()?:0).rem(5) == 0) {
            request.tag(HostSwitchable::class.java)?.onHostFailed(scheme,host,port)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val request = chain.request()
        if(!enableFLag())
            return chain.proceed(request)

        val url = call.request().url
        val host = url.host
        val port = url.port
        val scheme = url.scheme
        val key = "$host:$port"

        // Creates the counter before proceeding so that checkHostBlocked finds it.
        counterMap.putIfAbsent(key, AtomicInteger(0))

        return try{
            val response = chain.proceed(chain.request())

            if (!response.isSuccessful)
                checkHostBlocked(key,request,scheme,host,port)
            else counterMap[key]?.set(0)

            response
        }catch(error: Exception) {
            if (!call.isCanceled() && NetworkUtils3.isInternetAvailable(appContext))
                when (error) {
                    is UnknownHostException, is IOException, is SocketTimeoutException->
                        checkHostBlocked(key,request,scheme,host,port)
                }
            throw error
        }
    }
}
