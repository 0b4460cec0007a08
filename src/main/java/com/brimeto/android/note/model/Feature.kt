/*
 * Pairs optional text and image strings in a Parcelable, both null by default.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Feature(val text: String? = null,
                   val img: String? = null) : Parcelable
