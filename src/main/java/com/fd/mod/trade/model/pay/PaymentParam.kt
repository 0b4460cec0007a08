/*
 * Groups a pay order reference, an order number and a payment method into one value.
 */
package com.fd.mod.trade.model.pay

class PaymentParam(
    val payOrderSN: String,
    val orderNo: String,
    val paymentMethod: PaymentMethod
)
