/*
 * Groups order, amount and pay-method data; only codPay and onlinePays may be null.
 */
package com.fd.mod.trade.model.pay

data class CashierData(
    val codPay: CodPay?,
    val orderInfo: OrderInfo,
    val payOrderSn: String,
    val amountInfo: PayAmount,//金额模块
    val onlinePays: MutableList<OnlinePay>?,//主列表数据
)
