/*
 * Parcelable fee line: a title and a text, each with its own color string.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeeAmount(
    val text: String?,
    val textColor: String?,
    val title: String?,
    val titleColor: String?
) : Parcelable
