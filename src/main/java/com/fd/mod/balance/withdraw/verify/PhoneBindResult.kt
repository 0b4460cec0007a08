/*
 * Sealed outcome of a phone-binding check: Success carries bound flag, phone, content and tips;
 * Error carries any error object.
 */
package com.fd.mod.balance.withdraw.verify

/**
 * 手机绑定检查结果
 */

sealed class PhoneBindResult {
    data class Success(
        val bound: Boolean,
        val phone: String?,
        val content: String?,
        val tips: String?
    ) : PhoneBindResult() {
        /**
         * Declared in the body, so isHandled is left out of equals, hashCode and copy.
         */
        var isHandled = false
    }
    data class Error(val e: Any? = null) : PhoneBindResult() {
        var isHandled = false
    }
}
