/*
 * Binds a multi-package checkout header: one line shows the package details, and the shipping-cost
 * line shows rich text followed by a blue "view detail" link. The optional callback runs when the
 * shipping-cost view is clicked, and the link span itself does nothing.
 */
package com.fd.mod.trade.adapter

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.fd.lib.extension.setRichText
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.brimeto.base.utils.appendWithSpans
import unnamed.BindingViewHolder6
import unnamed.ColorResolver
import unnamed.MulPackageHeaderBinding

class MulPackageHeader(view: View) : BindingViewHolder6<MulPackageHeaderBinding>(view) {
    fun bind(checkoutInfo: CheckoutInfo, viewDetailClick: (() -> Unit)?) {
        binding.tvPackageDetails.text = checkoutInfo.packageDetails
        val shippingCostString = SpannableStringBuilder()
        // The leading space keeps the link text apart from the rich shipping-cost text it is
        // appended to, and both spans cover the whole appended string.
        shippingCostString.appendWithSpans(
            " ${ColorResolver.getString(R.string.order_viewdetail)}",
            spans = *arrayOf<Any>(ViewDetailSpan(), object : UnderlineSpan() {
                // Overrides the underline style: the link is drawn in the blue color resource and
                // never underlined.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorResolver.getColor(R.color.f_blue)
                    ds.isUnderlineText = false
                }
            })
        )

        binding.tvShippingCost.setRichText(checkoutInfo.shippingCostDetails)
        binding.tvShippingCost.append(shippingCostString)
        binding.tvShippingCost.setOnClickListener { viewDetailClick?.invoke() }
        // LinkMovementMethod makes touches on the ClickableSpan reach it; without it, the span
        // would never receive clicks.
        binding.tvShippingCost.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Marks the appended text as clickable but leaves onClick empty, so the view's own click
     * listener is what runs the callback.
     */
    class ViewDetailSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // The click itself is handled by the TextView's click listener
        }
    }
}
