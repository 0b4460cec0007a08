/*
 * Parcelable data joining an origin and target Unit through an integer rate, with display strings
 * and a unit Price.
 */
package com.fd.mod.orders.models

import android.os.Parcelable
import com.brimeto.android.ui.trade.model.Price
import kotlinx.parcelize.Parcelize

@Parcelize
data class MOQ(

    val moqNumDisplay: String?,

    val moqKey: String?,

    val moqOfTitle: String?,

    val originUnit: Unit?,

    val perDisplay: String?,

    val qtyDisplayFormat: String?,

    val rate: Int,

    val targetUnit: Unit?,

    val unitPrice: Price?
) : Parcelable
