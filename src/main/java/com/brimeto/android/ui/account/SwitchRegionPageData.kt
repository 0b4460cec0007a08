/*
 * Holds the region rows and section titles that loadRegions receives together.
 */
package com.brimeto.android.ui.account

import androidx.annotation.Keep
import com.brimeto.android.model.SortedRegionItem

@Keep
data class SwitchRegionPageData(
    val itemList: List<SortedRegionItem>,
    val titleList: List<String>
)
