/*
 * Parcelable banner entry with an image and a url, both null by default.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ActBannerItem(
    val image: String? = null,
    val url: String? = null
) : Parcelable
