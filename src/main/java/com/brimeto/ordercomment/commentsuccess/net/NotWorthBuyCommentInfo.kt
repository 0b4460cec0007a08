/*
 * Gson model for one page of NotWorthBuy comment data, holding the SKU list, total count, return
 * policy text and button controls.
 */
package com.brimeto.ordercomment.commentsuccess.net

import androidx.annotation.Keep

import com.fd.mod.orders.models.ButtonControl
import com.google.gson.annotations.SerializedName

import unnamed.Sku

@Keep
data class NotWorthBuyCommentInfo(
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("skuList")
    val skuList: List<Sku>?,
    @SerializedName("totalCount")
    val totalCount: Double,
    @SerializedName("returnPolicyText")
    val returnPolicyText: String?,

    @SerializedName("buttonControls")
    val buttonControls: List<ButtonControl>?,
)
