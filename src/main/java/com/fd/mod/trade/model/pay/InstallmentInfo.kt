/*
 * Describes one installment option as a Parcelable value, mixing plain string amounts with
 * structured AmountInfo ones.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Fields from payTotal onward default to null so callers may omit them; selected is nullable, so
 * absent differs from false.
 */
@Keep
@Parcelize
data class InstallmentInfo(
    val installments: Int?,
    val title: String?,
    val totalAmount: String?,
    val totalInterest: String?,
    val interestTitle: String?,
    val payTotal: AmountInfo? = null,
    val interestFee: String? = null,
    val interestCost: AmountInfo? = null,
    val interestAmount: String? = null,
    val selected: Boolean? = null,
) : Parcelable
