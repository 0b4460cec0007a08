/*
 * Wraps a single optional report URL as a Parcelable value.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Extension(
    val reportUrl: String? = null,
) : Parcelable
