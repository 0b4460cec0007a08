/*
 * Parcelable bank entry with a nullable id, name and icon.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankInfo(
    val id: String?,
    val name: String?,
    val icon: String?
) : Parcelable
