/*
 * Shows skuItems in a RecyclerView, binding each row with the adapter-wide highlighted and
 * expanded flags.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.orders.R as OrderResources
import com.fd.mod.orders.models.OrderSkuItem

class OrderSkuAdapter : RecyclerView.Adapter<OrderGoodsViewHolder>() {
    /**
     * This list and both flags are plain public state, so callers must notify the adapter after
     * changing them.
     */
    val skuItems = ArrayList<OrderSkuItem>()
    var highlighted: Boolean = false
    var expanded: Boolean = false

    override fun onBindViewHolder(holder: OrderGoodsViewHolder, position: Int) {
        val item = skuItems[position]
        holder.bind(item, highlighted, expanded)
    }

    override fun getItemCount(): Int {
        return skuItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderGoodsViewHolder {
        return OrderGoodsViewHolder(
            parent.layoutInflater().inflate(OrderResources.layout.order_goods_list, parent, false)
        )
    }
}
