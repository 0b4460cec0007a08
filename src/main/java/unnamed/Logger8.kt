/*
 * Forwards straight to android.util.Log at debug, warn and error level. No flag gates it, so every
 * call writes.
 */
package unnamed

import android.util.Log

/** The camera code's logger: writes to android.util.Log under the caller's tag. */
object Logger8 {

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable?) {
        // A null throwable logs just the message.
        Log.d(tag, message, throwable)
    }

    @JvmStatic
    fun debug(tag: String, message: String) = d(tag, message)

    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
