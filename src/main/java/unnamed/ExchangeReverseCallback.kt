/*
 * On success, clears the order's exchange-reverse flag and redraws the item at the stored
 * position. The context must also be a LifecycleOwner, or the cast throws.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.fd.mod.orders.models.OrderDetailInfo

class ExchangeReverseCallback(
    private val info: OrderDetailInfo,
    private val adapter: OrderDetailAdapter,
    private val position: Int,
    context: Context
) : LifecycleBoundData<Any?>(context as LifecycleOwner) {
    override fun onSuccess(data: Any?) {
        info.hasExchangeReverseTradingMoving = false
        adapter.notifyItemChanged(position)
    }
}
