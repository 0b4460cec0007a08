/*
 * An OkHttp interceptor that stamps each outgoing request with three token headers. The tokens are
 * read from the net_file preferences on every call, so a newly saved token takes effect without
 * rebuilding the client.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(context: Context) : Interceptor {
    val prefs: SharedPreferences = context.getSharedPreferences("net_file", Context.MODE_PRIVATE)

    override fun intercept(chain: Interceptor.Chain): Response {
        // A missing key becomes an empty string, so all three headers are still added, with empty
        // values.
        val gwToken = prefs.getString("token", "") ?: ""
        val authToken = prefs.getString("auth_token", "") ?: ""
        val caToken = prefs.getString("ca_token", "") ?: ""

        val request = chain.request().newBuilder().apply {
            addHeader("gw-token", gwToken)
            addHeader("ca-token", caToken)
            addHeader("Authorization", authToken)
        }.build()
        return chain.proceed(request)
    }
}
