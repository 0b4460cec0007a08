/*
 * Parcelable holder of a single needVerify flag that defaults to false.
 */
package com.fd.mod.balance.withdraw.verify

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WithdrawCaptchaCheckData(
    val needVerify: Boolean = false,
) : Parcelable
