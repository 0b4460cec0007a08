/*
 * Carries one query flag and several optional strings; only the last three lack defaults.
 */
package com.fd.mod.orders.models

data class OrderListConfig(
    val showDidQuery: Boolean = false,
    val didQueryPopTip: String? = "",
    val bottomUrl: String? = "",
    val titleTip: String?,
    val bottomClickTip: String?,
    val buttonText: String?
)
