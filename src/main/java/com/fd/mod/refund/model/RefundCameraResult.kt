/*
 * Carries four nullable strings as a Parcelable, so it can pass between Android components.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RefundCameraResult(
    var cover: String? = null,
    var before: String? = null,
    var shooting: String? = null,
    var after: String? = null
): Parcelable
