/*
 * Holds nullable amounts plus text; the four Amount fields have no defaults, so every constructor
 * call must supply them.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ReverseRefundDataDetail(
    val codCost: Amount?,
    val refundDataText: String? = "",
    val shippingCost: Amount?,
    val totalAmount: Amount?,
    val totalItemAmount: Amount?,
    val withExtCost: Boolean? = false
)
