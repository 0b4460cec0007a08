/*
 * Shows a horizontal row of payment tools inside a checkout item. The init block sets a horizontal
 * LinearLayoutManager and an 8 dp gap after each entry, on the left in right-to-left layouts and
 * on the right otherwise. showPayTools builds a new PayToolAdapter on every call, fills its data
 * with the given list and attaches it, replacing any earlier adapter.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.ui.trade.adapter.PayToolAdapter
import com.fd.mod.trade.model.pay.PayToolInfoItem

class PayToolViewHolder(view: View) : BaseViewHolder4<CheckoutItemPaymentMethodsBinding>(view) {

    init {
        binding.paymentMethodsList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.paymentMethodsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (AppContext.isRtl(itemView.context)) {
                    outRect.set(DensityUtils2.dp2px(8f), 0, 0, 0)
                } else {
                    outRect.set(0, 0, DensityUtils2.dp2px(8f), 0)
                }
            }
        })
    }

    fun showPayTools(payTools: List<PayToolInfoItem>) {
        val adapter = PayToolAdapter(itemView.context)
        adapter.data.clear()
        adapter.data.addAll(payTools)

        binding.paymentMethodsList.adapter = adapter
    }
}
