/*
 * Holds one mutable cancel-reason entry that @Parcelize makes Parcelable; key defaults to empty,
 * the flags to false and the other fields to null.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CancelReasonConfig(
    var key: String = "",
    var reason: String? = null,
    var input: Boolean = false,
    var selected: Boolean = false,
    var otherReason: String? = null,
    var inputHint: String? = null,
): Parcelable
