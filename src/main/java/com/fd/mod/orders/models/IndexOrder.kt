/*
 * Describes one order summary with fields Gson can read: image, order identifiers, logistics and
 * rebate texts, and an optional rebate price.
 */
package com.fd.mod.orders.models

import com.brimeto.android.ui.trade.model.Price
import com.google.gson.annotations.SerializedName
import unnamed.ApiField

/**
 * Every annotated field defaults to an empty string, false or null, so the class can be built with
 * no arguments; rebateHelpUrl alone is mutable and carries none of the annotations.
 */
data class IndexOrder(
    @JvmField
    @ApiField
    @SerializedName("image") val image: String = "",
    @JvmField
    @ApiField
    @SerializedName("logisticBody") val logisticBody: String = "",
    @JvmField
    @ApiField
    @SerializedName("logisticTitle") val logisticTitle: String = "",
    @JvmField
    @ApiField
    @SerializedName("orderId") val orderId: String = "",
    @JvmField
    @ApiField
    @SerializedName("orderNo") val orderNo: String = "",
    @JvmField
    @ApiField
    @SerializedName("rebateBody") val rebateBody: String = "",
    @JvmField
    @ApiField
    @SerializedName("rebateTitle") val rebateTitle: String = "",
    @JvmField
    @ApiField
    @SerializedName("showRebate") val showRebate: Boolean = false,
    @JvmField
    @ApiField
    @SerializedName("rebateAmount")
    val rebateAmount: Price? = null,
    var rebateHelpUrl: String = "",
)
