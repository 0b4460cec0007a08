/*
 * Holds one package of a pay order as read by Gson: its items, warehouse, price, shipping options
 * and delivery texts, with most fields allowed to be null.
 */
package com.fd.mod.trade.model.pay

import com.google.gson.annotations.SerializedName

data class PackageInfo(
    val deliveryTime: String?,
    val items: List<PackageItem>?,
    val limitInfo: Any?, // 限购信息
    val priceInfo: PriceInfo?, // 价格信息
    val warehouseDescription: String?, // 仓库description
    val sortedWarehouseDescription:String?,
    val warehouseId: Long?, // 仓库 ID
    val warehouseName: String = "",
    @SerializedName("skuTotalText")
    val itemTotalText: String?,
    val packageIdentity: String?, // 包裹Identity
    val shippingInfoList:List<FreightInfoDTO>?,
    val delayDesc:String?
)
