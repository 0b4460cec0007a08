/*
 * Holds optional title, notice, return contact details and a list of ShippingCompanyItem choices;
 * every field defaults to null.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class SelfMailing(
    val title: String? = null,
    val notice: String? = null,
    val returnName: String? = null,
    val returnPhone:String? = null,
    val returnAddress: String? = null,
    val shippingCompanyList:List<ShippingCompanyItem>? = null,
)
