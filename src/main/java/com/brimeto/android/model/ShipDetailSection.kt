/*
 * Holds one shipping section's name, step and value strings, each defaulting to empty.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class ShipDetailSection(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("step")
    val step: String = "",
    @SerializedName("value")
    val value: String = ""
)
