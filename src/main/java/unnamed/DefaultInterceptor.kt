package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** The image client's last interceptor: hands the request on as the ones before it left it. */
class DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
