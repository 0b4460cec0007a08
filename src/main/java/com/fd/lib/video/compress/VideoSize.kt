/*
 * Parcelable pair of Int width and height, with no range checks.
 */
package com.fd.lib.video.compress

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoSize(
    val width: Int,
    val height: Int
) : Parcelable
