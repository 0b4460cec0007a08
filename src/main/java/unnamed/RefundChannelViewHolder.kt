/*
 * Inflates the refund channel row into its parent without attaching it, binds its views, and shows
 * a channel name in the secondary text.
 */
package unnamed

import com.fd.mod.customservice.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RefundChannelViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_choose_refund_channel,
            parent,
            false
        )
    ) {
    val binding = ItemChooseRefundChannelBinding.bind(itemView)

    fun bindChannelName(channelName: String?) {
        // A null name clears the text.
        binding.secondaryText.text = channelName
    }
}
