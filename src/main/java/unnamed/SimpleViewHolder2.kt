package unnamed

import android.view.View

/**
 * Holds a SimpleItemBinding and adds no binding logic of its own.
 */
class SimpleViewHolder2(itemView: View) : BaseViewHolder3<SimpleItemBinding>(itemView)

/** The empty order list row's binding (layout item_empty_order), under the name this holder uses. */
typealias SimpleItemBinding = ItemEmptyOrderBinding
