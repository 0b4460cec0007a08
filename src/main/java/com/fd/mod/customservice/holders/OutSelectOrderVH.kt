/*
 * Binds an outgoing order card in the chat, filling the image, item count, price and status from
 * the message's order data. The reselect link is shown unless the message marks it hidden. Tapping
 * it opens a dialog. Picking an order there first asks the chat model to reselect that order by
 * id, and only when that call succeeds is the order sent into the chat. The holder's host context
 * must be an AppCompatActivity, both for the callback and for the dialog's fragment manager.
 */
package com.fd.mod.customservice.holders

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.ApiResult
import com.fd.mod.customservice.chat.ChatActions
import com.fd.mod.customservice.chat.model.ChatMessage
import com.fd.mod.customservice.databinding.OutSelectOrderBinding
import com.fd.mod.customservice.dialogs.ReSelectAskInfoDialog
import com.fd.mod.customservice.models.Cart
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.viewmodels.ChatModelFactory
import com.fd.mod.customservice.viewmodels.IMChatModel
import com.brimeto.android.view.Toaster

class OutSelectOrderVH(v: View) : ChatViewHolder<ChatMessage, OutSelectOrderBinding>(v) {
    /**
     * The chat model comes from the factory built on the item view's context. The dialog callbacks
     * below use it both for the reselect call and for the chat SDK handle.
     */
    private val mChatModel by viewModels<IMChatModel> { ChatModelFactory(itemView.context) }

    override fun bind(data: ChatMessage) {
        super.bind(data)
        val msg = data.orderMsg
        // GONE rather than INVISIBLE, so a hidden link takes no space in the card.
        if (data.isReselectHidden) {
            viewBinding.tvOrderReselect.visibility = View.GONE
        } else {
            viewBinding.tvOrderReselect.visibility = View.VISIBLE
        }
        Glide.with(viewBinding.ivImage).load(msg.image).into(viewBinding.ivImage)
        viewBinding.tvItemNum.text = msg.nums
        viewBinding.tvPrice.text = msg.price
        viewBinding.tvStatus.text = msg.title
        viewBinding.tvOrderReselect.setOnClickListener {
            val dialog = ReSelectAskInfoDialog.create()
            dialog.setListener(object : ReSelectAskInfoDialog.SelectionListener {
                override fun onOrderSelected(order: Order) {
                    //modify order
                    mChatModel.reselectOrder(
                        order.id.toString(),
                        object : ApiCallback<Any>(hostContext as AppCompatActivity) {
                            override fun onError(e: ApiResult<Any>) {
                                Toaster.show(e.message)
                            }

                            override fun onSuccess(data: Any) {
                                // This runs only after the reselect call succeeds, so a failed
                                // call shows a toast and sends nothing into the chat.
                                ChatActions.sendOrder(mChatModel.chatSdk2, order)
                            }
                        })
                }

                override fun onCartsSelected(carts: List<Cart>, orderId: String) {
                }
            })
            // An empty tag is passed, so the dialog is not registered under a tag that could later
            // be looked up.
            dialog.showSafely((hostContext as AppCompatActivity).supportFragmentManager, "")
        }
    }
}
