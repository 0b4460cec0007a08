package com.selviren.mobile.sdk.core.payments

/** Whether a payment action waits for its result. */
internal enum class PaymentsActionState {
    IDLE,
    PENDING
}
