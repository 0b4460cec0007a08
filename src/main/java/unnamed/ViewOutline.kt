package unnamed

import android.view.View

/** Clips the view's drawing to its outline. */
fun View.enableOutlineClip() {
    clipToOutline = true
}

/** Clips the view to the circle (oval) inside its bounds, as round avatars are shown. */
fun View.clipToCircle() {
    outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: android.graphics.Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
    clipToOutline = true
}
