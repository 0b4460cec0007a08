/*
 * Parcelable holder, every field optional, for payment-method interception text: a title, continue
 * text, string-keyed confirm and remark texts, method codes and ConfirmDetailDTO entries.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InterceptMethodDTO(
    val confirmText: Map<String, String>? = null,
    val continueText: String? = null,
    val paymentMethodCodes: List<Int>? = null,
    val remarkText: Map<String, String>? = null,
    val title: String? = null,
    val confirmDetail: Map<String, ConfirmDetailDTO>? = null
) : Parcelable
