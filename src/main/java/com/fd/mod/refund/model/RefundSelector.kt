/*
 * Plain data for a refund selector: an optional item list plus mutable flags and texts, with the
 * strings defaulting to empty.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class RefundSelector(
    val selectorList : List<SelectorItem>? = null,
    var showErrorTips: Boolean = false,//是否显示无法退款理由
    var titleStr: String = "", //title
    var errorTips:String="", //最底部提示
    var changeDefaultTip:String="", //切换成默认选项时提示
    var returnMethod: Boolean = false //退货方式是否只是上门取件
)
