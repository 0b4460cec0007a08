package unnamed

import android.content.Context
import com.aldabex.mobile.fortersdk.Y2

/** An error of the SDK itself, sent to the errors endpoint: its message and stack trace. */
class ErrorType(val errorText: String, val exception: String?) : BaseEvent(Y2.ERROR) {
    override suspend fun collectData(context: Context) {
        data.put("error", errorText)
        data.put("stackTrace", exception)
    }
}
