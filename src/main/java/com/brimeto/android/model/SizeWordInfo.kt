/*
 * Holds one size-word entry as two strings, both empty by default, used as values in
 * SizeChartData.
 */
package com.brimeto.android.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize
import unnamed.ApiField

@Parcelize
class SizeWordInfo(
    @ApiField
    val red: String = "",
    @ApiField
    val text: String = ""
) : Parcelable, Serializable
