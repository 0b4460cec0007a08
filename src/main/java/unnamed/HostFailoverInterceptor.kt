/*
 * Rewrites each OkHttp request's host, and optionally its port, to the current entry of a per-host
 * route list set by setHostRoutes. After repeated failures it rotates to the next entry. A
 * successful response resets the host's failure counter. Non-success responses, and exceptions
 * raised while the call is live and the internet is reachable, count as failures. Route lists live
 * in the companion and are shared by all instances, while counters and indices belong to each
 * instance. Hosts without routes pass through unchanged.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Response

class HostFailoverInterceptor(context: Context) : Interceptor {

    val context = context.applicationContext

    /**
     * Keyed by the original host: failures since the last successful response.
     */
    private val requestCounters = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Position in the host's route list. A missing entry means 0, and only recordFailure creates
     * entries.
     */
    private val routeIndices = ConcurrentHashMap<String, AtomicInteger>()

    companion object {

        private val hostRoutes = ConcurrentHashMap<String, List<String>>()

        @JvmStatic
        public fun setHostRoutes(host: String, ips: List<String>?) {
            // A null list keeps any existing routes. An empty list is stored and makes every
            // lookup fall back to the original request.
            ips ?: return

            val list = ips.toMutableList()
            hostRoutes[host] = list
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val request = chain.request()

        val originHost = call.request().url.host

        val counter = requestCounters.getOrPut(originHost) {
            AtomicInteger(0)
        }

        var response: Response

        try {
            val index = routeIndices[originHost] ?: AtomicInteger(0)

            val routes = hostRoutes[originHost]
            val dynamicRequest = if (routes != null) {
                // The index can point past a list that was replaced by a shorter one. getOrNull
                // then yields null and the original request is used.
                val currentIp = routes.getOrNull(index.get())
                if (currentIp != null)
                {
                    val dynamicUrlBuilder = request.url.newBuilder()
                    // Route entries are "host" or "host:port"
                    val ipParts = currentIp.split(":")
                    // For example, "edge:8443" sets host edge and port 8443. A non-numeric port is
                    // skipped, keeping the URL's own port.
                    ipParts.firstOrNull()?.let{dynamicUrlBuilder.host(it)}
                    ipParts.getOrNull(1)?.toIntOrNull()?.let{dynamicUrlBuilder.port(it)}
                    val dynamicUrl = dynamicUrlBuilder.build()

                    request.newBuilder()
                        .url(dynamicUrl)
                        .build()
                }
                else
                {
                    chain.request()
                }
            }
            else
            {
                chain.request()
            }

            response = chain.proceed(dynamicRequest)

            // A non-success response is still returned to the caller after being counted.
            if (response.isSuccessful)
            {
                counter.set(0)
                return response
            }
            else
            {
                recordFailure(counter, originHost)
            }


        } catch (e: Exception) {

            // Failures on canceled calls or without internet are not counted, but the exception is
            // rethrown either way.
            if (!call.isCanceled()) {
                if (NetworkUtils.isInternetAvailable(context)) {
                    when (e) {
                        is UnknownHostException -> {
                            recordFailure(counter, originHost)
                        }

                        is SocketTimeoutException -> {
                            recordFailure(counter, originHost)
                        }

                        is IOException -> {
                            recordFailure(counter, originHost)
                        }
                    }
                }
            }


            throw e
        }

        return response
    }

    // Every fifth failure moves the host to its next route
    private fun recordFailure(counter: AtomicInteger, originHost: String) {
        val failureCount = counter.incrementAndGet()

        if (failureCount % 5 == 0)
        {
            val routes = hostRoutes[originHost] ?: return
            if (routes.isNotEmpty())
            {
                val index = routeIndices.getOrPut(originHost) {
                    AtomicInteger(0)
                }
                // With 3 routes at index 2, incrementAndGet gives 3 and 3 % 3 = 0, so routing
                // wraps back to the first entry.
                val newIndex = (index.incrementAndGet()) % routes.size
                index.set(newIndex)
            }
        }
    }
}
