/*
 * Item binder that is also a click listener: each click passes itself and the clicked view to
 * clickFunc, then adds a trace event from the view's tag.
 */
package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding

class ClickActionHolder<B : ViewDataBinding>(
    val clickFunc: (ItemBinder<B>, View) -> Unit
) : ItemBinder<B>(), View.OnClickListener {

    override fun onClick(v: View) {
        clickFunc(this, v)
        v.addTraceEventFromTag()
    }
}
