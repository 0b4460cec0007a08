/*
 * Suspending wrapper that asks CartApi to delete the given cart entries.
 */
package com.fd.mod.trade.viewmodels

import unnamed.CartApi

suspend fun deleteCartResource(cartIds: List<Long>) =
    CartApi.deleteCart2(cartIds)
