/*
 * Plain holder for one size description, with four string fields that are empty by default.
 */
package com.brimeto.android.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize
import unnamed.ApiField

/**
 * Not a data class, so equals compares identity.
 */
@Parcelize
class SizeDescInfo(
    @ApiField
    val id: String = "",
    @ApiField
    val value: String = "",
    @ApiField
    val desc: String = "",
    @ApiField
    val trans: String = ""
) : Parcelable, Serializable
