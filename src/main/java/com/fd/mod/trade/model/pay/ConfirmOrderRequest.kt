/*
 * Carries the checkout parameters for confirming an order; voucherSplitTag and checkItemStock
 * default to true, and addressId defaults to 0.
 */
package com.fd.mod.trade.model.pay

import com.alibaba.fastjson.JSONObject

/**
 * Callers must pass every field without a default; all of these accept null except useVoucher and
 * voucherAmount.
 */
class ConfirmOrderRequest(
    val addressId: Long? = 0L,//地址
    val attachPromotionParam: JSONObject?,
    val balanceAmount: Long?,
    val checkOutItemList: List<CheckoutItem>?,//结算列表
    val totalAmount: String?,
    val useBalance: Boolean?,
    val useVoucher: Boolean,
    val voucherAmount: Long,
    val voucherSplitTag: Boolean = true,
    val checkItemStock:Boolean = true,
    val chosenShippingCost:Map<String,String>? = null,
    val fromType:String? = null,
    val selectedLastMile:String? = null,
    val logisticsProduct:String? = null,
    val deliveryType:Int? = null
)
