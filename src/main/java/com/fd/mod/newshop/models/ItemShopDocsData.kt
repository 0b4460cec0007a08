/*
 * Shop item-docs payload that extends ItemDocsData with grouped lists of sort options.
 */
package com.fd.mod.newshop.models

import androidx.annotation.Keep
import com.brimeto.android.model.ItemDocsData

@Keep
data class ItemShopDocsData(
    val sortList: List<List<ItemSortDTO>?>?
) : ItemDocsData()
