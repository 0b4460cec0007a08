package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Series list plus the per-series feed id mapping.
 */
@Keep
@Parcelize
data class VideoSeriesGate(
    val series: List<VideoSeries> = emptyList(),
    val buckets: List<VideoSeriesBucketIndex> = emptyList(),
) : Parcelable
