/*
 * Holds one payment bill record with its order and payment identifiers, shop and channel display
 * data, amount, state and refund fields.
 */
package com.brimeto.android.model.pay

import androidx.annotation.Keep

@Keep
data class PaymentBill(
    val amount: PaymentBillAmount? = null,
    val payOrderSn: String? = null,
    val orderNo: String? = null,
    val redirectUrl: String? = null,
    val payTime: Long = 0,
    val icon: String? = null,
    val shopName: String? = null,
    val channelIcon: String? = null,
    val payNo: String? = null,
    val isRefund: Boolean? = null,
    val action: String? = null,
    val channelName: String? = null,
    val state: String? = null,
    val refundTag: String? = null
)
