/*
 * Search result row that shows a location's address line, styling the part before the first comma
 * in black bold, and reports clicks with that address through onClickItem.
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
import com.brimeto.android.R
import com.brimeto.android.postnote.data.LocationAddress

class LocationViewHolder(parent: ViewGroup,
                         val onClickItem: (LocationAddress) -> Unit) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_location_result, parent, false)) {

    val binding = ItemSearchLocationResultBinding.bind(itemView)
    /**
     * Reused on every bind; it is cleared first so text and spans from the previous address do not
     * carry over.
     */
    private val spannableText = SpannableStringBuilder()

    fun bind(address: LocationAddress) {
        val title = address.addressLine ?: ""
        spannableText.clear()
        spannableText.append(title)
        // For "12 Main St, Springfield" the index is 10, so "12 Main St" is styled; with no comma
        // the whole title is styled, and a null addressLine gives an empty range.
        val firstIndexOfDot = if (title.contains(",")) title.indexOf(",") else spannableText.length
        // 地址的两个部分分开，第一部分加黑加粗
        spannableText.setSpan(
            ForegroundColorSpan(itemView.context.resources.getColor(R.color.f_black)),
            0, firstIndexOfDot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            0, firstIndexOfDot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.addressText.text = spannableText

        // The listener is replaced on each bind, so a click reports the address bound last.
        itemView.setOnThrottledClickListener(1000L) {
            onClickItem.invoke(address)
        }
    }
}
