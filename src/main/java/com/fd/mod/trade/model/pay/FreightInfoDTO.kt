/*
 * Shipping option: delivery time plus original, real, difference and service-fee prices.
 */
package com.fd.mod.trade.model.pay

import com.brimeto.android.ui.trade.model.Price

/**
 * isChosen defaults to false and available to true; every other field must be given explicitly.
 */
data class FreightInfoDTO(
    val desc: String?,
    val sn: String?,
    val deliveryTime: String?,
    val isChosen: Boolean = false,
    val originalCost: Price?,
    val realCost: Price?,
    val diffCost: Price?,
    val deliverServiceFee: Price?,
    val available: Boolean = true,
    val deliverDays: String?
)
