/*
 * Carries a pay number with optional payment data and an untyped details map.
 */
package com.fd.mod.trade.model.pay

data class AdyenAuthRqBody(
    val payNo:String,
    val paymentData:String?,
    val details:Map<*,*>?
)
