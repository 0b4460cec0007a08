package unnamed

import android.util.Log

/** Argument failures of the SDK code, and its two diagnostic log lines. */
object Preconditions7 {

    private const val TAG = "Preconditions"

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun check(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun log(message: String) {
        Log.w(TAG, message)
    }

    /** Logs the method whose result came back empty. */
    @JvmStatic
    fun mark(methodName: String?) {
        Log.w(TAG, "empty result: $methodName")
    }
}
