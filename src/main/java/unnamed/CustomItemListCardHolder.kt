/*
 * Renders a chat message whose custom payload is JSON for an item list card, as a full-width row
 * in the chat list. layoutVariableViews widens the content containers, sets the start padding from
 * the message status, parses the payload with Gson, and fills one reused or newly inflated row per
 * shown item before trimming leftover rows. A collapsed card shows at most 3 items and, when there
 * are more, a tappable title that calls expandCard. expandCard writes expand = true back into the
 * JSON, swaps the message's timMessage and has the adapter rebind the position, so up to 10 items
 * show. The time view opens an order dialog through the message handler with the card's orderId.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fd.mod.customservice.AppResources
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.CustomItemListCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomItemListItem
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

class CustomItemListCardHolder(itemView: View?) : MessageContentHolder(itemView) {
    /**
     * Row limit for the current bind; layoutVariableViews resets it to 3 or 10 from the card's
     * expand flag before it is used.
     */
    @JvmField
    var maxVisibleItems = 3
    lateinit var viewBinding: MessageItemCardBinding
    /**
     * Returns 0 because initVariableLayout inflates the card binding and attaches it to
     * msgContentFrame itself.
     */
    override fun getVariableLayout(): Int = 0
    override fun initVariableLayout() {
        viewBinding = MessageItemCardBinding.inflateWithAttachment(
            LayoutInflater.from(rootView.context), msgContentFrame, true
        )
    }

    override fun initVariableViews() {

    }
    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        // -1 is MATCH_PARENT, so both the bubble container and the frame span the full row width.
        this.msgContentLinear.layoutParams = (this.msgContentLinear.layoutParams as RelativeLayout.LayoutParams).apply {
            width = -1
        }
        val frameParams = (this.msgContentFrame.layoutParams as LinearLayout.LayoutParams).apply {
            width = -1
        }
        // Status 1 or 3 gets an 11dp start inset. Any other status, or a null message, gets 49dp.
        // Only the start padding changes.
        if (msg?.status == 3 || msg?.status == 1) {
            msgContentFrame.setPaddingRelative(
                dpToPx(11f),
                msgContentFrame.paddingTop,
                msgContentFrame.paddingEnd,
                msgContentFrame.paddingBottom
            )
        } else {
            msgContentFrame.setPaddingRelative(
                dpToPx(49f),
                msgContentFrame.paddingTop,
                msgContentFrame.paddingEnd,
                msgContentFrame.paddingBottom
            )
        }
        msgContentFrame.layoutParams = frameParams

        msgContentFrame.background = null

        // A null message stops the bind here, after the layout changes above are applied, leaving
        // the card hidden.
        viewBinding.root.visibility = View.GONE
        val data = msg?.let { String(it.customElemData) } ?: return
        val obj = try {
            Gson().fromJson<CustomItemListCardMessage>(data, CustomItemListCardMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        viewBinding.root.visibility = View.VISIBLE

        val contentLayout = viewBinding.contentLayout
        // Example: with 5 items and expand false, 3 rows are bound and the title shows. After
        // expandCard, all 5 rows show and the title hides.
        maxVisibleItems = if (obj.expand) 10 else 3
        // Rows are matched by index. Existing children of contentLayout are reused, and a new row
        // is inflated only once the index reaches childCount.
        obj.content?.items?.subList(0, minOf(maxVisibleItems, obj.content.items.size))?.forEachIndexed { index, item ->
            val view = if (index < contentLayout.childCount) {
                contentLayout.getChildAt(index)
            } else {
                BindingUtils.inflate<CustomItemCardItemBinding>(
                    LayoutInflater.from(viewBinding.root.context), AppResources.layout.message_item_card_item, contentLayout, true
                ).root
            }
            BindingUtils.getBinding<CustomItemCardItemBinding>(view)?.apply {
                loadImage(item.image)
                titleView.text = item.title
                detailView.text = item.detail
                priceView.text = item.price
                badgeView.visibility = View.GONE
                if (index == 0) {
                    topDivider.visibility = View.GONE
                }
                root.setOnClickListener {
                    openItemUrl(item, this@CustomItemListCardHolder, it)
                }
            }
        }
        // Children are removed from the end down to the visible row count, so rows beyond the
        // shown items are dropped.
        val visibleCount = minOf(maxVisibleItems, obj.content.items.size)
        if (contentLayout.childCount - visibleCount > 0) {
            for (i in contentLayout.childCount - 1 downTo visibleCount) {
                contentLayout.removeViewAt(i)
            }
        }

        if (!obj.expand && obj.content.items.size > maxVisibleItems) {
            viewBinding.titleView.visibility = View.VISIBLE
            viewBinding.titleView.setOnClickListener {
                expandCard(obj, msg, this@CustomItemListCardHolder, position, it)
            }
        } else {
            viewBinding.titleView.visibility = View.GONE
        }

        // The time view shows only on a collapsed card with a non-empty orderId, though its click
        // listener is set in every case.
        if (obj.expand || obj.content.orderId.isNullOrEmpty()) {
            viewBinding.timeView.visibility = View.GONE
        } else {
            viewBinding.timeView.visibility = View.VISIBLE
        }

        viewBinding.timeView.setOnClickListener {
            showOrderDialog(this@CustomItemListCardHolder, obj, it)
        }
    }

    private fun openItemUrl(
        item: CustomItemListItem,
        holder: CustomItemListCardHolder,
        it: View
    ) {
        RouteRegistry.resolvePath(item.url).open(holder.viewBinding.root.context)
    }

    private fun expandCard(
        obj: CustomItemListCardMessage,
        msg: MessageInfo,
        holder: CustomItemListCardHolder,
        position: Int,
        view: View
    ) {
        // The parsed card is changed in place, so the JSON built next carries expand = true into
        // the new message before the adapter rebinds this position.
        obj.expand = true
        val value = Gson().toJson(obj)
        msg.timMessage = V2TIMManager.getMessageManager().createCustomMessage(value.toByteArray())
        holder.mAdapter.notifyItemChanged(position)
    }

    private fun showOrderDialog(
        holder: CustomItemListCardHolder,
        obj: CustomItemListCardMessage,
        view: View
    ) {
        holder.messageHandler.showItemListDialog(obj.content.orderId)
    }
}
