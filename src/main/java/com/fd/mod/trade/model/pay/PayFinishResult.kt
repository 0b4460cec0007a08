/*
 * Lists payment outcomes, each carrying a lowercase string in type.
 */
package com.fd.mod.trade.model.pay

enum class PayFinishResult(val type: String) {
    SUCCESS("success"), PENDING("pending"), FAILED("failed"),BACK_TO_CART("backtocart")
}
