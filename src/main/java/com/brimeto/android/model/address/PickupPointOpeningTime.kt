/*
 * Pairs a day-of-week text with a time-range text, both nullable, and can be passed around as a
 * Parcelable or serialized.
 */
package com.brimeto.android.model.address

import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PickupPointOpeningTime(
        val dayOfWeek: String? = null,
        val timeRange: String? = null,
        ):Serializable,
    Parcelable
