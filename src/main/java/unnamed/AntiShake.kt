package unnamed

import android.os.SystemClock
import android.view.View

/** A click listener that runs [didAntiShake] at most once in [intervalMs], so a quick double tap acts once. */
fun withAntiShake(intervalMs: Long = 500L, didAntiShake: (View) -> Unit): View.OnClickListener {
    var lastClick = 0L
    return View.OnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            didAntiShake(view)
        }
    }
}
