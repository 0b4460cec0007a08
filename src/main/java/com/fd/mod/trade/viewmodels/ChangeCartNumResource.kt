/*
 * Suspending wrapper that sends a cart line's new quantity to CartApi.editCart2.
 */
package com.fd.mod.trade.viewmodels

import unnamed.CartApi

suspend fun changeCartNumResource(cartId: Long, skuId: Long, finalNum: String) =
    CartApi.editCart2(cartId, skuId, finalNum)
