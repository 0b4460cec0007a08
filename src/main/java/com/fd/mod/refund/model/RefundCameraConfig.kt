/*
 * Parcelable holder for three optional camera settings (before, after and shooting), any of which
 * may be null.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RefundCameraConfig(
    val before: RefundCameraConfigItem? = null,
    val after: RefundCameraConfigItem? = null,
    val shooting: RefundCameraConfigItem? = null
) : Parcelable
