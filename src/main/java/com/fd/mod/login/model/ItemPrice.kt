/*
 * Holds one price as display text, integer fen value and decimal yuan value; every field is
 * nullable and null by default.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class ItemPrice(
    //币种
    var currency: String? = null,
    var display: String? = null,
    var displayWithCur: String? = null,
    var fenValue: Int? = null,
    var lan: String? = null,
    var unit: String? = null,
    var value: Double? = null,
    //单位元
    var yuanValue: Double? = null
)
