package com.fd.mod.balance.transaction

/**
 * type runs 1 to 11 without gaps; desc repeats the Chinese label given in each comment.
 */
enum class TransactionType(val type: Int, val desc: String) {

    // 支付
    PAY(1, "支付"),

    // 退款
    REFUND(2, "退款"),

    // 提现
    WITHDRAW(3, "提现"),

    // 评价返现
    REVIEW_CASH_BACK(4, "评价返现"),

    // 活动优惠
    GET_CASH_COUPON(5, "活动优惠"),

    // 客服售后退款
    CS_REFUND_CONFIRM(6, "客服售后退款"),

    // 客服手动打款
    CS_MANUAL_TRANSFER(7, "客服手动打款"),

    // 测试余额充值
    TEST_AMOUNT(8, "测试余额充值"),

    // 测试返利金
    TEST_COUPON_AMOUNT(9, "测试返利金"),

    // 过期返利金
    EXPIRE_VOUCHER(10, "过期返利金"),

    // 提现失败退回
    WITHDRAW_FAILURE(11, "提现失败退回"),
}
