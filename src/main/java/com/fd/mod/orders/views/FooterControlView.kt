/*
 * A RecyclerView that lays out an order's action buttons with a Flexbox manager, wrapping them
 * onto new rows. At construction, each constructor sets its layout direction to the opposite of
 * the context's configured direction. bindOrders is the only public setup call. It picks a
 * start-aligned layout for the order list or a space-around layout for the order detail, then
 * builds an OrderOperationAdapter from the order and callback, copies the order's btnControls into
 * the adapter's buttons, and attaches it. The nested interfaces declare the callbacks a host page
 * implements.
 */
package com.fd.mod.orders.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.orders.models.AddCartReq
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import unnamed.OrderInfo

class FooterControlView : RecyclerView {
    // The buttons are laid out opposite to the configured layout direction
    constructor(context: Context) : super(context) {
        // Example: on an LTR device the view becomes RTL, so FLEX_START packs the buttons against
        // the right edge.
        layoutDirection = if (!isLayoutRtl(context)) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutDirection = if (!isLayoutRtl(context)) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        layoutDirection = if (!isLayoutRtl(context)) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

    /**
     * Reads the direction from the context's resource configuration, not from this view's own
     * resolved direction.
     */
    private fun isLayoutRtl(context: Context): Boolean {
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * For order detail
     */
    private fun useSpaceBetweenLayout() {
        // SPACE_AROUND puts equal space on both sides of each button in a row. A new manager is
        // created on every call.
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.SPACE_AROUND
        }.let {
            layoutManager = it
        }
    }

    /**
     * For order list
     */
    private fun useStartLayout() {
        // FLEX_START packs buttons toward the start side, which after the inversion is opposite to
        // the system direction.
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }.let {
            layoutManager = it
        }
    }

    /**
     *   Use the order page scene to distinguish the processing of order list scene and order details
     */
    fun bindOrders(orderData: OrderInfo, callback: FooterActionListener?, isOrderList:Boolean) {
        // The layout manager is replaced on each bind, so rebinding with a different flag switches
        // the layout.
        if (isOrderList){
            useStartLayout()
        }else{
            useSpaceBetweenLayout()
        }
        val adapter = OrderOperationAdapter(orderData, callback)
        // A null btnControls adds nothing to the adapter's buttons.
        adapter.orderData.btnControls?.let {
            adapter.buttons.addAll(it)
        }
        adapter.useOrderItemLayout = isOrderList
        // Assigning a new adapter drops the previous one and its buttons.
        this.adapter = adapter
    }

    /**
     * What the order buttons ask of the page that shows them.
     */
    interface FooterActionListener {
        fun onRefresh()
        fun onCancelOrder(orderNo: String, orderId: Long, showCancelReason: Boolean)
        fun onRepurchase(orderId: Long, purchaseItems: List<AddCartReq>)
        fun onApplyRefund(orderNo: String)
        fun onApplyRefundExposed()
    }

    interface OrderActionListener {
        fun onTrackOrder(orderNo: String)
        fun onCancelOrder(orderNo: String, orderId: Long, showCancelReason: Boolean)
        fun onAddToCart(orderId: Long, purchaseItems: List<AddCartReq>)
        fun onClose()
    }
}
