/*
 * Parcelable address with an id and two address strings, all null by default; hideLocation is
 * nullable but starts as false.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AttachedAddress(
    val feedAddressId: String? = null,
    val addressLineDisplay: String? = null,
    val addressLine: String? = null,
    val hideLocation: Boolean? = false
) : Parcelable
