/*
 * Builds styled text for an address, optionally led by a localized pickup-store tag drawn with a
 * TextTagSpan.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.fd.mod.trade.TradeResIds
import com.brimeto.android.view.TextTagSpan

/**
 * Utility to format pickup addresses: prefixes the address with a pickup-store tag when [isPickup] is true.
 */
fun buildPickupAddress(context: Context, isPickup: Boolean, address: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    if (isPickup) {
        val tag = context.getString(TradeResIds.string.checkout_pickup_store_tag) + " "
        builder.append(tag)
        // The span covers the tag but not its trailing space. For example, a 4-character tag plus
        // the space gives length 5 and a span of 0..4, which leaves a plain gap before the
        // address.
        val length = tag.length - 1
        builder.setSpan(
                TextTagSpan(
                        context,
                        TradeResIds.color.f_blue,
                        TradeResIds.drawable.trade_shape_pickup_tag_bg,
                        10f,
                        500
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // When isPickup is false, nothing precedes this, so the result is the plain address.
    builder.append(address)
    return builder
}
