/*
 * Models a balance transaction list load as an Error with an optional cause, a stateless empty
 * singleton, or a Success page of transaction items.
 */
package com.fd.mod.wallet.ui.wallet.list

import com.fd.mod.wallet.model.TransactionItemDTO

/**
 * 描述：余额流水列表
 */
sealed class TransactionListResult {
    data class Error(val err: Any? = null) : TransactionListResult()

    object TransactionListEmpty : TransactionListResult()

    /**
     * Success carries a refresh flag and a nullable head title and empty-state text alongside the
     * items.
     */
    data class Success(
        val refresh: Boolean,
        val headTitle: String?,
        val emptyContent: String?,
        val list: List<TransactionItemDTO>,
    ) : TransactionListResult()
}
