/*
 * Suspends while the non-suspending SKU shipping-info fetch runs on the IO dispatcher, so the
 * caller's thread is not held.
 */
package com.brimeto.android.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ItemDetailActivityViewModel.loadSkuShippingInfo(
    calcWeight: String,
    calcPrice: String,
    itemId: String,
    skuId: String,
) {
    withContext(Dispatchers.IO) {
        fetchSkuShippingInfo(calcWeight, calcPrice, itemId, skuId)
    }
}
