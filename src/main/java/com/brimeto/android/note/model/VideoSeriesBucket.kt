/*
 * Parcelable bucket record linking a bucket name to a series id, with its feed ids held as one
 * string.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoSeriesBucket(
    val bucketName: String? = null,
    val feedIdList: String? = null,
    val seriesId: String? = null,
) : Parcelable
