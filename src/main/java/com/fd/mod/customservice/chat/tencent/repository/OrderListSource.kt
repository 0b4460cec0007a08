/*
 * Pages through the order list of one type for a Paging 3 pager. Each load fetches 20 orders on
 * the IO dispatcher, wraps every order as a CommonItem and caches it by sn in OrderRepository.
 * Paging only moves forward and stops once a page comes back empty.
 */
package com.fd.mod.customservice.chat.tencent.repository

import com.brimeto.android.model.CommonItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.OrderPageKey
import unnamed.OrderRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState

class OrderListSource(val type: String) : PagingSource<OrderPageKey, CommonItem>() {
    override suspend fun load(params: LoadParams<OrderPageKey>): LoadResult<OrderPageKey, CommonItem> {
        val data = mutableListOf<CommonItem>()
        var memKey = params.key
        // A null key marks the first load, so a default OrderPageKey is used.
        if (memKey == null) {
            memKey = OrderPageKey()
        }
        return try {
            val resp = withContext(Dispatchers.IO) {
                // Page size is fixed at 20 here; params.loadSize is not used.
                OrderRepository.fetchOrderList(type, memKey.page, 20, memKey.queryDidTag)
            }
            val orderList = resp.data
            // A failed status or a null body becomes an Error carrying the server message.
            return if (!resp.isStatusSuccess || orderList == null) {
                LoadResult.Error(Throwable(resp.message))
            } else {
                orderList.data.forEach {
                    // Each order is wrapped with the fixed value 8 and also stored in orderCache
                    // under its sn.
                    data.add(CommonItem(8, it))
                    OrderRepository.orderCache.put(it.sn, it)
                }
                // For page 3 with five orders, the next key is page 4 with the same queryDidTag;
                // an empty page gives null and ends loading.
                val nextKey = if (data.isEmpty()) null else OrderPageKey(memKey.page + 1, memKey.queryDidTag)
                // prevKey is null, so the list never loads backward.
                LoadResult.Page(data, prevKey = null, nextKey)
            }
        } catch (e: Exception) {
            // Any Exception from the fetch or the cache writes becomes an Error result instead of
            // escaping the pager.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<OrderPageKey, CommonItem>): OrderPageKey? {
        // Returning null makes every refresh start over from the first page.
        return null
    }


}
