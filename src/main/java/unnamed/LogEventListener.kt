/*
 * An OkHttp event listener that writes a debug line with the request URL when each call starts and
 * ends, then defers to the base class.
 */
package unnamed

import android.util.Log
import okhttp3.Call
import okhttp3.EventListener

class LogEventListener : EventListener() {
    val tag = "ExoClientEventListener"

    override fun callEnd(call: Call) {
        Log.d(tag, "callEnd ${call.request().url} ")
        super.callEnd(call)
    }

    override fun callStart(call: Call) {
        Log.d(tag, "callStart ${call.request().url} ")
        super.callStart(call)
    }
}
