package com.fd.lib.video.compress

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoSourceInfo(
    val width: Int,
    val height: Int,
    val rotation: Int
) : Parcelable {
    // Width and height swap when the video is rotated by 90 or 270 degrees
    val displaySize: VideoSize
        get() = if (rotation % 180 != 0) {
            // 1920x1080 at 90 or -90 gives 1080x1920; any rotation not a multiple of 180 swaps.
            VideoSize(height, width)
        } else {
            VideoSize(width, height)
        }
}
