/*
 * Amount entry in which every field is a nullable String except amountCal, a required Long.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed through a Bundle.
 */
@Parcelize
data class AmountInfo(
    val amountCur: String?,
    val amount: String?,
    val key: String?,
    val title: String?,
    val amountTip: String?,
    val amountCal: Long

) : Parcelable
