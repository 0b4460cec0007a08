package unnamed

import com.fd.mod.orders.models.DataHolder

/** A "view more" row of the order list: the rows folded under it, and whether they are shown. */
class FoldItem(val items: List<DataHolder<*>>, var isExpanded: Boolean = false)

/** The same row under the name that the order list adapter uses. */
typealias FoldData = FoldItem
