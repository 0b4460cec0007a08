/*
 * Shows checkout rows from a caller-filled list of DataHolder entries, where each entry's type
 * selects either a cart-item row or a package-price row. onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder casts the entry's data to the model that row expects. The
 * zebra map goes unchanged to every cart row, and useVoucher goes unchanged to every price row.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageItem

internal class CheckoutItemAdapter(
    zebraIdKeyDataMap: Map<String, List<JSONObject>>?,
    val useVoucher: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataMap = zebraIdKeyDataMap
    /**
     * The adapter never notifies itself about changes to this list, so callers must do it. A
     * TYPE_CART entry needs PackageItem data and a TYPE_PRICE entry needs PackageInfo data, or
     * binding fails with a cast error.
     */
    val items: MutableList<DataHolder<*>> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PackageItemViewHolder4) {
            val item = items[position].data as PackageItem
            holder.bindItem(item, dataMap)
        } else if (holder is PackagePriceViewHolder) {
            val item = items[position].data as PackageInfo
            holder.bindPackage(item, useVoucher)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CART -> {
                val layout: View = ViewUtils2.layoutInflater(parent).inflate(TradeResIds.LayoutRes.checkout_dialog_cart_item, parent, false)
                PackageItemViewHolder4(layout)
            }
            TYPE_PRICE -> {
                val layout: View = ViewUtils2.layoutInflater(parent).inflate(TradeResIds.LayoutRes.checkout_dialog_price_item, parent, false)
                PackagePriceViewHolder(layout)
            }
            else -> {
                IllegalArgs.throwIllegal()
            }
        }
    }

    companion object {
        const val TYPE_CART = 1
        const val TYPE_PRICE = 2
    }
}
