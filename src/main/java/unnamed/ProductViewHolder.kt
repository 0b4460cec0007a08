/*
 * Row holder for a product card that marks itself full span, rounds the item images and pads the
 * card, then binds an ItemInfo through bindItemDetailCard.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.note.ui.bindItemDetailCard
import com.brimeto.android.note.ui.roundItemImages
import com.fd.mod.itemdetail.databinding.ProductCardBinding
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.util.ViewUtils

class ProductViewHolder(
    view: View,
    var onProductClick: ((itemInfo: ItemInfo, onClick: () -> Unit) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {
    val binding = ProductCardBinding(null, view)

    init {
        ViewUtils.markFullSpan(itemView)
        binding.roundItemImages()
        // 加内边距
        binding.root.setPaddingRelative(
            ViewUtils3.dp(16),
            ViewUtils3.dp(10),
            ViewUtils3.dp(16),
            0
        )
    }

    fun bind(itemInfo: ItemInfo) {
        // Adapts onProductClick to a one-argument click that passes the item and an empty onClick
        // lambda; a null handler passes null, so the card gets no click handler.
        binding.bindItemDetailCard(itemView.context, null, itemInfo, false, onProductClick?.let { click -> { info: ItemInfo -> click(info) {} } })
    }
}
