/*
 * Dispatches a tap on an order footer button by matching the ButtonControl's button string. Review
 * buttons open CommentListActivity, repurchase and cancel go to the adapter's order listener,
 * contact goes through Navigator with the control's uri, and logistics opens WebViewActivity. The
 * holder's adapter supplies both the context and the listener.
 */
package com.brimeto.android.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.brimeto.android.hy.ui.WebViewActivity
import com.brimeto.android.ui.comment.CommentListActivity
import com.brimeto.android.ui.trade.model.order.ButtonControl
import com.brimeto.android.ui.trade.model.order.OrderDetailInfo
import com.brimeto.android.util.Navigator

/** Handles a tap on one of the order's action buttons, chosen by the button's type. */
internal class ButtonClickListener(
    private val control: ButtonControl,
    private val holder: OrderDetailAdapter.FooterHolder,
    private val info: OrderDetailInfo
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Matching is exact and case-sensitive, and any other button string falls through so the
        // tap does nothing.
        when (control.button) {
            "REVIEW" -> {
                val intent = Intent(
                    holder.adapter.mContext, CommentListActivity::class.java
                )
                // REVIEW and CHECK_REVIEWS differ only in this POSITION extra, which is 1 here and
                // 0 below, and both send the order id.
                intent.putExtra("POSITION", 1)
                intent.putExtra("ORDER_ID", info.id)
                holder.adapter.mContext.startActivity(intent)
            }
            "REPURCHASE" -> {
                val listener = holder.adapter.getOrderListener()
                // The adapter may have no listener set, and then the tap is silently ignored;
                // CANCEL below behaves the same way.
                if (listener != null) {
                    listener.onRepurchase(info)
                }
            }
            "CHECK_REVIEWS" -> {
                val intent = Intent(
                    holder.adapter.mContext, CommentListActivity::class.java
                )
                intent.putExtra("POSITION", 0)
                intent.putExtra("ORDER_ID", info.id)
                holder.adapter.mContext.startActivity(intent)
            }
            "CONTACT_US" -> Navigator.openUri(
                holder.adapter.mContext as Activity, control.uri
            )
            "CANCEL" -> {
                val listener = holder.adapter.getOrderListener()
                if (listener != null) {
                    listener.onCancel(info)
                }
            }
            "VIEW_LOGISTICS" -> if (!TextUtils.isEmpty(control.uri)) {
                // This is reached only when uri is neither null nor empty, so an order without a
                // logistics link makes this button inert.
                val intent = Intent(
                    holder.adapter.mContext, WebViewActivity::class.java
                )
                intent.putExtra("URL", control.uri)
                holder.adapter.mContext.startActivity(intent)
            }
        }
    }
}
