package unnamed

import android.view.View

/** Sets a click listener that passes clicks on through a [DebouncedClickListener] built with [intervalMillis]. */
fun View.setOnThrottledClickListener(intervalMillis: Long, onClick: (View) -> Unit) {
    // Each call builds a new listener object, replacing any click listener set earlier on this
    // view.
    setOnClickListener(object : DebouncedClickListener(intervalMillis) {
        override fun onDebouncedClick(view: View) {
            onClick(view)
        }
    })
}
