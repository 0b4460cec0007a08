package unnamed

import android.view.View

/** Shows the view (VISIBLE) and fades it in over [duration] ms: the counterpart of fadeOut. */
fun View.fadeIn(duration: Long = 300L) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}
