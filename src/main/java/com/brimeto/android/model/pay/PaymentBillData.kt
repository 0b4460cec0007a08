/*
 * Holds one page of PaymentBill records with total and paging counts.
 */
package com.brimeto.android.model.pay

import androidx.annotation.Keep

/**
 * Every field, including the list, defaults to null.
 */
@Keep
data class PaymentBillData(
    val total: Int? = null,
    val data: List<PaymentBill>? = null,
    val pageTotal: Int? = null,
    val pageSize: Int? = null,
    val page: Int? = null
)
