/*
 * Passes each onViewSelected call, including a null view, to the listener from
 * setBeforeClickListener; until one is set, selections are ignored.
 */
package unnamed

import android.view.View

class BeforeClickHandler : ViewSelectionListener {
    private var beforeClickListener : ((View?) -> Unit)? = null
    fun setBeforeClickListener(onClickBefore: (View?) -> Unit) {
        this.beforeClickListener = onClickBefore
    }

    override fun onViewSelected(view: View?) {
        beforeClickListener?.invoke(view)
    }
}
