package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Set of feed ids that belong to one series.
 */
@Keep
@Parcelize
data class VideoSeriesBucketIndex(
    val seriesId: String,
    /** Feed ids that belong to this series. */
    val feedIds: Set<String>,
) : Parcelable
