/*
 * Parcelable record of one compression run: output path, engine, codec, duration in milliseconds,
 * and byte sizes before and after.
 */
package com.fd.lib.video.compress

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoCompressResult(
    val outputPath: String,
    val engine: String,
    val codec: VideoCodec,
    val durationMs: Long,
    val inputBytes: Long,
    val outputBytes: Long
) : Parcelable
