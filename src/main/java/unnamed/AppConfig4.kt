/*
 * Declares what an app must supply to shared code: name, agent, channel and locale strings,
 * blocked ids, host and scheme, session credentials, login state, OkHttp interceptors, an Android
 * context, event tracking and error-code reporting.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import okhttp3.Interceptor

interface AppConfig4 {
    val appName: String
    val agent: String
    val channel: String
    val language: String
    val country: String
    val region: String

    val blockedIds: Set<Int>

    val host: String
    val scheme: String

    val token: String
    val userId: String
    val sessionId: String
    val deviceId: String

    val isLoggedIn: Boolean
    /**
     * Implementations that don't override this report false.
     */
    val isDebug: Boolean
        get() = false

    val interceptors: List<Interceptor>

    val context: Context

    fun trackEvent(eventName: String, event: Bundle)

    fun onErrorCode(errCode: Int)
}
