/*
 * Replaces each request's User-Agent with one built from the app version, Android version and
 * screen density.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor2 : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val originalRequest = chain.request()
            val versionName = DeviceInfo3.getVersionName()
            val osVersion = DeviceInfo3.getOsVersion()
            // Removing the header first keeps a single User-Agent, since addHeader alone would add
            // a second value.
            val builder = originalRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "Shopapp/$versionName (Android; Android $osVersion; Scale/${DeviceInfo2.getDensity()})")
            val request = builder.build()
            return chain.proceed(request)
        }catch (e:IOException){
            throw e
        }catch (e:Exception){
            e.printStackTrace()
            return chain.proceed(chain.request())
        }
    }
}
