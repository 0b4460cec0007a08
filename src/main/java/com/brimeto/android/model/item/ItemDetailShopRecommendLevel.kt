package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

/**
 * Item 页面的店铺、comment 推荐等级
 */
data class ItemDetailShopRecommendLevel(
    @SerializedName("commentRecommend")
    val commentRecommend: ShopRecommend? = ShopRecommend(),
    @SerializedName("shopRecommend")
    val shopRecommend: ShopRecommend? = ShopRecommend()
)
