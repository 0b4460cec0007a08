package com.selviren.mobile.sdk.core.constants

/** The calls a merchant makes on the payment view, each answered later by the payment form. */
internal enum class PaymentsActions {
    INITIALIZE,
    LOAD,
    LOAD_PAYMENT_REVIEW,
    AUTHORIZE,
    REAUTHORIZE,
    FINALIZE
}
