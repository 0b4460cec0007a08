package unnamed

import okhttp3.Interceptor

/** The extra OkHttp interceptors of the gateway client (NetInitEntry hands them to ServiceProvider). */
object InterceptorRegistry {
    private val interceptors = mutableListOf<Interceptor>()

    @JvmStatic
    fun getInterceptors(): List<Interceptor> = interceptors
}
