/*
 * Runs block with g() cast to T: directly when j() holds, otherwise from onInflate after i() gets
 * layoutId and inflates. A result that is not a T skips block.
 */
package unnamed

import android.view.View
import android.view.ViewStub
import androidx.databinding.k

inline fun <reified T : k> vfk.inflateLazyBinding(
    @cta layoutId: Int,
    noinline block: (T) -> Unit
) {
    if (j()) {
        (g() as? T)?.let(block)
    } else {
        i()?.layoutResource = layoutId
        l(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, view: View) {
                (g() as? T)?.let(block)
            }
        })

        i()?.inflate()
    }
}
