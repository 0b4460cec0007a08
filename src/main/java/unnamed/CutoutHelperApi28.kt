/*
 * On API 28, lets window content extend into the display cutout on the short edges by setting the
 * window's cutout mode.
 */
package unnamed

import android.view.Window
import android.view.WindowManager

@ApiLevel(28)
open class CutoutHelperApi28 : SystemBarStyler() {

    @TrackedMethod2
    override fun applyCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
