/*
 * Parcelable pairing of a checkResult flag, default false, with an optional WithdrawCaptchaToken.
 */
package com.fd.mod.balance.withdraw.verify

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WithdrawCaptchaVerifyData(
    val checkResult: Boolean = false,
    val token: WithdrawCaptchaToken? = null
) : Parcelable
