/*
 * Binds one order to a list row: delivery time, status with logistic title, cashback tip and a
 * horizontal strip of its SKUs. The init block sets the strip's layout manager and spacing
 * decoration once per holder. bind() runs for every item shown and replaces the adapter and click
 * listeners each time, so nothing from a recycled row survives. Clicks on the row and on the SKU
 * strip both send the order's sn to onOrderClick. The comment button passes the whole item to
 * onCommentClick.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.orders.models.OrderListItem

class OrderListItemHolder(view: View) : BaseViewHolder3<OrderListItemBinding>(view) {
    init {
        binding.recyclerView.apply {
            // set RecyclerView's layout manager
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // add RecyclerView's margin
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val context = this@OrderListItemHolder.itemView.context;
                    // 6dp gap after each sku item, on the left side in RTL layouts
                    if (AppContext.isRtl(context)) {
                        // Indexed assignment calls Rect.set(left, top, right, bottom), so this
                        // sets the left inset only; the else branch sets the right one.
                        outRect[DensityUtils.dpToPx(6.0f), 0, 0] = 0
                    } else {
                        outRect[0, 0, DensityUtils.dpToPx(6.0f)] = 0
                    }
                }
            })
        }
    }

    fun bind(
        orderListItem: OrderListItem,
        onCommentClick: (OrderListItem) -> Unit,
        onOrderClick: ((String) -> Unit)?,
    ) {
        // bind delivery time and logistic data
        bindDeliveryInfo(orderListItem)
        // bind sku List data
        bindSkuList(orderListItem)
        // bind cashback data
        bindCashBackTip(orderListItem)
        // set comment btn click action
        binding.commentView.setOnClickListener {
            notifyCommentClick(onCommentClick, orderListItem, it)
        }
        // set order item sku list click action
        // sku list and order item have the same click action
        ButtonStyler.bindClick(binding.recyclerView) {
            notifySkuClick(onOrderClick, orderListItem, it)
        }
        // set order item itemView click action
        itemView.setOnClickListener {
            notifyItemClick(onOrderClick, orderListItem, it)
        }
    }

    fun bindCashBackTip(orderListItem: OrderListItem) {
        binding.cashBackTip.text = orderListItem.cashBackTip;
        ViewUtils3.setTextOrGone(binding.cashBackTip, orderListItem.cashBackTip)
    }

    @SuppressLint("SetTextI18n")
    fun bindDeliveryInfo(orderListItem: OrderListItem) {
        // bind delivery time
        val deliveryTimeView = binding.logistic.deliveryTime
        // Hiding first keeps a recycled row from showing the previous order's time when this one
        // has none.
        ViewUtils3.hide(deliveryTimeView)
        if (!orderListItem.deliveryTimeInfo.isNullOrEmpty()) {
            ViewUtils3.show(deliveryTimeView)
            deliveryTimeView.text = orderListItem.deliveryTimeInfo
        }

        // bind logistic data
        val logisticInfo = orderListItem.logisticInfo
        binding.logistic.statusText.apply {
            // For a statusTag of "Shipped" and a logistic title of "In transit" this gives
            // "Shipped (In transit)". With no title the result is "Shipped " with a trailing
            // space.
            text =
                "${orderListItem.statusTag} ${if (!logisticInfo?.title.isNullOrEmpty()) "(${logisticInfo?.title})" else "" }"
            setTextColor(OrderCancelHelper.getStatusColorRes(orderListItem.statusKey))
        }
    }


    fun bindSkuList(orderListItem: OrderListItem) {
        // A fresh adapter per bind stops SKUs from the previous order lingering. A null item list
        // becomes empty.
        val adapter = OrderSkuAdapter()
        adapter.skuItems.addAll((orderListItem.items ?: emptyList()))
        // set sku list adapter into RecyclerView
        binding.recyclerView.adapter = adapter
    }

    /**
     * These helpers ignore their view argument.
     */
    companion object {
        private fun notifyCommentClick(
            onCommentClick: (OrderListItem) -> Unit,
            orderListItem: OrderListItem,
            view: View
        ) {
            onCommentClick(orderListItem)
        }

        private fun notifySkuClick(
            onOrderClick: ((String) -> Unit)?,
            orderListItem: OrderListItem,
            view: View,
        ) {
            // With a null onOrderClick, clicks on the strip and on the row do nothing.
            onOrderClick?.invoke(orderListItem.sn)
        }

        private fun notifyItemClick(
            onOrderClick: ((String) -> Unit)?,
            orderListItem: OrderListItem,
            view: View
        ) {
            onOrderClick?.invoke(orderListItem.sn)
        }
    }
}
