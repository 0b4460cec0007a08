/*
 * Returns an item group from ItemGroupCache when present, otherwise fetches it by item id and
 * caches the response.
 */
package com.brimeto.android.viewmodel

import com.fd.mod.itemdetail.net.DetailNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemGroupRes
import unnamed.ItemGroupCache

internal suspend fun ItemDetailActivityViewModel.loadCacheGroup(groupId: String, itemId: String): ItemGroupRes? {
    // 有缓存
    ItemGroupCache.get(groupId)?.let { return it }

    // 接口
    val api = ServiceProvider.createService(DetailNetApi::class.java)
    val response = api.getItemGroup(itemId)
    // A failed response returns null and leaves the cache untouched.
    if (!response.isStatusSuccess) return null

    ItemGroupCache.put(response.data)
    return response.data
}
