/*
 * Holds a title, a count and refund detail entries.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

/**
 * Nothing here ties num to the size of details.
 */
@Keep
data class RefundList(
        val title: String,
        val num: Int,
        val details: List<RefundListDetail>,
)
