package com.fd.mod.trade.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BottomTipInfo(
    val images:List<String>?,
    val text:String?
):Parcelable
