/*
 * Says whether checkout is allowed, defaulting to allowed, plus a tip.
 */
package com.fd.mod.trade.model.cart

data class ForbidCheckoutResDTO(
    val canCheckout: Boolean = true,
    val tip: String
)
