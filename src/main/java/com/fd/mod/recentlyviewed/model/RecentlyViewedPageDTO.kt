/*
 * Holds one page of recently viewed items as an optional, mutable list.
 */
package com.fd.mod.recentlyviewed.model

import androidx.annotation.Keep

import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

@Keep
data class RecentlyViewedPageDTO (

    val userTraceVOS: MutableList<ItemCommonSingleColumnInfo>? = null
)
