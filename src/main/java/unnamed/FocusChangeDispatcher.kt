/*
 * Forwards each focus change to the one lambda set by setListener. A later call replaces it, and
 * changes are dropped while none is set.
 */
package unnamed

import android.view.View

class FocusChangeDispatcher : FocusChangeListener {

    private var listener: ((v: View?, hasFocus: Boolean) -> Unit)? = null

    fun setListener(listener: (v: View?, hasFocus: Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        listener?.invoke(v, hasFocus)
    }

}
