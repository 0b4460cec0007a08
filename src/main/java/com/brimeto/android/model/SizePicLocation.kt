/*
 * Gson maps the JSON string "right" to the only constant, RIGHT.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

enum class SizePicLocation {
    @SerializedName("right")
    RIGHT,
}
