/*
 * Same shape as BizumPayInfo, except the last optional string is account, not phone.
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
data class CapitecPayInfo(
    val expireTs: Long = 0L,
    val openTs: Long = 0L,
    val checkSeconds: Int = 0,
    val icon: String? = null,
    val content: String? = null,
    val account: String? = null
) : Parcelable
