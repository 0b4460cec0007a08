package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.orders.R
import com.fd.mod.orders.models.OrderListItem

/** The header of an order in the review list (item_order_all_header): where it ships from and its status. */
class OrderAllHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val shipFrom: TextView = ViewCompat.requireViewById(view, R.id.tv_ship_from)
    private val status: TextView = ViewCompat.requireViewById(view, R.id.tv_pay_status)

    /** A click on the header hands on the order's sn. */
    fun bind(order: OrderListItem, onSnClick: (sn: String) -> Unit) {
        shipFrom.text = order.warehouseTip
        status.text = order.statusTag
        itemView.setOnClickListener { onSnClick(order.sn) }
    }
}
