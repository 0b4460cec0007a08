/*
 * Holds optional pickup and popup texts, each nullable and null by default.
 */
package com.fd.mod.refund.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TextDesc(
        var pickupAddressTitle: String? = null,
        var pickupAddressDetail: String? = null,
        var pickupNoticeTitle: String? = null,
        var pickupNoticeDesc: String? = null,
        var popupConfirmText: String? = null
) : Parcelable
