/*
 * Shows one link card row: the view is prepared once when the holder is built, and each bind
 * passes the item to bindLinkCard.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.ui.bindLinkCard
import com.brimeto.android.util.ViewUtils
import com.fd.mod.itemdetail.databinding.OnlyLinkProductCardBinding

/** A note's link that is not a product (note_products_card_only_link_item); a click goes to onItemAction. */
class OnlyLinkCardHolder(
    view: View,
    private val onItemAction: ((ItemInfo, (() -> Unit)?) -> Unit)?,
) : RecyclerView.ViewHolder(view) {
    private val binding = OnlyLinkProductCardBinding(null, view)

    init {
        ViewUtils.markFullSpan(itemView)
    }

    fun bind(item: ItemInfo) {
        // The one-argument callback wraps onItemAction and passes null as its second argument;
        // with no action, null is passed instead.
        binding.bindLinkCard(itemView.context, item, onItemAction?.let { action -> { info: ItemInfo -> action(info, null) } })
    }
}
