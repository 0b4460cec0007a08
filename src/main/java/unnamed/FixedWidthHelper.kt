/*
 * On tablets only, sets a window's or LayoutParams' width to 300dp converted to pixels; on other
 * devices widths stay untouched.
 */
package unnamed

import android.content.Context
import android.view.Window
import android.view.WindowManager
import unnamed.WindowSizeHelper.isTablet

/**
 * Gives windows a fixed width of 300dp on tablets.
 */
object FixedWidthHelper {
    private const val WIDTH_DP = 300f

    fun applyWindowWidth(window: Window?) {
        if (window == null) return
        val context = window.context
        if (!context.isTablet()) return
        val params = window.attributes
        if(params != null) {
            params.width = getWidthPx()
            // Attributes are reassigned so the window applies the changed width.
            window.attributes = params
        }
    }

    /**
     * Only mutates params; the caller must still apply them to a window.
     */
    fun applyWidth(context: Context, params: WindowManager.LayoutParams) {
        if (!context.isTablet()) return
        params.width = getWidthPx()
    }

    private fun getWidthPx(): Int = DensityUtils2.dpToPx(WIDTH_DP)
}
