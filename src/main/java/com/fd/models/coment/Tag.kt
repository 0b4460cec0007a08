/*
 * Carries one tag that Gson fills from JSON through the SerializedName keys; it is Parcelable, so
 * it can travel in a Bundle.
 */
package com.fd.models.coment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import unnamed.ApiField

/**
 * The count arrives as text under the key countStr and is non-null, defaulting to "0".
 */
@Parcelize
data class Tag(
    @SerializedName("displayName")
    @ApiField
    @JvmField
    val displayName: String? = null,
    @SerializedName("enName")
    @ApiField
    @JvmField
    val enName: String? = "",
    @SerializedName("countStr")
    @ApiField
    @JvmField
    val count: String = "0",
    @SerializedName("commentTagId")
    val commentTagId: String? = null,
) : Parcelable
