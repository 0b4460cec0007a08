/*
 * Request data that carries an order number and a flag that defaults to false.
 */
package com.fd.mod.trade.model.pay

data class CashierRequest(
    val orderNo: String,
    // 是否从whatsapp进入
    val whatsappTag: Boolean = false
)
