/*
 * Represents a payment action: confirm or continue with a payment method, cancel with an optional
 * one, or submit entered card details.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.PaymentMethod

sealed class PaymentAction {
    data class ConfirmAction(val paymentMethod: PaymentMethod) : PaymentAction()
    data class CancelAction(val paymentMethod: PaymentMethod?) : PaymentAction()

    /**
     * Card fields default to empty strings, with remembering off.
     */
    data class ConfirmInputCard(
        val inputCardNum: String = "",
        val selectDate: String = "",
        val cvv: String = "",
        val isRemember: Boolean = false
    ) :
        PaymentAction()

    data class ContinuePayAction(val paymentMethod: PaymentMethod?) : PaymentAction()
}
