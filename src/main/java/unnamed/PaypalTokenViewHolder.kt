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
        parent.getLayoutInflaterCompat().inflate(
            R.layout.trade_paypal_token_item, parent, false
        )
    ) {
    fun bind(info: PaypalTokenInfo, isSelect: Boolean) {
        binding.subtitle.text = info.title
        binding.subtitle.text = SpannableStringBuilder().also {
            val title = info.title?.T5(":", info.title)
            appendWithSpans(it, title)

            val token = info.title?.L5(":", "")
            // The colon and orange (#FF9100) token are appended only when the token is non-empty,
            // so there is no trailing colon otherwise.
            if (!token.isNullOrEmpty()) {
                appendWithSpans(
                    appendWithSpans(it, ":"), token
                    , ForegroundColorSpan(Color.parseColor("#FF9100"))
                )
            }
        }
        binding.title.bindText(info.remark)
        // Selection is shown through the icon's selected state.
        binding.icon.isSelected = isSelect
    }
}
