/*
 * Parcelable video record with integer dimensions, nullable preUrl and url strings and a nullable
 * videoImage; Parcelize generates the parcel code.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Video(
    var height: Int,

    var preUrl: String?,
    var url: String?,
    var width: Int,

    var videoImage: String?
) : Parcelable
