package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view (its background and content) to a rounded rectangle whose corner radius is given in dp. */
object RoundCornerUtils {

    @JvmStatic
    fun setCornerRadius(view: View, radiusDp: Float) {
        val radius = radiusDp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun setRadius(view: View, radiusDp: Float) = setCornerRadius(view, radiusDp)
}
