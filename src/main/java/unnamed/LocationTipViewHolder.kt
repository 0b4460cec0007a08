/*
 * Shows a location tip row in a RecyclerView. The row is hidden without an address. Otherwise it
 * shows either a prompt to turn on location, or the address name in bold followed by a switch
 * hint. Tapping it calls onClickSwitchLocation, throttled to one second.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.R
import com.fd.mod.location.SourceType
import com.brimeto.android.model.InternalAddress

class LocationTipViewHolder(parent: ViewGroup, val onClickSwitchLocation: () -> Unit) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wall_location_tip, parent, false)
    ) {

    private val binding = LocationTipBinding.bind(itemView)

    init {
        itemView.applyFullSpan()
        // Hidden until bind receives a non-null address.
        itemView.visibility = View.GONE
    }

    /**
     * Reused on every bind and cleared first, so no text from the previous bind remains.
     */
    private val tipText = SpannableStringBuilder()

    fun bind(address: InternalAddress?, hasPermission: Boolean) {
        if (address == null) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        // The prompt shows without permission, except for addresses from the logistic selector,
        // which show their name anyway.
        if (!hasPermission && address.externalSource != SourceType.LOGISTIC_SELECTOR.type) {
            tipText.clear()
            tipText.append(itemView.context.getString(R.string.turn_on_location_switch_location))
            binding.tvTip.text = tipText
        } else {
            tipText.clear()
            tipText.append(address.homepageLocalDisplayAddressName.orEmpty())
            // Bold covers only the address name, because the hint is appended after the span is
            // set.
            tipText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                tipText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tipText.append(" ${itemView.context.getString(R.string.note_local_swtich_tip)}")
            binding.tvTip.text = tipText
        }
        itemView.setOnThrottledClickListener(1000L) {
            onClickSwitchLocation()
        }

    }
}
