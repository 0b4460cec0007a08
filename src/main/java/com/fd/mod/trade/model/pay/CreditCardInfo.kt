package com.fd.mod.trade.model.pay

/**
 * The card details the user typed, as PayRequest sends them (card fields are encoded there).
 */
class CreditCardInfo {
    var cardNo: String? = null
    var expirationYear: String? = null
    var expirationMonth: String? = null
    var cvv: String? = null
    var is_remember: Boolean? = true
    var firstName: String? = null
    var lastName: String? = null
}
