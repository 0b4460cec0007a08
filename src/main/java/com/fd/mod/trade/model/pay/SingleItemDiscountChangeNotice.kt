/*
 * Text, text colour and background colour for one notice; all three default to null.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

@Keep
data class SingleItemDiscountChangeNotice(
    val text: String? = null,//文本
    val textColor: String? = null,//文本颜色
    val backgroundColor: String? = null, // 背景颜色
)
