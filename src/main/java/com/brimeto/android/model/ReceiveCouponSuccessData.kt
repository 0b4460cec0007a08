package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 领券成功后展示数据
 */
@Keep
@Parcelize
data class ReceiveCouponSuccessData(
    val useEndTime: Long? = null,
    val useStartTime: Long? = null,
    val successText: String? = null
) : Parcelable
