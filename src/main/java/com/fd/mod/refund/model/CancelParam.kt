/*
 * Bundles a required reverseNo with nullable reasonKey and otherReason strings.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class CancelParam(
    var reverseNo: String,
    var reasonKey: String?,
    var otherReason: String?
)
