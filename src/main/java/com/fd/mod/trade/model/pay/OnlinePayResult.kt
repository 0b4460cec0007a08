package com.fd.mod.trade.model.pay

/**
 * 去支付时，支付中心 url　返回结构
 */
data class OnlinePayResult(
    val payInfo: PayInfo?,
    val payUrl: String
)
