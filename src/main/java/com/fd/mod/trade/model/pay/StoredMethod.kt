package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A card the user saved with a payment method: shown masked by its last four digits, matched by
 * id and by its display number.
 */
@Parcelize
data class StoredMethod(
    val id: String?,
    val lastFour: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val displayCardNumber: String?
) : Parcelable
