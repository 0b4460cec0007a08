/*
 * Parcelable wrapper around one optional caToken string, null by default.
 */
package com.fd.mod.balance.withdraw.verify

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WithdrawCaptchaToken(val caToken: String? = null) : Parcelable
