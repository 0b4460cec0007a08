/*
 * Payment target: a URL or form body, an optional base URL, and whether it is sent by GET or POST.
 */
package com.fd.mod.trade.model.pay

data class PayForm(
    val urlOrForm: String,
    val baseUrl: String?,
    val method: Method,
) {
    enum class Method {
        GET, POST
    }
}
