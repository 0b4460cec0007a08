package unnamed

import android.util.Log

/** A value the code can't handle (an unknown view or element type): logged, or, where nothing can go on, thrown. */
object ErrorLog {

    private const val TAG = "ErrorLog"

    @JvmStatic
    fun fail(message: String, value: Any?): Nothing = throw IllegalArgumentException(message + value)

    @JvmStatic
    fun log(message: String, value: Any?) {
        Log.e(TAG, message + value)
    }

    @JvmStatic
    fun report(message: String, value: Any?) = log(message, value)
}
