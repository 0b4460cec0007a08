/*
 * Runs the wish-list API calls on the IO dispatcher, so callers can suspend on them from any
 * thread, and asks ServiceProvider for a WishListApiService on each call. Listing supplies its own
 * page size, and deletion wraps the given ids for the batch endpoint.
 */
package com.fd.mod.wishlist.data

import com.fd.mod.wishlist.api.BatchDeleteIds
import com.fd.mod.wishlist.api.WishListApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.PageData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.Resource

/**
 * 心愿单数据仓库
 * 负责数据获取逻辑
 */
class WishListRepository {

    /**
     * 获取心愿单列表（Resource 方式）
     * @param page 页码
     */
    suspend fun getWishList(page: Int): Resource<PageData<ItemCommonSingleColumnInfo>> =
        withContext(Dispatchers.IO) {
            // Page size is fixed at 20, so callers choose only the page.
            ServiceProvider.createService(WishListApiService::class.java).getWishList(page, 20)
        }

    suspend fun deleteWishList(ids:List<Long>): Resource<Boolean> =
        withContext(Dispatchers.IO) {
            // The ids are passed through unchanged, and an empty or repeated list is not filtered
            // here.
            ServiceProvider.createService(WishListApiService::class.java).wishListBatchDel(
                BatchDeleteIds(ids)
            )
        }

}
