package unnamed

import android.util.Log

/** Debug and error logging to android.util.Log. */
object Logger5 {

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e("Logger", message)
    }
}
