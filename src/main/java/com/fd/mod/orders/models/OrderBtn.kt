package com.fd.mod.orders.models

/**
 * Plain string codes; each value equals its constant name, so renaming a constant leaves the
 * string unchanged.
 */
object OrderBtn {

    //查看详情
    const val VIEW = "VIEW"

    //取消
    const val CANCEL = "CANCEL"

    //付款
    const val PAY = "PAY"

    //再次购买
    const val REPURCHASE = "REPURCHASE"

    //评价
    const val REVIEW = "REVIEW"

    //查看物流
    const val VIEW_LOGISTICS = "VIEW_LOGISTICS"

    //联系买家
    const val CONTACT_US = "CONTACT_US"

    //售后
    const val APPLY_REFUND = "APPLY_REFUND"

    //确认收货
    const val COD_CONFIRM = "COD_CONFIRM"

    //刷新
    const val REFRESH = "REFRESH"

    //查看评论
    const val CHECK_REVIEWS = "CHECK_REVIEWS"
}
