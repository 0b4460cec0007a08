/*
 * Loads item detail on the IO dispatcher, caches and applies it on success, publishes the result,
 * then requests comments for the item and shop.
 */
package com.brimeto.android.viewmodel

import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.model.item.ItemDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DetailCache
import unnamed.PageStatData

/**
 * @param forceShowLoading 强制展示loading
 */
suspend fun ItemDetailActivityViewModel.fetchItemDetailTask(id: String, forceShowLoading: Boolean, pageStatData: PageStatData) {
    // Loading shows only for a new id or when forced, so refreshing the same item stays silent.
    if (id != itemId || forceShowLoading) loadStatus.value = Status.LOADING
    val result = withContext(Dispatchers.IO) { fetchItemDetailMain(pageStatData, id) }
    val detail = result.data as? ItemDetail
    if (result.isStatusSuccess && detail != null) {
        // itemId is updated before caching so the cache key matches the loaded item.
        itemId = id
        detail.itemDetailResponse?.data?.let { DetailCache.putItemDetail(itemId, it) }
        handleItemGroup(id, detail)
        detail?.let {
            updateSkuState(it)
        }
    }
    itemDetailResult.value = result
    loadStatus.value = Status.SUCCESS
    if(result.isSuccess){
        fetchComment((result.data as ItemDetail?)?.itemDetail?.id, (result.data as ItemDetail?)?.itemDetail?.shop_id)
    }
}
