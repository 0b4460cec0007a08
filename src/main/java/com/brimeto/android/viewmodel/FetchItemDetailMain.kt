/*
 * Builds the detail request from the uri query, the stored default address and ctmParam, and hands
 * it to commentRepository.
 */
package com.brimeto.android.viewmodel

import com.brimeto.android.model.item.ItemDetail
import unnamed.PageStatData
import unnamed.Resource
import unnamed.PreferenceStore

suspend fun ItemDetailActivityViewModel.fetchItemDetailMain(pageStatData: PageStatData, id: String): Resource<ItemDetail> {
    // linkedMapOf keeps keys in uri order; missing values become empty strings, and a null or
    // non-hierarchical uri adds no keys.
    val queryParam = linkedMapOf<String, String>().apply {
        uri?.takeIf { it.isHierarchical }?.let { uri ->
            uri.queryParameterNames?.toList()?.forEach { key ->
                this[key] = uri.getQueryParameter(key) ?: ""
            }
        }
    }
    return commentRepository.fetchItemDetail(
        pageStatData,
        id,
        15,
        PreferenceStore.get("default_address_city_id", "")?.toString(),
        PreferenceStore.get("default_address_city_name", "")?.toString(),
        ctmParam,
        queryParam
    )
}
