/*
 * Parcelable pair of texts, showContent and backContent, each defaulting to empty.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReduceInventoryResult(
    val showContent: String = "",
    val backContent: String = ""
) : Parcelable
