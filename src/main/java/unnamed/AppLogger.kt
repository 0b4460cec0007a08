/*
 * Writes info-level messages to Android logcat under one fixed tag.
 */
package unnamed

import android.util.Log

object AppLogger {
    private const val TAG = "YYDS"

    fun logInfo(info: String) {
        Log.i(TAG, info)
    }
}
