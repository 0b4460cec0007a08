/*
 * Carries a Parcelable entry with an integer code, optional texts and a selection flag.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class PaypalTokenInfo(
    val code: Int = 0,
    val remark: String?,
    val title: String?,
    val selected: Boolean = false
) : Parcelable
