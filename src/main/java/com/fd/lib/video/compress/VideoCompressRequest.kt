/*
 * Parcelable description of one compression job read by VideoCompress.compress, whose codec may be
 * replaced with H264 there when no HEVC encoder exists.
 */
package com.fd.lib.video.compress

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoCompressRequest(
    val inputPath: String,
    val outputPath: String,
    val bitrate: Int,
    val frameRate: Int,
    val maxSide: Int = 0,
    val codec: VideoCodec = VideoCodec.H264,
) : Parcelable {
    companion object {
        /**
         * Copies every profile field, so create(input, output) uses P720: bitrate 2,500,000,
         * frameRate 30, maxSide 1280 and H264.
         */
        fun create(
            inputPath: String,
            outputPath: String,
            profile: VideoCompressProfile = VideoCompressProfile.P720,
        ): VideoCompressRequest = VideoCompressRequest(
            inputPath = inputPath,
            outputPath = outputPath,
            bitrate = profile.bitrate,
            frameRate = profile.frameRate,
            maxSide = profile.maxSide,
            codec = profile.codec,
        )
    }
}
