/*
 * Renders a chat message whose custom payload is JSON for a shop card, showing the shop image and
 * name as a full-width row. initVariableLayout inflates the card binding into msgContentFrame
 * once. layoutVariableViews then widens the containers, sets the start padding from the message
 * status, hides the card and clears its click handler. Only after Gson parses the payload does it
 * show the card again, with a click that opens the card's url through RouteRegistry.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.bean.CustomShopInfoCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

class ShopInfoCardHolder(itemView: View?) : MessageContentHolder(itemView) {

    lateinit var viewBinding: ShopInfoCardBinding

    override fun getVariableLayout() : Int{
        return 0
    }

    override fun initVariableLayout() {
        viewBinding = ShopInfoCardBinding.inflate(
            LayoutInflater.from(rootView.context), msgContentFrame, true
        )
    }

    override fun initVariableViews() {

    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        this.msgContentLinear.layoutParams = (this.msgContentLinear.layoutParams as RelativeLayout.LayoutParams).apply {
            width = -1
        }
        val frameParams = (this.msgContentFrame.layoutParams as LinearLayout.LayoutParams).apply {
            width = -1
        }
        // Same inset rule as the item list card: status 1 or 3 gives 11dp start padding, and
        // anything else, including a null message, gives 49dp.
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

        // A null message or unparsable JSON stops the bind after the layout changes, leaving the
        // card hidden with no click handler.
        viewBinding.root.visibility = View.GONE
        // Clearing the listener first keeps a recycled view from opening the previous message's
        // url when this bind returns early.
        viewBinding.root.setOnClickListener(null)
        val data = msg?.let { String(it.customElemData) } ?: return
        val card = try {
            Gson().fromJson<CustomShopInfoCardMessage>(data, CustomShopInfoCardMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        viewBinding.root.visibility = View.VISIBLE
        viewBinding.loadImage(card.content.image)
        viewBinding.shopNameView.text = card.content.shopName
        // The lambda captures this bind's card, so each rebind replaces the url that is opened.
        viewBinding.root.setOnClickListener {
            RouteRegistry.resolvePath(card.content.url).open(rootView.context)
        }
    }
}
