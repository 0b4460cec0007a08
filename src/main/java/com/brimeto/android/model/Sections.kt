/*
 * Carries three strings read from the JSON keys T1, T2 and T3, and is Serializable.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sections(
    @SerializedName("T1")
    val t1: String = "",
    @SerializedName("T2")
    val t2: String = "",
    @SerializedName("T3")
    val t3: String = ""
) : Serializable
