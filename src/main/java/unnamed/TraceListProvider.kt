package unnamed

import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

/**
 * The user's browsing trace, as a bridge: the item viewed last. RecentlyViewedProvider implements it.
 */
interface TraceListProvider : DefaultPageActions {

    fun getLastViewedItem(): ItemCommonSingleColumnInfo?

    /** Forgets what the provider holds; nothing by default. */
    fun clearState() {
    }
}
