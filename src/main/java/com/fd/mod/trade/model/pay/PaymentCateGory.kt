/*
 * Wraps one nullable identifier string, which is null when not supplied.
 */
package com.fd.mod.trade.model.pay

data class PaymentCateGory(val identifier:String?= null)
