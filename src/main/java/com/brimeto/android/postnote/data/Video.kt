/*
 * Immutable record of a video's relative URL, pixel size, scene id and image string.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class Video(
    val relativeUrl:String,
    val width:Int,
    val height:Int,
    val sceneId:Int,
    val videoImage:String
)
