/*
 * Shows a fixed list of CommonItem rows, and each item's own type picks its view. Type 1 gets the
 * header layout; any other type gets an order row, bound through PhoneOrderViewHolder with the
 * helper passed along.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.CommonItem
import com.fd.mod.login.model.PhoneOrderInfo

/** The orders found for a phone (PhoneOrderActivity): a header row (type 1), then one row per order (type 0). */
class PhoneOrderAdapter(
    val helper: OrderSwitchHelper,
    val items: List<CommonItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            // The header has no data, so an anonymous holder around the inflated root is enough.
            return object : RecyclerView.ViewHolder(SignLayoutPhoneOrderHeaderBinding.inflate(inflater, parent, false).root) {}
        }
        return PhoneOrderViewHolder(helper, SignPhoneOrderItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhoneOrderViewHolder) {
            // Order rows need the item's object to be a PhoneOrderInfo; anything else throws
            // ClassCastException.
            holder.bind(items[position].`object` as PhoneOrderInfo)
        }
    }
}
