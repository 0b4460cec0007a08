package unnamed

import android.content.Context
import com.aldabex.mobile.fortersdk.AldabexEventType

/** An error of the SDK itself, sent to the errors endpoint: its message and stack trace. */
class ErrorType(val errorText: String, val exception: String?) : BaseEvent(AldabexEventType.ERROR) {
    override suspend fun collectData(context: Context) {
        data.put("error", errorText)
        data.put("stackTrace", exception)
    }
}
