package com.selviren.mobile.sdk.core.analytics.model.payload.payments

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.util.toCamelCase

/** The payment action an event is about, by the name of its method (e.g. "loadPaymentReview"). */
internal data class PaymentActionPayload(val action: PaymentsActions) : AnalyticsPayload {
    override val payloadName: String = "paymentAction"

    override fun toMap(): Map<String, String?> = mapOf("action" to action.name.toCamelCase())

    companion object {
        fun create(action: PaymentsActions) = PaymentActionPayload(action)
    }
}
