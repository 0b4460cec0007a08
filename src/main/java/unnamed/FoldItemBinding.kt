package unnamed

/** The binding of item_view_more (the "view more" row of the order list) under the name its holder uses. */
typealias FoldItemBinding = ItemViewMoreBinding
