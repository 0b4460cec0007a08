/*
 * Holds one Parcelable installment plan in which the installment count is the only required field.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * installmentAmounts is typed as java.util.ArrayList rather than List, with each amount kept as a
 * string.
 */
@Keep
@Parcelize
data class InstallmentPlan(
    val financingCost: String? = null,
    val installment: Int,
    val installmentAmounts: ArrayList<String>? = null,
    val lastPaymentDate: String? = null,
) : Parcelable
