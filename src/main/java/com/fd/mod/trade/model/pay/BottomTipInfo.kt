/*
 * Parcelize generates the Parcelable code for the nullable image list and text.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomTipInfo(
    val images:List<String>?,
    val text:String?
):Parcelable
