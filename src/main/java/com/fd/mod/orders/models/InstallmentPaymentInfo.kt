/*
 * Installment payment terms for an order: the number of installments, the fixed per-installment
 * amount, fees, total interest and a tip text.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class InstallmentPaymentInfo(

    // 分期数量
    val installments: Int? = null,

    // 按期计算的分期金额，每期都是这个金额
    val installmentAmount: OrderMoney? = null,

    // 分期产生的费用
    val installmentFee: OrderMoney? = null,

    // 分期付款的说明
    val paymentTip: String? = null,

    // 是否走分期付款
    val installmentPayment: Boolean = false,

    // 分期付款总利息
    val totalInterest: OrderMoney? = null

)
