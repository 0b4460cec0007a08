/*
 * Rewrites each request's User-Agent from a cached, escaped system agent, adds the scheme unless
 * the request asked for the plain agent, and sets the gw-did header. After the call it reads the
 * GW-ST response header into Clock5. Any failure is rethrown as ApiError with code -1002. Socket,
 * timeout and unknown-host errors also clear the client's connection pool.
 */
package unnamed

import android.webkit.WebSettings
import com.drabebex.android.base.netclient.exception.ApiError
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class UserAgentInterceptor(
    val module: HostNetworkManager,
    val app: AppConfig4
) : Interceptor {

    /**
     * Built on first use and then reused for every request, since the system agent does not change
     * during a run.
     */
    private val userAgent: String by lazy { buildUserAgent() }

    private fun buildUserAgent(): String {
        // Characters outside printable ASCII are written as hex escapes
        fun mask(userAgent: String): String {
            val buff = StringBuffer()
            var i = 0
            val size = userAgent.length
            while (i < size) {
                val ch = userAgent[i]
                if (ch.code in 32..126) {
                    buff.append(ch)
                } else {
                    buff.append(String.format("\\u%04x", ch.code))
                }
                i++
            }
            return buff.toString()
        }
        val userAgent: String = try {
            WebSettings.getDefaultUserAgent(app.context)
        } catch (e: Exception) {
            // Used when the WebView agent can't be read. A missing property gives an empty agent.
            System.getProperty("http.agent").orEmpty()
        }
        return mask(userAgent)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            var request = chain.request()

            // 如果需要使用系统默认UA
            val noMaskUA = request.header("use_system_ua")
            // The marker header is always stripped so it never reaches the server. Only the exact
            // value "true" picks the agent without the scheme, and any other non-empty value still
            // appends it.
            if (!noMaskUA.isNullOrEmpty()) {
                request = request.newBuilder()
                    .removeHeader("use_system_ua")
                    .build()
            }

            val realUA = if ("true" == noMaskUA) {
                userAgent
            } else {
                userAgent + app.scheme
            }

            // Any User-Agent set by the caller is removed first, so only realUA is sent.
            val newRequest = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", realUA)
                .addHeader("gw-did", app.token).build()
            val response = chain.proceed(newRequest)

            val headerST = response.headers.get("GW-ST")
            if (null != headerST) {
                try {
                    // A non-numeric value throws and is only printed, and the response is still
                    // returned.
                    val serverSystemTime = headerST.toLong()
                    Clock5.updateServerTime(serverSystemTime)
                    Clock5.syncServerTime(serverSystemTime)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            response
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException, is SocketException, is UnknownHostException -> {
                    // Drops pooled connections so the next request opens a new one rather than
                    // reusing a possibly dead socket.
                    module.httpClient.connectionPool.evictAll()
                }
                else -> {
                }
            }
            // Every failure, including one from proceed, reaches the caller as ApiError with code
            // -1002 and keeps the original as cause.
            throw ApiError(e.message ?: "", -1002, e)
        }
    }
}
