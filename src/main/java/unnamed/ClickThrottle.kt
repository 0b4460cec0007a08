/*
 * Process-wide click gate: a call within 600 ms of the last accepted call is rejected.
 */
package unnamed

import android.os.SystemClock

object ClickThrottle {
    private const val THROTTLE_INTERVAL_MS = 600L
    private var lastClickTime = 0L

    fun isThrottled(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected call leaves lastClickTime unchanged, so the window always counts from the
        // last accepted click.
        if (now - lastClickTime < THROTTLE_INTERVAL_MS) return true
        lastClickTime = now
        return false
    }
}
