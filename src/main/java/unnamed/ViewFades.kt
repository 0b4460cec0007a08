package unnamed

import android.view.View

/** Fades the view out over [duration] ms, then hides it (GONE) and restores its alpha for the next show. */
fun View.fadeOut(duration: Long = 300L) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}
