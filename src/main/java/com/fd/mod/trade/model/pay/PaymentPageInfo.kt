/*
 * Carries Parcelable page settings; only directResultPage has a default, which is false.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentPageInfo(
    val directResultPage: Boolean = false,
    val contactUsUrl:String?,
    val email :String?):Parcelable
