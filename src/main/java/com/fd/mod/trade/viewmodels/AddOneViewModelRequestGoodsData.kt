/*
 * Loads one page of goods for a price range and merges it into itemList. Tag 2 restarts from page
 * 1 and replaces the list, and tag 3 appends after removing the load-more footer. Failures show a
 * toast, then either show errorItem or drop the footer, and the finally block always clears
 * loading.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.cart.CartAddData
import com.brimeto.android.util.DataException
import com.brimeto.android.view.Toaster
import unnamed.Logger4

internal suspend fun AddOneViewModel.requestGoodsDataCore(requestTag: Int, minPrice: Int,
    maxPrice: Int) {
    try {
        //下拉刷新，底部异常点击重试 的请求必须从第一页开始
        if (requestTag == 2) {
            pageNo = 1
            mbook = null
        }
        // The requested page is captured before pageNo is advanced, so the first-page checks and
        // convertData refer to this request.
        val cPage = pageNo

        Logger4.b("cart", "page:" + pageNo + " cpage:" + cPage)

        val res = searchGoods(minPrice, maxPrice, mbook, cPage, itemIds, warehouseId ?: "")

        // A transport error is rethrown so the catch block handles it like a bad response.
        res.error?.apply {
            throw res.error!!
        }

        val data: CartAddData? = res.data
        if (res.code == 1001 && data != null) {
            if (data.docs == null) {
                throw DataException()
            }
            // An empty first page is treated as an error, while an empty later page is accepted.
            if (cPage == 1) {
                if (res.data?.docs?.isEmpty() == true) {
                    throw DataException()
                }
            }
        } else throw Exception(res.message)

        if (requestTag == 2) {
            keywords.clear()
        }
        // A null isEnd counts as not ended, so paging continues.
        hasMore = !(res.data?.isEnd ?: false)
        if (hasMore) {
            pageNo += 1
        }

        val answerList = convertData(res.data!!, cPage == 1)
        if (requestTag == 2) {
            itemList?.clear()
        } else if (requestTag == 3) {
            // 删除尾上的 加载更多
            itemList?.remove(loadMoreItem)
        }
        Logger4.b("cart", "start add page:$cPage")
        mbook = res.data?.mbook
        // This is the count before the new page is added, after clearing or footer removal.
        totalCount = itemList.size
        itemList?.addAll(answerList)
        if (hasMore) {
            itemList?.add(loadMoreItem)
        }
        refreshLive.value = 1
        if (requestTag == 2) {
            tagLive.value = 1
        }

    } catch (e: Throwable) {
        Toaster.show(e.message)//error toast
        // On refresh, existing content is kept unless the list was empty or showed emptyItem.
        when {
            //底部异常 点击重试
            requestTag == 2 && (itemList.isEmpty() || itemList[0] == emptyItem) -> {
                itemList.clear()
                itemList.add(errorItem)
                refreshLive.value = 1
            }
            requestTag == 3 && itemList[itemList.size - 1] == loadMoreItem -> {
                itemList.remove(loadMoreItem)
                refreshLive.value = 1
            }
        }
    } finally {
        // This runs on both success and failure, so loading never stays set.
        loading = false
        pageIndexLive.value = 1
    }
}
