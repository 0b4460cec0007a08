/*
 * Builds the favorable-rate line for a recycled RecyclerView row. bindGoodRate writes the label, a
 * space and the rate with a percent sign into one reused SpannableStringBuilder. It colors and
 * bolds only the rate, then sets the result on the bound text view.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.ItemDetailResources

class FavorableRateViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) :
    RecyclerView.ViewHolder(
        layoutInflater.inflate(ItemDetailResources.layout.item_all_reviews_favorable_rate, parent, false)
    ) {

    val binding = ReviewRateBinding.bind(itemView)
    val spanBuilder = SpannableStringBuilder()
    fun bindGoodRate(goodRate: String) {

        // A blank rate, including one of only whitespace, is shown as 0.0%.
        val newGoodRate = goodRate.ifBlank { "0.0" }

        // The builder is shared across binds of a recycled holder, so clearing it stops old text
        // and spans from piling up.
        spanBuilder.clear()
        spanBuilder.append(ColorResolver.resolveText(ItemDetailResources.string.favorable_rate))
        spanBuilder.append(" ")
        // With a label of Rate and input 98.5, the text is Rate 98.5% and both spans cover offsets
        // 5 to 10, the number and the percent sign.
        val rateStart = spanBuilder.length
        spanBuilder.append(newGoodRate)
        spanBuilder.append("%")
        spanBuilder.setSpan(
            ForegroundColorSpan(ColorResolver.resolveColor(ItemDetailResources.color.f_red)),
            rateStart,
            spanBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            rateStart,
            spanBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.rateText.text = spanBuilder
    }
}
