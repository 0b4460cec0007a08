/*
 * Loads one page of orders and turns each order group into header, sku and footer rows, which are
 * posted through a lifecycle-bound callback; it also batch-adds items back to the cart. loadData
 * fetches the order list on IO and, when a config refresh is due, runs the config request at the
 * same time. Repurchase outcomes go to repurchaseResult.
 */
package com.fd.mod.orders.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.orders.OrderRepository
import com.fd.mod.orders.TradeApi
import com.fd.mod.orders.models.AddCartReq
import com.fd.mod.orders.models.BatchAddCartDTO
import com.fd.mod.orders.models.OrderListConfig
import com.fd.mod.orders.models.OrderSkuItemWrapper
import com.brimeto.android.model.CommonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.LifecycleBoundData
import androidx.lifecycle.ViewModel

class OrderListVM : ViewModel() {

    /**
     * Sent as the page size with every order-list request.
     */
    val pageSize = 20

    /**
     * Keeps the last fetched config on later pages and filtered loads, and becomes null when a
     * refresh response carries no config data.
     */
    var config: OrderListConfig? = null

    val repurchaseResult = ResultLiveData<BatchAddCartDTO?>(this)

    fun loadData(
        type: String,
        page: Int,
        didQuery: Boolean,
        callback: LifecycleBoundData<List<CommonItem>>
    ) {
        LifeScopeTask(callback).startTask {
            // The list config is only fetched for the first page of an unfiltered load
            val refreshConfig = !didQuery && page == 1
            val rt = withContext(Dispatchers.IO) {
                // The order request starts first, so the config request runs alongside it instead
                // of after it.
                val orderRt = async(Dispatchers.IO) {
                    OrderRepository.getOrderList3(type, page, pageSize, didQuery)
                }
                if (!refreshConfig) {
                    orderRt.await() to null
                } else {
                    val configRt = async { TradeApi.factory.getInstance().tradeConfig() }
                    orderRt.await() to configRt.await()
                }
            }
            // The config is stored before the order status is checked, so it still updates when
            // the order load fails.
            if (refreshConfig) {
                config = rt.second?.data?.orderListConfig
            }
            if (!rt.first.isStatusSuccess()) {
                it.postError(rt.first.code, rt.first.message)
                return@startTask
            }
            val data = rt.first.data
            if (data == null) {
                it.postError()
                return@startTask
            }
            // Item types: 2 = order header, 0 = sku row, 1 = order footer
            val ls = ArrayList<CommonItem>()
            // A group with two items yields four rows, and a group with null items yields only a
            // header and a footer.
            data.data.forEach { group ->
                ls.add(CommonItem(2, group))
                group.items?.forEach {
                    ls.add(CommonItem(0, OrderSkuItemWrapper(it, group)))
                }
                ls.add(CommonItem(1, group))
            }
            it.postSuccess(ls)
        }
    }

    fun repurchase(items: List<AddCartReq>, ctm: String?) {
        repurchaseResult.startTask {
            val rt = withContext(Dispatchers.IO) {
                OrderRepository.batchAddCart2(items, ctm)
            }
            if (!rt.isStatusSuccess()) {
                // Only the message is posted here, while loadData also passes the code.
                postError(rt.message)
                return@startTask
            }
            postSuccess(rt.data)
        }
    }

}
