/*
 * Parcelable camera setting whose four values (open, max_num, frequency and flashlight_num) are
 * all nullable and default to null.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RefundCameraConfigItem(
    val open: Boolean? = null,
    val max_num: Int? = null,
    val frequency: Int? = null,
    val flashlight_num: Int? = null
) : Parcelable
