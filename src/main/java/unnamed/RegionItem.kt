package unnamed

import com.brimeto.android.ui.trade.model.address.District

/**
 * A region row (view type 1) under its index letter; distance is its score in the latest search.
 */
class RegionItem(
    val letter: String,
    val district: District
) : ViewTypeItem(1) {
    var distance = 0f
}
