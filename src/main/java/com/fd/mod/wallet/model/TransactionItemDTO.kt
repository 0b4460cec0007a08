/*
 * Immutable record of one wallet transaction; every property has a default, and createdAt falls
 * back to 0 rather than null.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

/**
 * Keeps the class and its members through code shrinking.
 */
@Keep
data class TransactionItemDTO(
    val createdAt: Long = 0L,
    val amount: String? = null,
    val balance: String? = null,
    val remark: String? = null,
    val itemList: List<OrderGoodsItemDTO>? = null,
    val id: String? = null,
    val amountMoney: AmountMoneyDTO? = null,
    val type: Int? = null,
    val title: String? = null,
    val amountColor: String? = null,
    val relatedOrderRemark: String? = null
)
