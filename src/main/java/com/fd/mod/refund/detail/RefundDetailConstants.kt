/*
 * Holds three internal mode numbers and one public key string for refund detail.
 */
package com.fd.mod.refund.detail

object RefundDetailConstants {
    internal const val MODE_FIRST = 1
    internal const val MODE_SECOND = 2
    internal const val MODE_THIRD = 3
    const val refundFromKey = "keyRefundFrom"
}
