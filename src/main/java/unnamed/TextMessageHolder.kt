/*
 * Binds a chat text message into a TUIKit message row. getVariableLayout names the layout for the
 * content area, initVariableViews finds its TextView, and layoutVariableViews fills it for each
 * message. The text is quote-rendered and emoji-processed, then sized and colored from the
 * holder's properties. A long press on the text stores that text on the message and replays the
 * press on the content frame.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.fd.mod.customservice.AppResources
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

class TextMessageHolder(itemView: View?) : MessageContentHolder(itemView) {
    private var textView: TextView? = null

    // 内容区域布局
    override fun getVariableLayout(): Int {
        return AppResources.Layout.message_adapter_content_text
    }

    // 初始化内容区域
    override fun initVariableViews() {
        textView = rootView.findViewById(AppResources.Id.msg_body_tv)
    }

    // 填充内容区域
    override fun layoutVariableViews(msg: MessageInfo, position: Int) {
        textView?.visibility = View.VISIBLE
        textView?.maxWidth = DensityUtils.screenWidth - DensityUtils.dpToPx(114f)
        // Only a non-null extra sets the text, the link handling and the long-press listener. With
        // a null extra, these parts of textView are left as they were.
        if (msg.extra != null) {
            textView?.movementMethod = LinkMovementMethod.getInstance()
            textView?.setOnLongClickListener(TextLongClickListener(msg, this))
            val messageText = msg.extra.toString()
            val quoteTint = if (msg.isSelf()) {
                ColorResolver.getColor(AppResources.Color.f_white)
            } else {
                ColorResolver.getColor(AppResources.Color.f_blue)
            }
            val spannableStringBuilder = QuoteRenderer.render(itemView.context, messageText, quoteTint)
            FaceManager.handlerEmojiText(textView, spannableStringBuilder, false)
        }
        // Zero means no setting, so size and colors keep whatever the layout or an earlier bind
        // gave them.
        if (properties.getChatContextFontSize() != 0) {
            textView?.textSize = properties.getChatContextFontSize().toFloat()
        }
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                textView?.setTextColor(properties.getRightChatContentFontColor())
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                textView?.setTextColor(properties.getLeftChatContentFontColor())
            }
        }
    }

    private class TextLongClickListener(
        private val info: MessageInfo,
        private val holder: TextMessageHolder
    ) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            val view = holder.textView
            // Copies the shown text onto the message before forwarding the press, so the content
            // frame's handling sees it.
            info.setSelectText(view?.text.toString())
            holder.msgContentFrame.performLongClick()
            return true
        }
    }
}
