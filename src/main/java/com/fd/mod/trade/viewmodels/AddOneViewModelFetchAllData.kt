/*
 * Fetches price tiers for freeShipPid, picks the tier whose range holds gap and loads cart goods
 * inside it. If there are no tiers, it searches without a price limit. If the matching tier has no
 * goods, that tier is dropped and findClosestPrice picks another from the sorted list. The first
 * NetWorkData argument marks the outcome: 4 for failure, 2 for unfiltered goods, 3 for tiers with
 * goods, and 1 for tiers whose chosen tier is empty.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.cart.Price
import com.fd.mod.trade.serviceapi.CheetahApi
import com.fd.mod.trade.serviceapi.PandoraApi
import unnamed.NetWorkData

internal suspend fun AddOneViewModel.fetchAllDataCore(
        freeShipPid: Int, itemIds: String, warehouseId: String, gap: Double): NetWorkData {
    val gMetaResponse = CheetahApi.getApi().getPriceTags(freeShipPid)

    if (gMetaResponse.code != 1001) {
        return NetWorkData(4, null, null, "net error")
    }
    if (gMetaResponse.data == null || gMetaResponse.data?.list?.isEmpty() == true) {
        val searchResponse = PandoraApi.getApi()
                .fetchShoppingCart(0, Integer.MAX_VALUE, "", 1, itemIds, warehouseId)
        // The test `isEmpty() != false` is true when data is null, docs is null, or docs is empty,
        // so all three count as no goods.
        if (searchResponse.code != 1001 || searchResponse.data?.docs?.isEmpty() != false) {
            return NetWorkData(4, null, null, searchResponse.message ?: "")
        }
        searchResponse.data?.let { applyPageMeta(it) }
        return NetWorkData(2, null, searchResponse.data, "")
    }
    gMetaResponse.data?.list?.let {
        if (it.size > 1) {
            it.sortWith(PriceSortComparator())
        }
    }

    var price: Price?
    var checkedPosition: Int? = null
    // Ranges are half-open: with gap 50, a tier [30, 60) matches, but gap 60 does not match that
    // tier.
    price = gMetaResponse.data?.list?.firstOrNull { gap >= it.minPriceNoCur && gap < it.maxPriceNoCur }
    if (price != null) {
        price.checked = true
        // The index is taken after sorting, so it points into the list returned with code 3. It
        // falls back to 0 if the lookup yields null.
        checkedPosition = gMetaResponse.data?.list?.indexOf(price)
        //查询当前价位下的商品，如果没有需要调整价格，有就使用这个价位
        val searchResponse = PandoraApi.getApi().fetchShoppingCart(
                price.minPriceNoCur, price.maxPriceNoCur, "", 1, itemIds, warehouseId)
        if (searchResponse.code != 1001 || searchResponse.data?.docs?.isEmpty() != false) {
            // Dropping the empty tier stops findClosestPrice from choosing it again, and it
            // is no longer in the returned list.
            gMetaResponse.data?.list?.remove(price)
        } else {
            searchResponse.data?.let { applyPageMeta(it) }
            return NetWorkData(
                    3, gMetaResponse.data, searchResponse.data, "", checkedPosition
                    ?: 0)
        }
    }
    //当前所处的价位最合适的一档
    price = gMetaResponse.data?.let { findClosestPrice(it.list, gap.toInt()) }
    // The list may have lost the empty tier above, and gap is truncated to an Int first (59.9
    // becomes 59).
    if (price != null) {
        price.checked = true
        // The index is read after any removal, so it matches the list that is returned.
        checkedPosition = gMetaResponse.data?.list?.indexOf(price)
        val searchResponse = PandoraApi.getApi().fetchShoppingCart(
                price.minPriceNoCur, price.maxPriceNoCur, "", 1, itemIds, warehouseId)
        return when {
            searchResponse.code == 1001 && searchResponse.data?.docs?.isEmpty() == false -> {
                searchResponse.data?.let { applyPageMeta(it) }
                NetWorkData(3, gMetaResponse.data, searchResponse.data, "",
                    checkedPosition
                        ?: 0)
            }
            else -> {
                //当前档位内商品数量为0
                NetWorkData(1, gMetaResponse.data, null, searchResponse.message ?: "",
                    checkedPosition ?: 0)
            }
        }
    }
    // This is reached only when findClosestPrice yields null.
    return NetWorkData(4, null, null, "net error")
}
