/*
 * Forwards every call to utilcode's KeyboardUtils. Four names hide the soft keyboard for the view
 * and three show it, each doing the same call as its siblings, and @JvmStatic lets Java call them
 * as static methods.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/** Shows or hides the soft keyboard for a view, through utilcode's KeyboardUtils. */
object KeyboardUtils2 {
    @JvmStatic
    fun hideSoftInput(view: View) = KeyboardUtils.hideSoftInput(view)

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInput(view)

    @JvmStatic
    fun hideKeyboardFor(view: View) = hideSoftInput(view)

    @JvmStatic
    fun hide(view: View) = hideSoftInput(view)

    @JvmStatic
    fun showSoftInput(view: View) = KeyboardUtils.showSoftInput(view)

    @JvmStatic
    fun showKeyboard(view: View) = showSoftInput(view)

    @JvmStatic
    fun show(view: View) = showSoftInput(view)
}
