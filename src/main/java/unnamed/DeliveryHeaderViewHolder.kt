/*
 * Shows one LastMileGroup as a delivery header row: the name always, and the description only when
 * it has text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.LastMileGroup

class DeliveryHeaderViewHolder(parent: ViewGroup):
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.checkout_item_delivery_header, parent, false)) {

    private val binding = DeliveryHeaderBinding.bind(itemView)

    init {
        // Set once in init, because the weight is the same for every item bound later.
        binding.tvName.setTextWeight(600, true)
    }

    fun bind(item: LastMileGroup) {
        binding.tvName.text = item.name
        // A null or empty desc makes takeIf yield null, so the elvis branch hides tvDesc.
        // Otherwise also returns its non-null receiver and hide is skipped. A recycled holder is
        // therefore shown or hidden again on every bind.
        item.desc.takeIf { !it.isNullOrEmpty() }?.also {
            binding.tvDesc.show()
            binding.tvDesc.text = item.desc
        } ?: binding.tvDesc.hide()
    }
}
