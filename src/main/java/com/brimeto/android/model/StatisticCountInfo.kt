/*
 * Holds an optional label and value pair that can be written to a Parcel.
 */
package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StatisticCountInfo(
    val label: String? = null,
    val value: String? = null
) : Parcelable
