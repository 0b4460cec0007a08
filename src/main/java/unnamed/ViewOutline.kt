package unnamed

import android.view.View

/** Clips the view's drawing to its outline. */
fun View.enableOutlineClip() {
    clipToOutline = true
}
