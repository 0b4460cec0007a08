package com.fd.mod.balance.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 金额
 */
@Keep
data class AmountInfo (
        var unit: String? = null, // 单位
        var yuanValue: String? = null,
        var display: String? = null, // 金额
        var lan: String? = null,
        var displayWithCur: String? =null, // 金额
        var fenValue: Long = 0,
        var currency: String? = null, // 货币符号
        var value: String? = null
) : Serializable
