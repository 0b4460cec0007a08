/*
 * Renders a list of key and value help rows, where each value may contain one link marked by
 * double braces that is shown underlined and colored and reports a click through the adapter's
 * callback. onBindViewHolder rebuilds each value into one SpannableStringBuilder that all rows
 * share, so it is cleared before every bind. A tap on the link reaches UrlClickableSpan, which
 * reads the callback from the adapter and passes on the row's url.
 */
package com.fd.mod.balance

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.balance.model.AccountHelpInfo
import com.fd.mod.wallet.WalletResources
import unnamed.BindingViewHolder3 as BindingViewHolder
import unnamed.ColorResolver
import unnamed.WalletBaseBinding

/**
 * The rows are read straight from data, so a caller that changes the list must also notify the
 * adapter itself.
 */
class AboutBalanceAdapter(
    val data: ArrayList<AccountHelpInfo> = ArrayList(),
    val callback: UrlCallback
) :
    RecyclerView.Adapter<BindingViewHolder<out WalletBaseBinding>>() {

    /**
     * Only one builder serves every row, so it is reset on each bind rather than allocated again.
     */
    private val spannableText = SpannableStringBuilder()
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BindingViewHolder<out WalletBaseBinding>, position: Int) {
        val item = data[position]
        holder.binding.tvKey.text = item.key
        // A null or empty value hides the value view. A recycled row also gets its visibility set
        // again in both branches, so a hidden state never carries over to the next row.
        if (item.value.isNullOrEmpty()) {
            holder.binding.tvValue.visibility = View.GONE
        } else {
            holder.binding.tvValue.visibility = View.VISIBLE
            spannableText.clear()

            // Text wrapped in {{ }} becomes the clickable, underlined link
            val match = "\\{\\{.*?\\}\\}".toPattern().matcher(item.value)

            // Only the first braced section becomes a link. For example, "Read {{terms}} now"
            // gives target "{{terms}}", key "terms", start 5 and end 10, and the text is shown as
            // "Read terms now".
            if (match.find()) {
                val target = match.group()
                val key = target.replace("{{", "").replace("}}", "")
                val start = item.value.indexOf(target)
                // Every copy of the target loses its braces here, but only the first copy gets the
                // spans.
                val originValue = item.value.replace(target, key)
                val end = start + key.length

                spannableText.append(originValue)
                spannableText.setSpan(
                    UrlClickableSpan(item, this),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableText.setSpan(
                    object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorResolver.getColor(WalletResources.color.f_blue) // 设置颜色
                        ds.isUnderlineText = true
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            } else {
                spannableText.append(item.value)
            }
            holder.binding.tvValue.text = spannableText
            // Clickable spans only receive taps when the view uses a link movement method.
            holder.binding.tvValue.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the link from showing a colored background while it is
            // pressed.
            holder.binding.tvValue.highlightColor = Color.TRANSPARENT
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<WalletBaseBinding> {
        return BindingViewHolder.create(WalletResources.layout.item_balance_help_dialog,parent)
    }

    interface UrlCallback {
        fun onClickUrl(url: String)
    }

    /**
     * The span keeps the row and the adapter, so a click reads whatever callback the adapter holds
     * when it fires.
     */
    class UrlClickableSpan(
        private val info: AccountHelpInfo,
        private val adapter: AboutBalanceAdapter
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // A row without a url still calls the callback, and passes an empty string.
            adapter.callback.onClickUrl(info.url ?: "")
        }
    }
}
