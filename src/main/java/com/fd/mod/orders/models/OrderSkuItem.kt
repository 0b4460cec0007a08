/*
 * Holds one ordered SKU line with its prices, image, quantities, after-sale status, contacts and
 * minimum-order data, all fixed at construction except two mutable body fields.
 */
package com.fd.mod.orders.models

import com.brimeto.android.model.ContactInfo
import com.brimeto.android.ui.trade.model.Price

data class OrderSkuItem(
    val attributeMap: List<SkuAttribute>?,
    val canSpread: Boolean,
    val discountPrice: Price?,
    val imgPath: String,
    val imgTip: String,
    val itemId: Long,
    val shopId: String?,
    val number: Int,
    val displayNumber: Int,
    val originPrice: Price?,
    val skuId: Long,
    val stockOut: Boolean = false,
    val title: String,
    val discountTagMsg: List<String>?,
    val itemTotalDiscountMsg: String?,
    val reverseStatus: ReverseStatus?,
    val clickUrl: String?,
    val activityPrice: Price?,
    val afterDiscountMsg: String?,
    val contactInfoList: List<ContactInfo>?,
    val priceTitle:String?,
    val moq: MOQ?) {

    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it, and a copy
     * always starts unselected.
     */
    var selected = false
    var sn: String? = null
}
