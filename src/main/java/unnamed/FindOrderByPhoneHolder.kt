/*
 * Binds a row from OrderListConfig: logs a show event on each bind, sets the button text, and on
 * tap logs a click and opens the route for bottomUrl.
 */
package unnamed

import android.view.View
import com.fd.mod.orders.models.OrderListConfig
import com.brimeto.android.FordealBaseActivity

class FindOrderByPhoneHolder(itemView: View) : BaseViewHolder3<ItemFindOrderByPhoneBinding>(itemView) {

    fun bindConfig(config: OrderListConfig?) {
        (itemView.context as? FordealBaseActivity)?.addTraceEvent("event_find_order_by_phone_show", "")
        ViewUtils3.bindText(binding.tvFindOrder, config?.buttonText)
        itemView.setOnClickListener {
            (itemView.context as? FordealBaseActivity)?.addTraceEvent("event_find_order_by_phone_click", "")
            RouteRegistry.resolvePath(config?.bottomUrl).open(itemView.context)
        }
        // Hidden when config, its text or its URL is null or empty; the row keeps its click
        // listener either way.
        if (config?.buttonText.isNullOrEmpty() ||
            config?.bottomUrl.isNullOrEmpty()
        ) {
            binding.tvFindOrder.visibility = View.GONE
        } else {
            binding.tvFindOrder.visibility = View.VISIBLE
        }
    }
}
