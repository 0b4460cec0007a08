/*
 * Pairs a pageResult with headTitle, emptyContent and tipsUrl strings; every property defaults to
 * null.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

@Keep
data class WalletTransactionListDTO(
    val emptyContent: String? = null,
    val tipsUrl: String? = null,
    val pageResult: PageResultDTO? = null,
    val headTitle: String? = null
)
