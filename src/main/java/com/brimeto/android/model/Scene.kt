/*
 * Pairs a scene string with an integer style. Gson maps each from its JSON key, and each defaults
 * to empty or zero.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class Scene(
    @SerializedName("scene")
    @unnamed.ApiField
    @JvmField
    val scene: String = "",
    @SerializedName("style")
    @unnamed.ApiField
    @JvmField
    val style: Int = 0
)
