/*
 * Renders an order-card chat message. Each bind resets the card, decodes the message's custom
 * payload as UTF-8 JSON into a CustomOrderCardMessage, colours the status text by status key and
 * lays out up to five product thumbnails through Glide. viewBinding is set in initVariableLayout,
 * which must run before layoutVariableViews, because reading an unset lateinit property throws.
 */
package unnamed

import android.view.LayoutInflater
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.fd.mod.customservice.AppResources
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.bean.CustomOrderCardMessage
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

/**
 * 自定义消息视图 - 订单卡片消息ViewHolder
 */
class CustomOrderCardHolder(itemView: View?) : MessageContentHolder(itemView) {
    
    // ViewBinding实例
    lateinit var viewBinding: CustomOrderCardBinding
    val closedStatus = "CLOSED"
    val pendingStatus = "PENDING"
    val preparingStatus = "PREPARING"
    val shippingStatus = "SHIPPING"
    val deliveredStatus = "DELIVERED"
    val notSignStatus = "NOT_SIGN"
    val deliveryFailedStatus = "DELIVERY_FAILED"
    /**
     * Thumbnail cap, and also the count above which the more-items marker shows.
     */
    val MAX_PREVIEW_ITEMS = 5
    /**
     * Pixel size of each square thumbnail, computed once per holder from 40dp.
     */
    val ICON_SIZE = UiHelper.dpToPx(40.0f)
    
    override fun getVariableLayout(): Int {
        return AppResources.layout.message_icon_card
    }
    
    override fun initVariableLayout() {
        viewBinding = CustomOrderCardBinding.inflate(LayoutInflater.from(rootView.context),msgContentFrame,true)
    }
    
    override fun initVariableViews() {
    }
    
    override fun layoutVariableViews(messageInfo: MessageInfo?, position: Int) {

        // Makes the content container and frame wrap their content, with no end margin, no start
        // padding and no bubble background.
        msgContentLinear.layoutParams.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            msgContentLinear.layoutParams = it
        }
        (msgContentFrame.layoutParams as LinearLayout.LayoutParams).let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.marginEnd = 0
            msgContentFrame.layoutParams = it
        }
        msgContentFrame.setPaddingRelative(0, msgContentFrame.paddingTop, msgContentFrame.paddingEnd, msgContentFrame.paddingBottom)
        msgContentFrame.background = null
        // Cleared before any early return, so a null message or an unparseable payload leaves an
        // empty card rather than content from an earlier bind.
        viewBinding.orderStatusText.text = null
        viewBinding.itemImageContainer.removeAllViews()
        viewBinding.reSelectEntry.visibility = View.GONE
        viewBinding.moreItemsView.visibility = View.INVISIBLE

        if (messageInfo == null) {
            return
        }
        val customData = messageInfo.customElemData.toString(Charsets.UTF_8)
        // A malformed payload is logged and the method returns, leaving the cleared card.
        val cardJson = try {
            Gson().fromJson(customData, CustomOrderCardMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        viewBinding.orderStatusText.text = cardJson.content?.orderStatus
        // NOT_SIGN and DELIVERY_FAILED share one colour and CLOSED gets another. Any other key,
        // including a null key or missing content, falls to the third colour.
        when (cardJson.content?.statusKey) {
            notSignStatus, deliveryFailedStatus -> {
                viewBinding.orderStatusText.setTextColor(Color.parseColor("#FF2220"))
            }
            closedStatus -> {
                viewBinding.orderStatusText.setTextColor(Color.parseColor("#222222"))
            }
            else -> {
                viewBinding.orderStatusText.setTextColor(Color.parseColor("#1FAD03"))
            }
        }
        viewBinding.itemImageContainer.removeAllViews()
        // 加载商品图片（最多显示5个）
        val imageUrls = cardJson.content?.items ?: emptyList()
        // With eight URLs, five image views are added: index 0 has no margin, and indices 1 to 4
        // get a 4dp start gap.
        imageUrls.take(MAX_PREVIEW_ITEMS).forEachIndexed { index, url ->
            val imageView = ImageView(rootView.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                clipToRoundRect(4f)
            }
            val params = LinearLayout.LayoutParams(ICON_SIZE, ICON_SIZE).apply {
                if (index > 0) {
                    marginStart = UiHelper.dpToPx(4.0f)
                }
            }
            viewBinding.itemImageContainer.addView(imageView, params)
            Glide.with(rootView.context)
                .load(url)
                .placeholder(CommonResources.drawable.pic_default_photo)
                .into(imageView)
        }
        // Shown only for the user's own messages. Null content gives null != false, so the entry
        // is visible; suppressReSelectEntry true gives false, so it is gone.
        viewBinding.reSelectEntry.visibility = if (messageInfo.isSelf && cardJson.content?.let { !it.suppressReSelectEntry } != false) View.VISIBLE else View.GONE

        // The listener is attached on every bind, even when the entry is hidden, and opens the
        // order list dialog through messageHandler.
        viewBinding.reSelectEntry.setOnClickListener {
            messageHandler.showOrderListDialog()
        }

        // 商品数量超过上限时显示更多标识
        viewBinding.moreItemsView.visibility = if (imageUrls.size > MAX_PREVIEW_ITEMS) View.VISIBLE else View.INVISIBLE
    }
}
