/*
 * Builds a cancelable dialog from the media module's alert layout and theme, where taps outside do
 * not dismiss it. At construction its window is sized to content, centered and given the dialog
 * animation style.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.fd.mod.media.MediaResources

class PictureAlertDialog constructor(context: Context) :
    Dialog(context, MediaResources.style.Picture_Theme_AlertDialog) {


    init {
        setContentView(MediaResources.layout.ps_alert_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        applyWindowLayout()
    }

    /**
     * This does nothing if the window or its attributes are null. Reassigning attributes is what
     * applies the changed values.
     */
    fun applyWindowLayout() {
        window?.apply {
            attributes?.let { lp ->
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
                setWindowAnimations(MediaResources.style.PictureThemeDialogWindowStyle)
                attributes = lp
            }
        }
    }
}
