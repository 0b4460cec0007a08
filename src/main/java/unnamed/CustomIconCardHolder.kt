/*
 * Renders a chat message whose custom payload describes a titled card of icon items, and handles
 * taps on those items. initVariableViews must run before layoutVariableViews, because it sets the
 * title, container and Flow fields that the layout step reads. layoutVariableViews stretches the
 * content to full width and decodes the JSON payload. It then logs a shown event and rebuilds one
 * child view per item, all arranged by the Flow helper. A tap goes through onItemClicked, which
 * logs a click and then either sends the item's text into the chat or opens its URL as a route.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.customservice.AppResources
import com.tencent.qcloud.tuikit.tuichat.bean.CustomIconCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.Item
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil

import kotlin.text.Charsets

internal class CustomIconCardHolder(itemView: View?) : MessageContentHolder(itemView) {
    /**
     * These three view references are set only by initVariableViews; until then they are null, and
     * the safe calls in layoutVariableViews skip the title and container work.
     */
    var titleView: TextView? = null
    var iconCardContainer: ConstraintLayout? = null
    var iconCardFlow: Flow? = null
    override fun getVariableLayout(): Int {
        return AppResources.Layout.message_icon_card
    }

    override fun initVariableViews() {
        titleView = rootView.findViewById(AppResources.Id.tv_title)
        iconCardContainer = rootView.findViewById(AppResources.Id.icon_card_container)
        iconCardFlow = rootView.findViewById(AppResources.Id.icon_card_flow)
    }

    override fun layoutVariableViews(messageInfo: MessageInfo?, position: Int) {
        // A width of -1 is MATCH_PARENT, so both the content linear and the frame span the row;
        // the casts throw if the parents use other layout param types.
        val params = msgContentLinear.getLayoutParams() as RelativeLayout.LayoutParams
        params.width = -1
        msgContentLinear.setLayoutParams(params)
        val linearLayoutParams = msgContentFrame.getLayoutParams() as LinearLayout.LayoutParams
        linearLayoutParams.width = -1
        linearLayoutParams.setMarginEnd(UiHelper.dpToPx(49f))
        msgContentFrame.setLayoutParams(linearLayoutParams)
        //设置子view
        var imMessage: CustomIconCardMessage? = null
        if (messageInfo != null) {
            val data = messageInfo.customElemData
            // The custom payload is read as UTF-8 JSON. Malformed JSON leaves imMessage null
            // instead of throwing out of this method.
            val gson = try { Gson().fromJson(
                String(data, Charsets.UTF_8),
                CustomIconCardMessage::class.java
            ) } catch (e: JsonParseException) { null }
            imMessage = gson
        }
        if (imMessage == null){
            return
        } else if (imMessage.content.items.size <= 0)
            return
        val size = imMessage.content.items.size
        // Width share of each item: evenly split up to 4 items, otherwise three per row
        val widthPercent = if (size > 4) 0.3333f else 1f / size - 0.0001f
        titleView?.setText(imMessage.content.title)
        val idList = ArrayList<Int>()
        // Clearing the container also removes the Flow helper, which is itself a child view, so it
        // has to be added back before the item views are added.
        iconCardContainer?.removeAllViews()
        iconCardContainer?.addView(iconCardFlow)
        val logObj = JSONObject().apply {
            put("cardtype", imMessage.type)
            put("iconname", imMessage.content.title)
        }
        // The shown event fires on every call that gets past the payload checks, carrying the card
        // type and title.
        EventCenter.getInstance().logEvent(null, "im_robot_card_showed", logObj.toJSONString())
        for (item in imMessage.content.items) {
            // Inflated without a parent, so the item's root layout attributes are dropped and the
            // params built below apply instead.
            val layout: View =  LayoutInflater.from(this.rootView.getContext()).inflate(AppResources.Layout.message_icon_card_item, null, false)
            ImageLoader2.loadImageSimple(
                this.rootView.getContext(),
                item.iconUrl,
                layout.findViewById(AppResources.Id.iv_icon),
            )
            (layout.findViewById<View>(AppResources.Id.tv_title) as TextView).setText(item.itemTitle)
            // imMessage is a local var, so the lambda needs !! even though it was checked for null
            // above.
            layout.setOnClickListener(View.OnClickListener { view ->
                onItemClicked(imMessage!!, item, this@CustomIconCardHolder, view)
            })
            // Flow finds its members by id, so each inflated item gets a freshly generated unique
            // id, which is collected in idList.
            layout.setId(View.generateViewId())
            idList.add(layout.getId())
            // A width of 0 means match constraint, which lets matchConstraintPercentWidth size the
            // item as a share of the parent; -2 wraps the height.
            val param = ConstraintLayout.LayoutParams(0, -2)
            param.matchConstraintPercentWidth = widthPercent
            iconCardContainer?.addView(layout, param)
        }
        // Flow lays items out in the order of this id array, which matches the order of
        // content.items.
        iconCardFlow?.setReferencedIds(idList.toIntArray())
    }

    companion object {
        /**
         * Logs the tap with the item title, then branches on item.action. SEND_TEXT builds a text
         * message from sendText and sends it through the holder's message handler. GOTO_URL
         * resolves gotoUrl to a route and opens it with the holder's context. Any other action is
         * only logged.
         */
        fun onItemClicked(
            imMessage: CustomIconCardMessage,
            item: Item,
            holder: CustomIconCardHolder,
            view: View
        ) {
            val logObj = JSONObject().apply {
                put("cardtype", imMessage.type)
                put("iconname", item.itemTitle)
            }
            EventCenter.getInstance().logEvent(null, "im_robot_card_clicked", logObj.toJSONString())
            if (("SEND_TEXT" == item.action)) {
                val message =
                    ChatMessageInfoUtil.buildTextMessage(item.sendText)
                holder.messageHandler.sendMessage(message)
            } else if (("GOTO_URL" == item.action)) {
                val route = RouteRegistry.resolvePath(item.gotoUrl)
                val context = holder.rootView.getContext()
                route.open(context)
            }
        }
    }
}
