/*
 * Passes the price range, mbook cursor, page and filters directly to fetchShoppingCart and returns
 * its response unchanged.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.cart.CartAddData
import com.fd.mod.trade.serviceapi.PandoraApi
import unnamed.ApiResponse

internal suspend fun AddOneViewModel.searchGoodsCore(
    minPrice: Int, maxPrice: Int, mbook: String?, page: Int, itemIds: String, warehouseId: String)
        : ApiResponse<CartAddData> {
    return PandoraApi.getApi()
            .fetchShoppingCart(minPrice, maxPrice, mbook, page, itemIds, warehouseId)
}
