/*
 * Notice data whose four fields are all nullable and default to null.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class TransactionNotice(
    val noticeImg: String? = null,
    val noticeTittle: String? = null,
    val noticeText: String? = null,
    val arn: String? = null
)
