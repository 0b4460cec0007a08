package unnamed

import android.view.View
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.util.ViewUtils

class ProductViewHolder(
    view: View,
    var onProductClick: ((itemInfo: ItemInfo, onClick: () -> Unit) -> Unit)? = null
) : BindingViewHolder<ProductCardBinding>(view) {

    /**
     * 16dp start and end, 10dp top, no bottom; start and end follow the layout direction.
     */
    init {
        ViewUtils.markFullSpan(itemView)
        ItemViewBinder.applyCornerRadius(binding)
        // 加内边距
        binding.root.setPaddingRelative(
            ViewUtils3.dp(16),
            ViewUtils3.dp(10),
            ViewUtils3.dp(16),
            0
        )
    }

    fun bind(itemInfo: ItemInfo) {
        // onProductClick is read on each bind, so a later reassignment applies from the next bind.
        ItemViewBinder.bindItemWithTitle(binding, itemView.context, null, itemInfo, false, onProductClick)
    }
}
