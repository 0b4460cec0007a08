/*
 * Holds one bill amount as yuanValue, fenValue and value numbers, alongside display strings, unit
 * and currency.
 */
package com.brimeto.android.model.pay

import androidx.annotation.Keep

/**
 * All eight fields are nullable and default to null.
 */
@Keep
data class PaymentBillAmount(
    val unit: String? = null,
    val yuanValue: Double? = null,
    val display: String? = null,
    val lan: String? = null,
    val fenValue: Int? = null,
    val displayWithCur: String? = null,
    val currency: String? = null,
    val value: Double? = null
)
