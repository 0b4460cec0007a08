/*
 * Parcelable record of a bucket name, a feed id list string and two keywords, each defaulting to
 * null.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NoteSearchWordBucket(
    val bucketName: String? = null,
    val feedIdList: String? = null,
    val keyword1: String? = null,
    val keyword2: String? = null
) : Parcelable
