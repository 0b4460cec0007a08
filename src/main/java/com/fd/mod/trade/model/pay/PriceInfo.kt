package com.fd.mod.trade.model.pay

import com.fd.mod.trade.CurFormatTemplate
import com.brimeto.android.ui.trade.model.Price

/**
 * 订单费用明细
 */
data class PriceInfo(
    val coupons: List<PromotionReduce>?,
    val productDiscountTotal: Price?,
    val productTotal: Price?,
    val promotionTotal: Price?,
    val promotions: List<PromotionReduce>?,
    val realShippingCost: Price?,
    val shippingCost: Price?,
    val productDiscountWithOutL2: Long = 0,
    val total: Price?,
    val curFormatTemplate: CurFormatTemplate?,
    val voucher: Price?,
    val totalAmountWithOutVoucher: Price?,
    val shippingCostTip: String?,
    val vipDiscountFee: Price?
)
