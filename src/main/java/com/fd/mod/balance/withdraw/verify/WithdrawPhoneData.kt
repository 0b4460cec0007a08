/*
 * Parcelable phone binding data: a bound flag that defaults to false, plus optional phone, content
 * and tips text.
 */
package com.fd.mod.balance.withdraw.verify

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WithdrawPhoneData(
    val bound: Boolean = false,
    val phone: String? = null,
    val content: String? = null,
    val tips: String? = null
) : Parcelable
