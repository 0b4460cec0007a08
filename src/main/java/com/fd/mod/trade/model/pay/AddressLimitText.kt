/*
 * Styling and text for an address limit notice; only text lacks a default.
 */
package com.fd.mod.trade.model.pay

data class AddressLimitText(
    val fontColor: String = "",
    val backgroundColor: String = "",
    val icon: String = "",
    val text: String?
)
