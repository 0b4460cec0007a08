package com.fd.mod.trade

import android.os.Parcelable
import com.fd.mod.trade.model.pay.PayState
import kotlinx.parcelize.Parcelize

/**
 * H5支付返回结果
 */
@Parcelize
internal class H5ReturnResult(
    val payState: PayState,
    val payNo: String,
    val failMsg: String? = null
) : Parcelable
