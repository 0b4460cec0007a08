/*
 * Renders a chat reply message: the reply text goes in the content area and a preview of the
 * quoted message goes in quoteFrameLayout. layoutVariableViews drives binding, and bindQuote picks
 * one of three previews depending on whether the original message still exists and whether it was
 * revoked. The preview is either built reflectively from the view class the holder factory
 * registers for the quote bean's type, or is a plain text quote view. Long-pressing the reply text
 * records it as the selected text and forwards the press to the message frame.
 */
package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.fd.mod.customservice.AppResources
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.TUIReplyQuoteView
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.QuoteMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import java.lang.reflect.InvocationTargetException
import unnamed.ColorResolver.resolve

class ReplyContentHolder(itemView: View?) : MessageContentHolder(itemView) {
    var extraView: View? = null
    var replyContentText: TextView? = null
    var secondaryText: TextView? = null
    var holderView: View? = null

    /**
     * The layout inflated into the variable area must contain reply_content_tv, which
     * initVariableViews looks up.
     */
    override fun getVariableLayout(): Int {
        return AppResources.Layout.message_adapter_content_reply
    }

    override fun initVariableViews() {
        replyContentText = itemView.findViewById(AppResources.Id.reply_content_tv)
    }

    override fun layoutVariableViews(msg: MessageInfo, position: Int) {
        val messageBean = msg.messageBean
        // The cast throws if the bean is not a QuoteMessageBean, so this holder must only be bound
        // to reply messages.
        val quoteMessageBean = messageBean as QuoteMessageBean
        val contentMessageBean = quoteMessageBean.contentMessageBean
        val content = contentMessageBean.extra
        // This first emoji pass is overwritten by the later one, which renders the same content
        // through QuoteRenderer with a side-dependent color.
        FaceManager.handlerEmojiText(replyContentText, content, false)

        bindQuote(quoteMessageBean)

        quoteFrameLayout.visibility = View.VISIBLE
        replyContentText!!.isActivated = true
        // Own messages get the white highlight color and others get the blue one.
        val color =
            if (msg.isSelf) ColorResolver.resolve(AppResources.Color.f_white) else ColorResolver.resolve(AppResources.Color.f_blue)
        val qSpannable =
            QuoteRenderer.renderText(itemView.context, content, color)
        FaceManager.handlerEmojiText(replyContentText, qSpannable, false)
        replyContentText?.movementMethod = LinkMovementMethod.getInstance()
        // Long-clicking the reply text is consumed here and handed to onTextLongClick.
        replyContentText!!.setOnLongClickListener { v -> onTextLongClick(msg, this, v) }

        // Set custom font
        if (properties.chatContextFontSize != 0) {
            replyContentText?.textSize =
                properties.chatContextFontSize.toFloat()
        }
        // A zero color property means unset, which keeps the layout's color; own messages use the
        // right-side color and others use the left-side one.
        if (msg.isSelf) {
            if (properties.rightChatContentFontColor != 0) {
                replyContentText?.setTextColor(properties.rightChatContentFontColor)
            }
        } else {
            if (properties.leftChatContentFontColor != 0) {
                replyContentText?.setTextColor(properties.leftChatContentFontColor)
            }
        }

    }

    /**
     * A null original (deleted) shows a text abstract, and a revoked original shows a fixed
     * revoked string. Otherwise a custom quote view is built.
     */
    private fun bindQuote(quoteMessageBean: QuoteMessageBean) {
        val originMessageBean = quoteMessageBean.originMessageBean
        val replyQuoteBean = quoteMessageBean.replyQuoteBean
        //原始消息是否被删除
        if (originMessageBean != null) {
            //原始消息是否被撤回
            if (originMessageBean.isRevoked) {
                val reedit = itemView.resources.getString(
                    AppResources.StringRes.chat_reply_origin_message_revoked
                )
                showTextQuote(quoteMessageBean, reedit)
                return
            } else {
                showCustomQuoteView(replyQuoteBean, quoteMessageBean)
            }
        } else {
            showAbstractQuote(replyQuoteBean, quoteMessageBean)
        }

        return
    }

    /**
     * The preview is the type label plus the default abstract. For file types the abstract stays
     * empty, so only the type label is shown.
     */
    private fun showAbstractQuote(replyQuoteBean: TUIReplyQuoteBean<*>, quoteMessageBean: QuoteMessageBean) {
        val typeStr = ChatMessageParser.getMsgTypeStr(replyQuoteBean.messageType)
        var abstractStr = ""
        //非文件类型，显示abstract
        if (!ChatMessageParser.isFileType(replyQuoteBean.messageType)) {
            abstractStr = replyQuoteBean.defaultAbstract
        }
        showTextQuote(quoteMessageBean, typeStr + abstractStr)
    }

    /**
     * The frame is cleared first, so if no view class is registered or construction fails, the
     * preview area stays empty.
     */
    private fun showCustomQuoteView(replyQuoteBean: TUIReplyQuoteBean<*>, quoteMessageBean: QuoteMessageBean) {
        quoteFrameLayout.removeAllViews()
        val replyMessageViewClass = MessageBaseHolder.Factory.getReplyMessageViewClass(replyQuoteBean.javaClass)
        if (replyMessageViewClass != null) {
            var replyQuoteView: TUIReplyQuoteView? = null
            try {
                // The registered class needs a public constructor taking a Context. Any reflection
                // failure is printed and leaves replyQuoteView null.
                val method = replyMessageViewClass.getConstructor(Context::class.java)
                val instance = method.newInstance(itemView.context)
                replyQuoteView = instance as TUIReplyQuoteView
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

            if (replyQuoteView != null) {
                replyQuoteView.onDrawReplyQuote(replyQuoteBean)

                quoteFrameLayout.removeAllViews()
                quoteFrameLayout.addView(replyQuoteView)

                // Forward and reply-detail modes draw the quote as another sender's, whatever the
                // original side.
                if (isForwardMode || isReplyDetailMode) {
                    replyQuoteView.setSelf(false)
                } else {
                    replyQuoteView.setSelf(quoteMessageBean.isSelf)
                }
            }
        }
    }

    private fun showTextQuote(quoteMessageBean: QuoteMessageBean?, originAbstract: String) {
        val textReplyQuoteBean = TextReplyQuoteBean()
        // The text is the original sender, then ": ", then the abstract; for example, sender A
        // with abstract "hi" gives "A: hi".
        textReplyQuoteBean.setText(quoteMessageBean!!.originMsgSender + ": " + originAbstract)
        val textReplyQuoteView = TextReplyQuoteView(itemView.context)
        textReplyQuoteView.onDrawReplyQuote(textReplyQuoteBean)

        if (isForwardMode || isReplyDetailMode) {
            textReplyQuoteView.setSelf(false)
        } else {
            textReplyQuoteView.setSelf(quoteMessageBean.isSelf)
        }
        quoteFrameLayout.removeAllViews()
        quoteFrameLayout.addView(textReplyQuoteView)
    }

    companion object {
        private fun onTextLongClick(
            msg: MessageInfo,
            holder: ReplyContentHolder,
            v: View
        ): Boolean {
            // Copies the whole reply text as the selection before triggering the frame's long
            // press.
            msg.setSelectText(holder.replyContentText!!.text.toString())
            holder.msgContentFrame.performLongClick()
            return true
        }
    }
}
