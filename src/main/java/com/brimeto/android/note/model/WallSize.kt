/*
 * Image dimensions read by Gson, where the snake_case property names match their SerializedName
 * keys.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WallSize(
    @SerializedName("image_height")
    val image_height: Int,
    @SerializedName("image_width")
    val image_width: Int
)
