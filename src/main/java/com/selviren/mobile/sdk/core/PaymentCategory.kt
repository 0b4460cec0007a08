/*
 * Exposes the raw payment-category identifiers as compile-time string constants, each deprecated
 * with an IDE quick-fix that swaps it for the matching KlarnaPaymentCategory entry.
 */
package com.selviren.mobile.sdk.core

object PaymentCategory {
    @Deprecated(
        message = "Replaced by com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory",
        replaceWith = ReplaceWith("com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory.PAY_NOW")
    )
    /**
     * Being const val, the literal is inlined into callers at compile time, so already-built
     * callers keep "pay_now" even if this value changes.
     */
    const val PAY_NOW = "pay_now"

    @Deprecated(
        message = "Replaced by com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory",
        replaceWith = ReplaceWith("com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory.PAY_LATER")
    )
    const val PAY_LATER = "pay_later"

    @Deprecated(
        message = "Replaced by com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory",
        replaceWith = ReplaceWith("com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory.SLICE_IT")
    )
    /**
     * The quick-fix target is SLICE_IT, not an entry named after this constant, so PAY_OVER_TIME
     * is rewritten to KlarnaPaymentCategory.SLICE_IT.
     */
    const val PAY_OVER_TIME = "pay_over_time"

    @Deprecated(
        message = "Replaced by com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory",
        replaceWith = ReplaceWith("com.selviren.mobile.sdk.api.payments.KlarnaPaymentCategory.PAY_IN_PARTS")
    )
    const val PAY_IN_PARTS = "pay_in_parts"
}
