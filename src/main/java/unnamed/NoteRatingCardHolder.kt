package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.NoteRatingItemInfo
import com.brimeto.android.note.ui.bindItemDetailCard
import com.brimeto.android.note.ui.roundItemImages
import com.brimeto.android.util.ViewUtils
import com.fd.mod.itemdetail.databinding.ProductCardBinding

/**
 * A reviewed product of a note, on the product card layout (note_products_card_item): the product, with its rating and
 * review count as the subtitle; a click goes to onItemAction.
 */
class NoteRatingCardHolder(
    view: View,
    private val onItemAction: ((ItemInfo, (() -> Unit)?) -> Unit)?,
) : RecyclerView.ViewHolder(view) {
    private val binding = ProductCardBinding(null, view)

    init {
        ViewUtils.markFullSpan(itemView)
        binding.roundItemImages()
    }

    fun bind(item: NoteRatingItemInfo) {
        binding.bindItemDetailCard(itemView.context, null, item, false, onItemAction?.let { action -> { info: ItemInfo -> action(info, null) } })
        binding.tvSubTitle.visibility = View.VISIBLE
        binding.tvSubTitle.text = "★ ${item.rating} (${item.reviewCountFormatted ?: item.reviewCount})"
    }
}
