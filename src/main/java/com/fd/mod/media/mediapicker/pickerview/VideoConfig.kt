/*
 * Holds video limits for the picker: a duration and a size in megabytes.
 */
package com.fd.mod.media.mediapicker.pickerview

import androidx.annotation.Keep

@Keep
data class VideoConfig(
    val maxDuration: Int = 5,
    val maxSizeMb: Int = 50 // MB
)
