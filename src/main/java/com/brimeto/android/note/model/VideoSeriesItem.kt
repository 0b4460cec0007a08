/*
 * Parcelable series entry read by Gson, with the feed_id, display_image and client_url keys mapped
 * to camelCase fields; a missing feed_id leaves feedId at 0.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoSeriesItem(
    @SerializedName("feed_id")
    val feedId: Long = 0L,
    val title: String? = null,
    @SerializedName("display_image")
    val displayImage: String? = null,
    @SerializedName("client_url")
    val clientUrl: String? = null,
    val interactInfo: InteractInfo? = null,
) : Parcelable
