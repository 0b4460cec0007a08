/*
 * Describes one order line, with original, discount and activity prices as ItemPrice, plus
 * quantity, SKU, refund status and display text.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class OrderItem(
    var activityPrice: ItemPrice? = null,
    var afterDiscountMsg: String = "",
    var attributeMap: List<AttributePair>? = null,
    var canSpread: Boolean? = null,
    var discountPrice: ItemPrice? = null,
    var discountTagMsg: List<String>? = null,
    var imgPath: String? = null,
    var imgTip: String? = null,
    var itemId: Int? = null,
    var itemTotalDiscountMsg: String? = null,
    var number: Int = 0,
    var originPrice: ItemPrice? = null,
    var refundStatus: String? = null,
    var refundStatusName: String? = null,
    var skuId: Int? = null,
    var stockOut: Boolean? = null,
    var title: String? = null,
    var displayTags: String? = null
)
