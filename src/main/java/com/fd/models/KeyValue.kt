/*
 * Holds a pair of strings that is both Parcelable and Serializable. Gson maps it to the JSON
 * fields key and value, and both default to empty strings.
 */
package com.fd.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import unnamed.ApiField

@Parcelize
data class KeyValue(
        @SerializedName("key")
        @ApiField
        @JvmField
        var key: String = "",
        @SerializedName("value")
        @ApiField
        @JvmField
        var value: String = "") : Parcelable, Serializable
