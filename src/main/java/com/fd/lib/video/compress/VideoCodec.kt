/*
 * Target video codecs, mapped to AVC and HEVC MIME types.
 */
package com.fd.lib.video.compress

import androidx.annotation.Keep

@Keep
enum class VideoCodec {
    H264,
    H265,
}
