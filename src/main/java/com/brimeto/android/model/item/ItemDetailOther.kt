package com.brimeto.android.model.item

import com.brimeto.android.model.ShopInfo
import com.google.gson.annotations.SerializedName
import unnamed.BaseResponse
import unnamed.SingleData

data class ItemDetailOther(
    @SerializedName("dwp.item_api.getShopDetail@1")
    val shopInfoResponse: BaseResponse<SingleData<ShopInfo?>?>? = null,
    @SerializedName("dwp.pandora.itemRank@1")
    val itemRankResponse: BaseResponse<ItemRankDTO?>? = null
) {
    fun getRankInfo() = itemRankResponse?.data
    /**
     * Unwraps the response, its data and the single value in turn; any missing level yields null.
     */
    fun getShopInfo() = shopInfoResponse?.data?.realData
}
