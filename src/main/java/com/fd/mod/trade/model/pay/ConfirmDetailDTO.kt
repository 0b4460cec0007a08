/*
 * Confirmation amounts and text, all defaulted so it builds with no arguments; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ConfirmDetailDTO(
    val defaultAmount: Double = 0.0,
    val payAmount: Double = 0.0,
    val payAmountWithCur: String? = null,
    val subtractAmount: Double = 0.0,
    val text: String? = null,
) : Parcelable
