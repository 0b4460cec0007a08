/*
 * Holds the inputs for a refund fill request, identifying SKUs, order and reverse numbers.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FillParam(
    val skuIds: List<Long>?,
    val orderNo: String?,
    val reverseNo: String?,
    val withReasonConfig: Boolean = true  // 可选，默认 true
) : Serializable
