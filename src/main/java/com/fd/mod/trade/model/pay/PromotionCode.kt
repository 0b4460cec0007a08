package com.fd.mod.trade.model.pay

/**
 * 各种营销码
 */
data class PromotionCode(
    val code: String,//code值
    val promotionMark: String? = null,
    val current: Boolean = false,//是否使用中
    val usable: Boolean = false,//是否可用
    val hover: Boolean = false
)
