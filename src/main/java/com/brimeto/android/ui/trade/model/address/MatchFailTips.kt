/*
 * Holds optional address parts, each null unless given; only zipcode can be reassigned, and it is
 * both Parcelable and Serializable.
 */
package com.brimeto.android.ui.trade.model.address

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MatchFailTips(
    val country: String? = null,
    val state: String? = null,
    val city: String? = null,
    val district: String? = null,
    var zipcode: String? = null
) : Serializable, Parcelable
