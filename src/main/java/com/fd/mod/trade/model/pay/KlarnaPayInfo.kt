/*
 * Pairs a chosen PaymentMethod with a Klarna authorization token that may be null.
 */
package com.fd.mod.trade.model.pay

data class KlarnaPayInfo(
    val paymentMethod: PaymentMethod,
    val authToken: String?
)
