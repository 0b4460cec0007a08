package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns

/**
 * A chat message's text for its bubble: each web link in it is shown in the bubble's link colour
 * and opens through the app's routes when tapped (LinkSpan2).
 */
class QuoteRenderer {
    companion object {
        fun render(context: Context, text: String, color: Int): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                builder.setSpan(LinkSpan2(matcher.group(), context), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        }

        fun renderText(context: Context, text: String, color: Int): SpannableStringBuilder = render(context, text, color)

        /** The chat scene of a page, as the customer service entry names it: "cart" gives "Zenvolia_IM_cart_TCloud". */
        fun sceneKeyOf(pageName: String?): String = "Zenvolia_IM_${pageName}_TCloud"
    }
}
