/*
 * Load state for the recently viewed list: idle, an error holding any value, or success with a
 * mutable item list and a refresh flag.
 */
package com.fd.mod.recentlyviewed.ui

import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

sealed class RecentlyViewedListResult {
    object Idle : RecentlyViewedListResult()
    data class Success(
        val refresh: Boolean,
        val list: MutableList<ItemCommonSingleColumnInfo>,
    ) : RecentlyViewedListResult()

    data class Error(val err: Any?) : RecentlyViewedListResult()
}
