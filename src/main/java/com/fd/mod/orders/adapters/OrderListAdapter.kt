/*
 * Each paged item carries a type and an object. getItemViewType reads the type, onCreateViewHolder
 * inflates the layout for it, and onBindViewHolder casts the object according to the holder class.
 * Order header and body rows both report clicks to the single listener set through
 * setFooterActionListener.
 */
package com.fd.mod.orders.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.orders.R
import com.fd.mod.orders.models.OrderListConfig
import com.fd.mod.orders.models.OrderListItem
import com.fd.mod.orders.views.FooterControlView
import unnamed.BaseViewHolder3
import unnamed.FindOrderByPhoneHolder
import unnamed.ItemOrderListFooterBinding
import unnamed.ItemTitleBinding
import unnamed.OrderAllHeaderViewHolder
import unnamed.OrderInfo
import unnamed.OrderSkuAdapter
import unnamed.PagingAdapter

/**
 * The paged order list (OrderListSource's items): per order a header (type 2) and the order with
 * its skus and buttons (type 1); the list's tip (4), empty row (6) and "find orders by phone" row
 * (7) carry the list config.
 */
class OrderListAdapter(val context: Context) : PagingAdapter() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Click lambdas read this field when the click happens, but footerView.bindOrders receives
     * whatever value it holds at bind time.
     */
    private var footerActionListener: FooterActionListener? = null

    fun setFooterActionListener(listener: FooterActionListener?) {
        footerActionListener = listener
    }

    /** The order buttons' events, plus a click on an order. */
    interface FooterActionListener : FooterControlView.FooterActionListener {
        fun onOrderClick(info: OrderListItem)

        /**
         * Empty default, so implementers need not override onRefresh.
         */
        override fun onRefresh() {
        }
    }

    /**
     * An absent item is shown as the empty row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: TYPE_EMPTY

    /**
     * Types 3, 5, 6 and any other value fall to the empty layout, whose anonymous holder matches
     * no branch in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> OrderAllHeaderViewHolder(inflater.inflate(R.layout.item_order_all_header, parent, false))
        TYPE_ORDER -> OrderHolder(inflater.inflate(R.layout.item_order_list_footer, parent, false))
        TYPE_TIP -> TipHolder(inflater.inflate(R.layout.item_found_order_tip, parent, false))
        TYPE_FOUND_ORDER -> FindOrderByPhoneHolder(inflater.inflate(R.layout.order_list_item_found_order, parent, false))
        else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_empty_order, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and order rows need an OrderListItem, since a hard cast throws ClassCastException
        // on any other object. Tip and phone rows use as?, so another type gives null.
        val data = getItem(position)?.`object`
        when (holder) {
            is OrderAllHeaderViewHolder -> (data as OrderListItem).let { order ->
                holder.bind(order) { footerActionListener?.onOrderClick(order) }
            }
            is OrderHolder -> holder.bind(data as OrderListItem)
            is TipHolder -> holder.binding.titleText.text = (data as? OrderListConfig)?.titleTip
            is FindOrderByPhoneHolder -> holder.bindConfig(data as? OrderListConfig)
        }
    }

    class TipHolder(view: View) : BaseViewHolder3<ItemTitleBinding>(view)

    inner class OrderHolder(view: View) : BaseViewHolder3<ItemOrderListFooterBinding>(view) {
        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }

        fun bind(order: OrderListItem) {
            // A new sku adapter is made on every bind, and null items become an empty strip.
            binding.recyclerView.adapter = OrderSkuAdapter().apply { skuItems.addAll(order.items ?: emptyList()) }
            binding.tvPayInfo.text = order.payment?.displayWithCur
            binding.footerView.bindOrders(
                OrderInfo(order.orderId, order.sn, order.orderType, order.items, order.buttonControls,
                    order.showCancelReason),
                footerActionListener, true
            )
            // Reset on each bind so a recycled holder opens the order it now shows.
            itemView.setOnClickListener { footerActionListener?.onOrderClick(order) }
        }
    }

    companion object {
        const val TYPE_ORDER = 1
        const val TYPE_HEADER = 2
        const val TYPE_TIP = 4
        const val TYPE_EMPTY = 6
        const val TYPE_FOUND_ORDER = 7
    }
}
