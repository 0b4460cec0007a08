/*
 * Returns true when every adapter item of view type 1 is in singleColumnItems, including when
 * there are none.
 */
package com.fd.mod.wishlist.ui.list

import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

suspend fun allSelected(fragment: WishListFragment): Boolean {
    return fragment.model.adapterItems.filter { it.viewType == 1 }.map { (it.viewData as ItemCommonSingleColumnInfo) }
        .all {
        fragment.model.singleColumnItems.contains(it)
    }
}
