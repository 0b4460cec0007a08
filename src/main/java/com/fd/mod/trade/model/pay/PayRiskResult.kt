package com.fd.mod.trade.model.pay

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PayRiskResult(
    val showContent: String? = null,
) : Parcelable
