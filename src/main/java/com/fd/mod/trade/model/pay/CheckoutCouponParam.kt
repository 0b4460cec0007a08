/*
 * @Keep protects this class from shrinking, and only addressId has a null default.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

@Keep
data class CheckoutCouponParam(
    val cur: String?,
    val productDiscountWithOutL2: Long?,
    val groupId: String?,
    val checkOutCouponItemList: MutableList<CheckoutCouponItem>?,
    val addressId:String? = null
)
