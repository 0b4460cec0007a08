/*
 * Fetches shipping info for one SKU through a newly created ItemDetailDslService and stores its
 * shippingInfo in shipDetail only on success; a failed response leaves shipDetail unchanged.
 */
package com.brimeto.android.viewmodel

import com.fd.mod.itemdetail.net.ItemDetailDslService
import com.brimeto.android.model.ShippingInfoRes
import unnamed.Resource

internal fun ItemDetailActivityViewModel.fetchSkuShippingInfo(
    calcWeight: String,
    calcPrice: String,
    itemId: String,
    skuId: String
) {
    val skuShippingInfoService = com.brimeto.android.di.service.client.ServiceProvider.createService(ItemDetailDslService::class.java)
    val skuShippingInfo: Resource<ShippingInfoRes?> = skuShippingInfoService.getSkuShippingInfo(calcWeight, calcPrice, itemId, skuId)
    if (skuShippingInfo.isSuccess()) {
        // A successful response with null data still sets shipDetail to null.
        shipDetail.setValue(skuShippingInfo.data?.shippingInfo)
    }
}
