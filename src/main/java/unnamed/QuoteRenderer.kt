package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.Patterns
import android.view.View

/**
 * Renders a chat message's text: each web link in it becomes a tap target, drawn underlined in the
 * bubble's tint, that opens the link through the router (the TextView needs LinkMovementMethod).
 */
class QuoteRenderer {
    companion object {

        fun render(context: Context, text: CharSequence?, color: Int): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text ?: "")
            val matcher = Patterns.WEB_URL.matcher(builder)
            while (matcher.find()) {
                builder.setSpan(object : android.text.style.ClickableSpan() {
                    private val opener = LinkSpan2(matcher.group(), context)

                    override fun onClick(widget: View) = opener.onClick(widget)

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = true
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        }

        /** [render], under the name the reply holder uses. */
        fun renderText(context: Context, text: CharSequence?, color: Int) = render(context, text, color)

        /** The chat scene of a page, as the customer service entry names it: "cart" gives "Zenvolia_IM_cart_TCloud". */
        fun sceneKeyOf(pageName: String?): String = "Zenvolia_IM_${pageName}_TCloud"
    }
}
