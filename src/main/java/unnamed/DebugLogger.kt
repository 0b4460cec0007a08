/*
 * Logger2 that writes each message to Logcat at debug level.
 */
package unnamed

import android.util.Log

object DebugLogger : Logger2 {

    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
