/*
 * Binds one last-mile delivery option into a checkout row: the selection state, the name, an
 * optional description, the cost with its currency and an optional icon loaded through Glide.
 * Clicks hand the option to the optional callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.LastMileOption

class LastMileOptionViewHolder(parent: ViewGroup, private val onLastMileOptionClick: ((LastMileOption) -> Unit)? = null) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.checkout_item_delivery_company, parent, false)) {
    private val binding = CheckoutItemDeliveryCompanyBinding.bind(itemView)

    /**
     * Styling that does not depend on the option is done once per holder rather than on every
     * bind.
     */
    init {
        binding.tvName.setTextWeight(600, true)
        binding.tvCost.setTextWeight(600, true)
        binding.ivIcon.clipToRoundRect(6f)
    }

    fun bind(option: LastMileOption) {
        // A null selected flag shows as unselected.
        binding.selectView.isSelected = option.selected == true
        binding.tvName.text = option.name
        // Null and empty descriptions both hide the view, so a recycled row never shows stale
        // text.
        if(option.desc.isNullOrEmpty()) {
            binding.tvDesc.gone()
        } else {
            binding.tvDesc.visible()
            binding.tvDesc.text = option.desc
        }
        binding.tvCost.text = option.cost?.displayWithCur
        if(option.icon.isNullOrEmpty()) {
            binding.ivIcon.gone()
        } else {
            binding.ivIcon.visible()
            Glide.with(binding.ivIcon).load(option.icon).into(binding.ivIcon)
        }
        // The listener is replaced on each bind so it captures the current option. Repeat taps
        // within 1000 ms are throttled.
        itemView.setOnThrottledClickListener(1000L) {
            onLastMileOptionClick?.invoke(option)
        }
    }
}
