/*
 * Shows a chat message that carries an order list as a card. initVariableLayout inflates the card
 * into the message frame and sets up a vertical list once. layoutVariableViews then fills the
 * title and the list from the message's JSON each time the holder is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderSelectListMessage
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.OrderSelectListItem
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

/**
 * The order-select card (type 11404): a title over the user's orders; tapping an order opens its
 * items to pick from.
 */
class SurveyCardHolder(itemView: View?) : MessageContentHolder(itemView) {
    private lateinit var viewBinding: MessageOrderSelectListCardBinding
    private lateinit var adapter: OrderSelectAdapter

    override fun getVariableLayout(): Int = 0

    override fun initVariableLayout() {
        viewBinding = MessageOrderSelectListCardBinding.inflate(LayoutInflater.from(rootView.context), msgContentFrame, true)
        adapter = OrderSelectAdapter(rootView.context)
        viewBinding.list.layoutManager = LinearLayoutManager(rootView.context)
        viewBinding.list.adapter = adapter
    }

    override fun initVariableViews() {
    }

    override fun layoutVariableViews(msg: MessageInfo, position: Int) {
        // Unreadable data or a failed parse gives a null card, which shows no title and an empty
        // list instead of throwing.
        val card = runCatching {
            Gson().fromJson(String(msg.customElemData, Charsets.UTF_8), CustomOrderSelectListMessage::class.java)
        }.getOrNull()
        viewBinding.title.text = card?.content?.title
        val items = adapter.data as MutableList<OrderSelectListItem>
        // The list is cleared first, so orders from an earlier bind of this holder don't remain,
        // and it is refilled in place so the adapter keeps the same list object.
        items.clear()
        card?.content?.items?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
        // A tap does nothing when the order has no order number or there is no message handler.
        adapter.itemClickListener = { _, item ->
            item.orderNo?.let { messageHandler?.showItemListDialog(it) }
        }
    }
}
