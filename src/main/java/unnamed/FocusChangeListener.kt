/*
 * Callback contract reporting a view, possibly null, gaining or losing focus.
 */
package unnamed

import android.view.View

interface FocusChangeListener {
    fun onFocusChange(view: View?, hasFocus: Boolean)
}
