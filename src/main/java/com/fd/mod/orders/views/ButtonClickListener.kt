/*
 * Handles a tap on one order action button by logging a click event that carries the button type,
 * then branching on that type string to either call the footer listener or open a route. The
 * button config and the order it acts on are fixed when the listener is created, so each bound
 * button gets its own instance. Branches that go through the listener do nothing when no listener
 * was supplied. Navigation branches use the tapped view's context.
 */
package com.fd.mod.orders.views

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.orders.models.AddCartReq
import com.fd.mod.orders.models.ButtonControl
import unnamed.ActivityAware
import unnamed.BridgeRegistry
import unnamed.OrderCancelHelper
import unnamed.OrderInfo
import unnamed.PairFactory
import unnamed.RouteRegistry
import unnamed.SignService

class ButtonClickListener(
    val buttonControl: ButtonControl,
    val orderData: OrderInfo,
    val callback: FooterControlView.FooterActionListener?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val ctx = v.context
        // The payload is Gson JSON of a single map entry that pairs "button" with the button type.
        val eventData = GsonHolder.getGson().toJson(
            mapOf(
                PairFactory.pairOf("button", buttonControl.button)
            )
        )
        // The click is logged before branching, so every type is recorded, including ones that
        // reach the else branch. The context is passed only if it implements ActivityAware;
        // otherwise null is passed.
        EventCenter.getInstance().logEvent(ctx as? ActivityAware, "order_operation_btn_click", eventData)

        // 根据按钮类型处理不同的点击逻辑
        when (buttonControl.button) {
            "REFRESH" -> {
                // Refresh is only delegated; nothing happens if callback is null.
                callback?.onRefresh()
            }

            "CANCEL" -> {
                // 取消订单的按钮点击
                callback?.onCancelOrder(
                    orderData.orderNo,
                    orderData.orderId,
                    orderData.showCancelReason
                )
            }

            "REPURCHASE" -> {
                // 再次购买
                callback?.onRepurchase(
                    orderData.orderId,
                    orderData.orderSkuItems?.map { AddCartReq(it.skuId, it.number) } ?: emptyList()
                )
            }

            "CHECK_REVIEWS" -> {
                // 查看评论
                val extra = Bundle().apply {
                    // The numeric order id is sent as a string, and a null orderType leaves the
                    // order_type extra null.
                    putString("order_id", orderData.orderId.toString())
                    putString("order_sn", orderData.orderNo)
                    putString("order_type", orderData.orderType?.name)
                    putInt("position", 1)//选中查看评论的tab位置
                }
                // CHECK_REVIEWS and REVIEW open the same route with the same three extras;
                // CHECK_REVIEWS differs only by the added position of 1.
                RouteRegistry.resolvePath("comment/order_sku_list").withExtras(extra).open(v.context as Activity)
            }

            "REVIEW" -> {
                // 评论
                val extra = Bundle().apply {
                    putString("order_id", orderData.orderId.toString())
                    putString("order_sn", orderData.orderNo)
                    putString("order_type", orderData.orderType?.name)
                }
                RouteRegistry.resolvePath("comment/order_sku_list").withExtras(extra).open(v.context as Activity)
            }

            "VIEW" -> {
                // A missing extInfo is passed as an empty string rather than null.
                BridgeRegistry.getInstance(SignService::class.java).openView(v.context as AppCompatActivity, buttonControl.extInfo ?: "")
            }

            "APPLY_REFUND" -> {
                // Refund taps log a second, dedicated event with an empty payload, on top of the
                // generic click event above.
                EventCenter.getInstance().logEvent(ctx as? ActivityAware,"event_apply_refund_clicked", "")
                // 如果配置了 uri，优先使用路由跳转
                if (!buttonControl.uri.isNullOrEmpty()) {
                    RouteRegistry.resolvePath(buttonControl.uri)
                        .open(v.context)
                } else {
                    // 否则使用回调方法处理
                    callback?.onApplyRefund(orderData.orderNo)
                }
            }

            "CONTACT_US" -> {
                // 联系客服
                RouteRegistry.resolvePath(buttonControl.uri)
                    .open(v.context)
            }

            "VIEW_LOGISTICS" -> {
                // Unlike APPLY_REFUND, CONTACT_US and VIEW_LOGISTICS open buttonControl.uri
                // without checking it for null or empty.
                RouteRegistry.resolvePath(buttonControl.uri)
                    .open(v.context)
            }
            "COD_CONFIRM" -> {
                // COD_CONFIRM passes only the order number and the view's context to
                // OrderCancelHelper.
                OrderCancelHelper.navigateToOrder(
                    v.context,
                    orderData.orderNo
                )
            }
            else -> {
                // 其他类型按钮，使用默认路由跳转
                val extra = Bundle().apply {
                    // Any unlisted type opens its uri with a FROM extra set to ORDER_BUTTON.
                    putString("FROM", "ORDER_BUTTON")
                }
                RouteRegistry.resolvePath(buttonControl.uri)
                    .withExtras(extra)
                    .open(v.context)
            }
        }

    }
}
