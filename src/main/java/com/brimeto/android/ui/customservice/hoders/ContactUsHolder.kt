/*
 * Builds the "contact us" line of a chat item: a prompt string, then a tappable service label
 * styled by two spans over the same range. Tapping the label does four things in order. It reports
 * a click event with the wrapped message's type and id through the ChatActions payload. It opens
 * IMChatActivity. It registers an ActionDispatcher callback whose execute calls closeFaq. Finally
 * it finishes the current screen when the context is an Activity.
 */
package com.brimeto.android.ui.customservice.hoders

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fd.mod.customservice.activitys.IMChatActivity
import com.brimeto.android.R
import com.brimeto.android.databinding.ItemContactUsBinding
import com.brimeto.android.network.api.ServiceApi
import com.brimeto.android.component.ActionCallback
import com.brimeto.android.component.ActionDispatcher
import com.brimeto.android.ui.customservice.action.ChatActions
import com.brimeto.android.ui.customservice.model.CommonMessage
import com.brimeto.android.ui.customservice.model.ItemWrapper
import com.brimeto.android.ui.customservice.views.BaseViewHolder
import com.brimeto.android.util.ColorUtil

class ContactUsHolder(override val rootView: View, payload: Any) :
    BaseViewHolder<ItemWrapper<CommonMessage>>(rootView) {

    /**
     * The payload arrives as Any, and this cast throws ClassCastException at construction if it is
     * not a ChatActions.
     */
    private val payload = payload as ChatActions

    /**
     * The !! makes construction fail when rootView cannot be bound as ItemContactUsBinding.
     */
    private val viewBinding = DataBindingUtil.bind<ItemContactUsBinding>(rootView)!!

    override fun onBind(data: ItemWrapper<CommonMessage>) {
        val context = viewBinding.tvContact.context
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.have_more_question))
        // For example, a 20-character prompt gives start 20, so both spans cover the leading space
        // and the service label.
        val start = builder.length
        builder.append(" ").append(context.getString(R.string.online_service))
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val json = JSONObject()
                json["msg_type"] = data.data.type
                json["msg_detail_id"] = data.data.id
                payload.reportEvent("event_contact_us_click", JSON.toJSONString(json))

                val intent = Intent(context, IMChatActivity::class.java)
                context.startActivity(intent)

                // closeFaq runs only from this callback's execute, not directly on tap.
                ActionDispatcher.getInstance().register(object : ActionCallback() {
                    override fun execute() {
                        ServiceApi.service().closeFaq()
                    }
                })
                // Any other context type opens the chat screen but leaves the current one open.
                if (context is Activity) {
                    context.finish()
                }
            }
        }, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Recolors the same range in f_blue and turns underlining off.
        builder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtil.getColor(R.color.f_blue)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvContact.text = builder
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        viewBinding.tvContact.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight shows no background while the label is pressed.
        viewBinding.tvContact.highlightColor = Color.TRANSPARENT

    }
}
