package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds only the top corners (a bottom sheet): the outline reaches one radius below the view, so its bottom stays square. */
fun View.clipToRoundRectWithBottomExtension(cornerRadius: Float) {
    val radius = cornerRadius * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, (v.height + radius).toInt(), radius)
        }
    }
    clipToOutline = true
}
