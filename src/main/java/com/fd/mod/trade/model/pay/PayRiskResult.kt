/*
 * Parcelable risk-check result carrying optional text to show; showContent defaults to null.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PayRiskResult(
    val showContent: String? = null,
) : Parcelable
