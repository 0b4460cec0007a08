package com.fd.mod.trade.model.pay

/**
 * The fields of the payment center's form post; each name is the key of a placeholder in
 * PaymentFormHtml.PAYMENT_FORM_TEMPLATE.
 */
data class PayInfo(
    val payUrl: String?,
    val account: String?,
    val terminal: String?,
    val order_number: String?,
    val order_currency: String?,
    val order_amount: String?,
    val order_notes: String?,
    val signValue: String?,
    val backUrl: String?,
    val noticeUrl: String?,
    val methods: String?,
    val billing_firstName: String?,
    val billing_lastName: String?,
    val billing_email: String?,
    val billing_phone: String?,
    val billing_country: String?,
    val billing_city: String?,
    val billing_address: String?,
    val billing_zip: String?,
    val productName: String?,
    val language: String?
)
