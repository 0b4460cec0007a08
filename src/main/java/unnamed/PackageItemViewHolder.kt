/*
 * Fills one cart row from a PackageItem: the image with rounded corners, title, estimated total,
 * the attribute values joined by commas, the quantity, and a price-title line. The price-title
 * line takes one of two forms. If the item has a MOQ, the unit price is styled red and bold, and
 * the quantity may gain the MOQ note. Otherwise the title and estimated-cost text are stacked on
 * two lines. When isFinalItem is true, the row gets a white background with only its bottom
 * corners rounded; other rows get a flat white background.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.fd.mod.trade.model.pay.PackageItem

import com.fd.mod.trade.R

/**
 * PackageItem ViewHolder
 */
class PackageItemViewHolder(view: View) : BaseViewHolder4<TradeItemDealerCartBinding>(view) {

    @SuppressLint("SetTextI18n")
    fun bindItem(item: PackageItem, isFinalItem: Boolean) {
        ImageLoader2.loadImageWithDefaultPhoto(itemView.context, item.image, binding.itemImage)
        RoundCornerUtils.setCornerRadius(binding.itemImage, 6f)
        binding.titleText.text = item.title
        binding.quantityText.text = item.estimatedTotalPrice?.displayWithCur
        // Values are joined with a bare comma, so attribute values Red and XL give "Red,XL". An
        // empty attribute list leaves subtotalText empty.
        val skuStringBuilder = StringBuilder()
        item.attributes.forEachIndexed { index, it ->
            if (index > 0) {
                skuStringBuilder.append(",")
            }
            skuStringBuilder.append(it.value)
        }
        binding.subtotalText.text = skuStringBuilder
        // Default quantity label. The MOQ branch below may replace it with a form carrying the MOQ
        // note.
        binding.priceText.text = "X ${item.displayNumber}"
        val moq = item.moq
        if (moq != null) {
            //MOQ 展示
            binding.priceTitleText.text = SpannableStringBuilder().apply {
                // The ": " separator is added only when priceTitle is non-empty, so a missing
                // title leaves no dangling colon.
                append(item.priceTitle ?: "")
                if (item.priceTitle.isNullOrEmpty().not()) {
                    append(": ")
                }
                // start and end bracket only the unit-price text. For example, "Price: " (7 chars)
                // followed by "$2.00" gives a span from 7 to 12. If unitPrice is null the two are
                // equal and the spans cover nothing.
                val start = this.length
                append(moq.unitPrice?.displayWithCur ?: "")
                val end = this.length
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF2220")),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.priceText.setTextColor(ColorResolver.getColor(R.color.f_black))
            if (moq.moqNumDisplay.isNullOrEmpty().not()) {
                // For example, displayNumber 3 and moqNumDisplay "min 10" give "x3 (min 10)". This
                // differs from the default "X 3" form set above.
                binding.priceText.text = "x${item.displayNumber} (${moq.moqNumDisplay})"
            }
        } else {
            // If both texts are empty the label is empty. If only estimatedCostText is present,
            // the label starts with a newline.
            binding.priceTitleText.text = StringBuilder().apply {
                if (!item.priceTitle.isNullOrEmpty()) {
                    append(item.priceTitle)
                }
                if (!item.estimatedCostText.isNullOrEmpty()) {
                    append("\n")
                    append(item.estimatedCostText)
                }
            }
        }

        if (isFinalItem) {
            val shape = GradientDrawable()
            val radius = ViewUtils2.dpToPx(8).toFloat()
            // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // The four leading zeros leave the top square.
            shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            shape.setColor(Color.WHITE)
            binding.root.background = shape
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
        }
    }
}
