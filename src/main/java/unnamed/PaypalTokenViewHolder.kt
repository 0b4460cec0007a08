/*
 * Shows one PayPal entry as a list row: the subtitle splits the title at its first colon and
 * colors the part after it orange, the title shows the remark, and the icon reflects selection.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.PaypalTokenInfo
import com.brimeto.base.utils.appendWithSpans

class PaypalTokenViewHolder(parent: ViewGroup) :
    BindingViewHolder<PaypalTokenItemBinding>(
        ViewUtils2.layoutInflater(parent).inflate(
            R.layout.trade_paypal_token_item, parent, false
        )
    ) {
    fun bind(info: PaypalTokenInfo, isSelect: Boolean) {
        binding.subtitle.text = info.title
        binding.subtitle.text = SpannableStringBuilder().also {
            // Using the whole title as the fallback keeps a title without a colon intact, e.g.
            // "Card:1234" gives "Card" and "Card" stays "Card".
            val title = info.title?.substringBefore(":", info.title)
            it.appendWithSpans(title)

            // The empty fallback means a title without a colon, or one ending in a colon, gives no
            // token, so no colored suffix is added.
            val token = info.title?.substringAfter(":", "")
            if (!token.isNullOrEmpty()) {
                it.appendWithSpans(":").appendWithSpans(
                    token
                    , ForegroundColorSpan(Color.parseColor("#FF9100"))
                )
            }
        }
        ViewUtils3.bindText(binding.title, info.remark)
        binding.icon.isSelected = isSelect
    }
}
