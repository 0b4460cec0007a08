/*
 * Payment method with an installment count and optional buyer name, phone and email.
 */
package com.fd.mod.trade.model

import com.fd.mod.trade.model.pay.PaymentMethod

data class OneyInstallPayInfo(
    val paymentMethod: PaymentMethod,
    val installments: Int,
    val fullName: String?,
    val phone: String?,
    val email: String?

)
