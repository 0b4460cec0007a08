/*
 * Turns a network failure into a user-facing string. An ApiError is first unwrapped to its raw
 * error, then a localized resource is chosen by exception type. When no type matches, the message
 * passed in is kept. The context is fetched on each call, so a null context also leaves msg as is.
 */
package unnamed

import android.content.Context
import com.drabebex.android.base.netclient.exception.ApiError
import com.drabebex.android.base.netclient.exception.NoNetworkException
import com.google.gson.JsonParseException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class NetErrorMessageMapper(private val contextProvider: () -> Context?) : ErrorFormatter {
    override fun formatError(code: Int, e: Throwable?, msg: String?): String {
        var ex: Throwable? = e
        var message: String? = msg
        contextProvider()?.let { c ->
            val catchEx = if (ex is ApiError) ex.rawError else ex
            // Only the unwrapped error's type is checked, so an ApiError whose raw error matches
            // none of these keeps msg.
            when {
                catchEx is SocketTimeoutException -> {
                    message = c.resources.getString(BaseR.string.connect_time_out)
                }
                catchEx is SocketException -> {
                    message = c.resources.getString(BaseR.string.connect_fail)
                }
                catchEx is UnknownHostException -> {
                    message = c.resources.getString(BaseR.string.connect_fail)
                }
                catchEx is SSLException -> {
                    message = c.resources.getString(BaseR.string.connect_fail)
                }
                catchEx is NoNetworkException -> {
                    message = c.resources.getString(BaseR.string.network_not_available)
                }

                catchEx is JsonParseException -> {
                    message = c.resources.getString(BaseR.string.data_error)
                }
            }
        }
        // The result is never null: with no match and a null msg it is an empty string.
        return message ?: ""
    }
}
