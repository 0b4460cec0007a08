/*
 * Holds the quick-order count, text and switch; the switch stays off unless set.
 */
package com.fd.mod.trade.model.pay

class CodInfo constructor(
    val quickOrderNum: Int,
    val quickOrderEnable: Boolean = false, // 快速下单开关
    val quickOrderText: String?
)
