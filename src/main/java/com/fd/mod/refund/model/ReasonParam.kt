/*
 * Pairs an order number with a list of config items to query.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ReasonParam(
    // 订单号
    val orderNo:String,
    val queryList:List<ConfigItem>
)
