/*
 * Models a wishlist item load as an error with a nullable cause, a stateless empty singleton, or a
 * success list of single-column item infos.
 */
package com.fd.mod.wishlist.ui

import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

/**
 * 描述：收藏数据
 */
sealed class WishlistItemsResult {
    data class WishlistItemsError(val err: Any?) : WishlistItemsResult()

    object WishlistItemsEmpty : WishlistItemsResult()

    /**
     * Success pairs the items with a refresh flag.
     */
    data class WishlistItemsSuccess(
        val refresh: Boolean,

        val list: List<ItemCommonSingleColumnInfo>
    ) : WishlistItemsResult()
}
