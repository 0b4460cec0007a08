/*
 * Shows checkout delivery and pickup choices as a flat list in a nested RecyclerView.
 * bindCheckoutInfo turns the groups into typed adapter items and swaps the adapter contents in one
 * step. Option clicks go to the optional callback passed to the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.LastMileGroup
import com.fd.mod.trade.model.pay.LastMileOption
import com.brimeto.android.model.AdapterItem

class LastMileViewHolder(parent: ViewGroup, val onLastMileOptionClick: ((LastMileOption) -> Unit)? = null) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(TradeResIds.LayoutRes.checkout_item_delivery_or_pickup, parent, false)) {

    val binding = CheckoutItemDeliveryOrPickupBinding.bind(itemView)
    val adapter = LastMileAdapter(onLastMileOptionClick)

    init {
        binding.recyclerView.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(parent.context)
            // Without an animator, the full refresh below does not animate rows.
            itemAnimator = null
            adapter = this@LastMileViewHolder.adapter
        }
    }

    fun bindCheckoutInfo(checkoutInfo: CheckoutInfo) {
        val list = mutableListOf<AdapterItem>()
        // Groups with null or empty option lists are dropped before the items are built. Example:
        // A with 2 options, B with none and C with 1 give A, its 2 options, a separator, C and its
        // option, 6 items in all.
        checkoutInfo.lastMileGroup?.filter { !it.lastMiles.isNullOrEmpty() }?.apply {
            forEachIndexed { index, it ->
                list.add(AdapterItem(viewType = 1, viewData = it))
                it.lastMiles?.forEach { opt ->
                    list.add(AdapterItem(viewType = 2, viewData = opt))
                }

                // size is the size of the filtered list, since apply makes it the receiver, so no
                // separator follows the last group that is kept.
                if (index < size - 1) { // if not last
                    list.add(AdapterItem(viewType = 3)) // separator item between groups
                }
            }
        }
        // Clears and refills the adapter's own list, so the adapter keeps the same list instance.
        adapter.items().run {
            clear()
            addAll(list)
        }
        // A full refresh is needed because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }
}
