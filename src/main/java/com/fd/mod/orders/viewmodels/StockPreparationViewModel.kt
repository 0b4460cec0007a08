/*
 * Sends a SKU out-of-stock request through TradeApi inside viewModelPromise and hands the caller a
 * PromiseResult that resolves with the SkuOutOfStockResult.
 */
package com.fd.mod.orders.viewmodels

import com.fd.lib.extension.PromiseResult
import com.fd.lib.extension.viewModelPromise
import com.fd.mod.orders.TradeApi
import com.fd.mod.orders.models.SkuOutOfStockRequest
import com.fd.mod.orders.models.SkuOutOfStockResult
import unnamed.ViewModelBase

class StockPreparationViewModel : ViewModelBase() {
    fun skuOutOfStock(req: SkuOutOfStockRequest): PromiseResult<SkuOutOfStockResult> {
        return this.viewModelPromise {
            TradeApi.factory.api().skuOutOfStock(req)
        }
    }
}
