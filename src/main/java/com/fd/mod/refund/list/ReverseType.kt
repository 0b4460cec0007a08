/*
 * Refund list filters, each holding the string resource ID of its label.
 */
package com.fd.mod.refund.list

import com.fd.mod.refund.R

enum class ReverseType(val descResId: Int) {
    ALL(R.string.all1),
    UNDER_PROCESSING(R.string.under_processing),
    COMPLETED(R.string.completed),
    REFUND_EVALUATION(R.string.refund_evaluation)
}
