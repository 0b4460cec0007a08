/*
 * Parcelable holder of payment timestamps, a check interval and optional icon, content and phone
 * strings.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an empty constructor call works.
 */
@Keep
@Parcelize
data class BizumPayInfo(
    val expireTs: Long = 0L,
    val openTs: Long = 0L,
    val checkSeconds: Int = 0,
    val icon: String? = null,
    val content: String? = null,
    val phone: String? = null
) : Parcelable
