/*
 * Parcelable preset of bitrate, frame rate, maxSide and codec that VideoCompressRequest.create
 * copies into a request.
 */
package com.fd.lib.video.compress

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoCompressProfile(
    val bitrate: Int,
    val frameRate: Int,
    val maxSide: Int,
    val codec: VideoCodec = VideoCodec.H264,
) : Parcelable {
    companion object {
        /**
         * Both presets use 30 fps and the default H264 codec.
         */
        val P720 = VideoCompressProfile(bitrate = 2_500_000, frameRate = 30, maxSide = 1280)
        val P1080 = VideoCompressProfile(bitrate = 5_000_000, frameRate = 30, maxSide = 1920)
    }
}
