/*
 * Wraps nullable refund orders plus empty-state data; both default to null.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class RefundOrderList(
    val data: List<RefundOrder>? = null,
    val emptyData: EmptyData? = null,
)
