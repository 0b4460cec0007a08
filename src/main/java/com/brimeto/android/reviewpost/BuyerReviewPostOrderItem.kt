package com.brimeto.android.reviewpost

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * listBuyerReviewPost 请求中的订单项。
 */
@Keep
@Parcelize
data class BuyerReviewPostOrderItem(
    /**
     * 订单号。
     */
    @SerializedName("orderId")
    val orderId: String = "",
    /**
     * 购物车 id。
     */
    @SerializedName("cartId")
    val cartId: Int = 0,
    /**
     * 商品 id。
     */
    @SerializedName("itemId")
    val itemId: String = "",
    /**
     * 规格 skuId。
     */
    @SerializedName("skuId")
    val skuId: String = "",
) : Parcelable
