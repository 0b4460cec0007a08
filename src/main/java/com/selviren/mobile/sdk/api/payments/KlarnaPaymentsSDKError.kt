package com.selviren.mobile.sdk.api.payments

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/** An error of the payment view (KlarnaPaymentView), with the actions it concerns. */
class KlarnaPaymentsSDKError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    val invalidFields: List<String>? = null
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {

    companion object {
        const val NOT_AVAILABLE = "KlarnaPaymentsNotAvailable"
    }
}
