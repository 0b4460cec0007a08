/*
 * Immutable value holding one payment option's display flags, fee text, title and quick-order
 * settings.
 */
package com.fd.mod.trade.model.pay

/**
 * Only the Boolean flags default; fee, quickOrderNumber, visible and the texts must be passed,
 * while dialogNotice may be null.
 */
data class CodPay(
    val defaultPay: Boolean = false,
    val disable: Boolean = false,
    val fee: String,
    val phoneCheck: Boolean = false,
    val quickOrderEnable: Boolean = false,
    val quickOrderNumber: Int,
    val visible: Boolean,
    val quickOrderText: String,
    val disableReason: String,
    val title: String,
    val dialogNotice: String?
)
