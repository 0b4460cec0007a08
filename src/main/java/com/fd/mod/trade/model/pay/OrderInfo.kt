/*
 * Carries an order's number, address id and contact phone with calling code.
 */
package com.fd.mod.trade.model.pay

data class OrderInfo(
    val addressId: Int,
    val callingCode: String?,
    val orderNo: String?,
    val phone: String?
)
