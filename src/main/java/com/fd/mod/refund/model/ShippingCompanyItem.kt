/*
 * One choice entry; companyKey defaults to empty, company to null and input to false.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ShippingCompanyItem(
    val companyKey:String = "",
    val company:String? = null,
    val input:Boolean = false,
)
