/*
 * Describes one order with buttons, items, payment and status text; every field is a nullable var
 * defaulting to null, so readers must null-check each.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class PhoneOrderInfo(
    var buttonControls: List<ButtonControl>? = null,
    var items: List<OrderItem>? = null,
    var number: Int? = null,
    var orderId: Int? = null,
    var payment: ItemPrice? = null,
    var sn: String? = null,
    var statusTag: String? = null,
    var warehouseTip: String? = null
)
