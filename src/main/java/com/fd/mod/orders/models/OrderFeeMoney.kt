package com.fd.mod.orders.models

/**
 * Fee breakdown of one order; every amount may be null, so readers must handle a missing value.
 * Only showStockOutUi (false), transactionFee and installmentPaymentInfo (null) have defaults; all
 * other fields must be passed explicitly, even when null.
 */
data class OrderFeeMoney(
    val currentTotalAmount: OrderMoney?,          // 当前订单总额应付款
    val originShippingCost: OrderMoney?,          // 原总运费
    val productTotal: OrderMoney?,                // 商品总额
    val promotions: List<OrderMoney>?,            // 优惠活动
    val shippingCost: OrderMoney?,                // 运费
    val stockRefundTotal: OrderMoney?,            // 花费中退款
    val totalAmount: OrderMoney?,                 // 订单总金额
    val coupon: OrderMoney?,                      // 优惠券
    val codCost: OrderMoney?,                     // COD费用
    val balance: OrderMoney?,                     // 余额
    val onlineStockMsg: String?,                  // 花费中退款有货的提示
    val showStockOutUi: Boolean= false,                  // 显示缺货UI
    val orderAmount: OrderMoney?,                 // 现在的总额应付款
    val transactionFee: OrderMoney? = null, // 交易手续费
    val orderAmountWithVoucher: OrderMoney?,      // 含代金券的现在的总额应付款
    val refundSimpleDTOS: List<RefundInfo>?,      // 花费中退款的退款简单信息列表
    val refundStockOutList: List<RefundInfo>?,    // 花费中退款 有货\无货(退款+调差价)列表
    val refundOnlyList: List<RefundInfo>?,        // 花费中退款 仅退款 列表
    val voucher: OrderMoney?,                     // 代金券
    val vipDiscountFee: OrderMoney?,              // VIP 折扣费用
    val stockOutAmount: OrderMoney?,              // 缺货总金额
    val payMethod:String?,         //支付方式
    val installmentPaymentInfo: InstallmentPaymentInfo? = null, // 分期信息
)
