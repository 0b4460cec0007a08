/*
 * Declares the batch add-to-cart endpoint and exposes it through provide(), which fetches an
 * instance from ServiceProvider by the interface's class.
 */
package com.fd.mod.orders

import com.fd.mod.orders.models.AddCartBatchRequest
import com.fd.mod.orders.models.BatchAddCartDTO
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.ParameterAnnotation
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.Summary

interface CartApi {
    @Summary("gw/dwp.tradeCartWeb.batchAddCart/1")
    fun batchAddCart(@ParameterAnnotation req: AddCartBatchRequest): Resource<BatchAddCartDTO>

    companion object {
        @JvmStatic
        @PublicApi
        fun provide(): CartApi = ServiceProvider.getService(CartApi::class.java)

        // BASE_PATH and VERSION match the prefix and suffix of the batchAddCart path.
        const val BASE_PATH = "gw/dwp.tradeCartWeb"
        const val VERSION = "1"
    }
}
