/*
 * Holds one page of transactions, where the counts default to 0 and data defaults to null.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

@Keep
data class PageResultDTO(val total: Int = 0, val data: MutableList<TransactionItemDTO>? = null, val pageTotal: Int = 0, val pageSize: Int = 0, val page: Int = 0) {
}
