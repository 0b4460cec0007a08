/*
 * Pages an order list in two stages. Pages with isDidQuery false come first. When one of them is
 * empty, the next key is page 1 with isDidQuery true. Each order becomes two items, type 2 and
 * then type 1. On the first isDidQuery page, the trade config is fetched alongside the orders and
 * kept in config for the marker items. An empty isDidQuery page ends paging.
 */
package com.fd.mod.orders.viewmodels.source

import com.fd.mod.orders.OrderRepository
import com.fd.mod.orders.TradeApi
import com.fd.mod.orders.models.OrderListConfig
import com.brimeto.android.model.CommonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.PageRequest
import androidx.paging.PagingSource
import androidx.paging.PagingState

class OrderListSource(val type: String) : PagingSource<PageRequest, CommonItem>() {
    /**
     * This is only set on the first isDidQuery page and is reused by later loads on this instance.
     */
    var config: OrderListConfig? = null
    override suspend fun load(params: LoadParams<PageRequest>): LoadResult<PageRequest, CommonItem> {
        val list = mutableListOf<CommonItem>()
        // On the first load the key is null, so PageRequest()'s defaults are used.
        val request = params.key ?: PageRequest()
        try {
            val refreshConfig = request.isDidQuery && request.getPage() == 1
            val (orderListResult, configResult) = withContext(Dispatchers.IO) {
                val order = async(Dispatchers.IO) {
                    OrderRepository.getOrderList3(type, request.getPage(), 20, request.isDidQuery)
                }
                val orderConfig = if (refreshConfig) {
                    async { TradeApi.factory.api().tradeConfig() }
                } else {
                    null
                }
                // The order request and the config request run at the same time. A failure in
                // either one reaches the catch below.
                Pair(order.await(), orderConfig?.await())
            }
            if (refreshConfig) {
                config = configResult?.data?.orderListConfig
            }
            val orderListInfo = orderListResult.data
            // Comparing with false means a null status is not treated as a failure.
            if (orderListResult.isStatusSuccess() == false || orderListInfo == null) {
                return LoadResult.Error(Throwable(orderListResult.message))
            }
            orderListInfo.data.forEach {
                list.add(CommonItem(2, it))
                list.add(CommonItem(1, it))
            }
            // At this point the list holds only type 2 and type 1 items, so having no type 2 items
            // means the page had no orders.
            val isEmptyPage = list.count { it.type == 2 } == 0

            // For example, page 1 with isDidQuery and 3 orders gives 6 items plus this one at
            // index 0, so 7 items.
            if (request.getPage() == 1 && request.isDidQuery && isEmptyPage.not()) {
                list.add(0, CommonItem(4, config))
            }
            if (request.isDidQuery && isEmptyPage) {
                list.add(CommonItem(7, config))
            }

            // Page 3 without isDidQuery that has orders leads to (4, false). If it is empty, the
            // next key is (1, true). An empty isDidQuery page returns null and stops paging.
            val nextRequest = when {
                isEmptyPage && request.isDidQuery -> null
                isEmptyPage -> {
                    if (request.getPage() == 1) {
                        list.add(CommonItem(6, config))
                    }
                    PageRequest(1, true)
                }
                else -> PageRequest(request.getPage() + 1, request.isDidQuery)
            }
            // A null prevKey means the list only ever pages forward.
            return LoadResult.Page(list, null, nextRequest)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes a refresh start again from PageRequest().
     */
    override fun getRefreshKey(state: PagingState<PageRequest, CommonItem>): PageRequest? {
        return null
    }
}
