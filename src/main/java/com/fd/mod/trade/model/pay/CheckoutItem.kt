/*
 * One checkout line (cart, SKU, quantity, discount data); Parcelize lets it travel through Android
 * Bundles and Intents.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutItem(
    val cartId: Long? = null,
    val skuId: Long,
    val num: Int,
    val freeShipGroupCode: String?,
    val singleItemDiscountTag: Boolean? = null,
    val cartDiscountPrice: Long? = null
) : Parcelable
