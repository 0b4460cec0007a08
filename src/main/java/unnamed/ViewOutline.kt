package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view's drawing to its outline. */
fun View.enableOutlineClip() {
    clipToOutline = true
}

/** Gives the view a rounded-rectangle outline with corners of [radiusDp] dp, clipped to it. */
fun View.roundOutline(radiusDp: Float) {
    val radius = radiusDp * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
