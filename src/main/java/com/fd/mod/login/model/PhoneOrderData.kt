/*
 * Holds one page of order entries; data stays null when absent and page defaults to 0.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class PhoneOrderData(
    val data: List<PhoneOrderInfo>? = null,
    val page: Int = 0
)
