/*
 * On click, disables the target view and opens the hot question's url from the adapter's activity.
 * It re-enables the view after delayMillis, which blocks repeat taps until then.
 */
package unnamed

import android.view.View
import com.fd.mod.orders.models.HotQuestionItem

class ThrottledClickListener2(
    private val target: View,
    private val delayMillis: Long,
    private val item: HotQuestionItem,
    private val adapter: OrderDetailAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        RouteRegistry.resolvePath(item.url).open(adapter.activity)
        target.postDelayed(ClickableResetTask2(target), delayMillis)
    }
}
