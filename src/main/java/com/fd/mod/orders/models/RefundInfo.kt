package com.fd.mod.orders.models

import com.brimeto.android.ui.trade.model.Price

/**
 * 退款详情, 包含退款信息
1.基础数据
退款方式
退款金额
退款状态
2.其他信息
收款单号
购汇码
3.预计到账时间描述
描述
颜色
4.跳转链接
 */
data class RefundInfo(
        // 退款状态
        val text: String?,
        val status: String?,
        // 金额
        val money: Price?,
        // 收款方式
        val payTool: String?,
        // 退款描述
        val arrivalTimeDesc: String?,
        // 退款时间前备注
        val arrivalRemark: String?,
        // 字段颜色
        val arrivalRemarkColor: String?,
        // 退款进度链接
        val detailUrl: String?,
        // 退款收款单号
        val reverseNo: String?,
        //arn 码
        val arn: String? = null,
        //arn 标识
        val arnText: String? = null

)
