/*
 * On API 30 and up, overrides the inherited cutout step so the window's layout attributes use
 * LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
 */
package unnamed

import androidx.annotation.RequiresApi

import android.view.Window
import android.view.WindowManager

@RequiresApi(30)
internal open class Api30WindowImpl : EdgeToEdgeApi29() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        WindowUtils2.setLayoutInDisplayCutoutMode(window.attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS)
    }
}
