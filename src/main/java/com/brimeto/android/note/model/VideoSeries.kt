/*
 * Parcelable series record read by Gson, whose docs field goes through VideoSeriesDocsAdapter so
 * it can arrive as an array or a JSON-array string.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoSeries(
    @SerializedName("id")
    val seriesId: String? = null,
    val name: String? = null,
    @JsonAdapter(VideoSeriesDocsAdapter::class)
    val docs: List<VideoSeriesItem>? = null,
) : Parcelable
