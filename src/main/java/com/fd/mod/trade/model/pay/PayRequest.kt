/*
 * Builds the payment request body. The companion factories fill in only the fields each payment
 * path needs, and every other field keeps its constructor default. Both card factories pass the
 * card number, expiry year, expiry month and CVV through CacheKeys.encodeCardField. The cardholder
 * names and the remember flag are copied unchanged.
 */
package com.fd.mod.trade.model.pay

import unnamed.CacheKeys

data class PayRequest(
    val payOrderSn: String,
    val payTool: String,
    val orderNo: String? = "",
    val ccCode: String? = "",

    val cardNo: String? = null,
    val expireYear: String? = null,
    val expireMonth: String? = null,
    val cvv: String? = null,
    val remember: Boolean? = true,
    val firstName: String? = null,
    val lastName: String? = null,

    //IPayLinks
    val ext: ExtParam? = null
) {
    companion object {
        /**
         * Sets only orderNo and passes empty payOrderSn and payTool, so the card fields stay null
         * and remember keeps its default of true.
         */
        fun createBalancePayRq(orderNo: String): PayRequest {
            return PayRequest(
                payOrderSn = "",
                payTool = "",
                orderNo = orderNo
            )
        }

        /**
         * Unlike createIPayLinksRq, this also sends the cardholder's first and last name, and it
         * leaves ext null.
         */
        fun createMadaRq(
            payOrderSn: String,
            payTool: String,
            ccCode: String,
            creditCardInfo: CreditCardInfo
        ): PayRequest {
            return PayRequest(
                payOrderSn = payOrderSn,
                payTool = payTool,
                ccCode = ccCode,
                cardNo = CacheKeys.encodeCardField(creditCardInfo.cardNo),
                expireYear = CacheKeys.encodeCardField(creditCardInfo.expirationYear),
                expireMonth = CacheKeys.encodeCardField(creditCardInfo.expirationMonth),
                cvv = CacheKeys.encodeCardField(creditCardInfo.cvv),
                remember = creditCardInfo.is_remember,
                firstName = creditCardInfo.firstName,
                lastName = creditCardInfo.lastName
            )
        }

        /**
         * Omits firstName and lastName, which stay null. It attaches webViewParam as ext, and ext
         * may itself be null.
         */
        fun createIPayLinksRq(
            payOrderSn: String,
            payTool: String,
            ccCode: String,
            creditCardInfo: CreditCardInfo,
            webViewParam: ExtParam?
        ): PayRequest {
            return PayRequest(
                payOrderSn = payOrderSn,
                payTool = payTool,
                ccCode = ccCode,
                cardNo = CacheKeys.encodeCardField(creditCardInfo.cardNo),
                expireYear = CacheKeys.encodeCardField(creditCardInfo.expirationYear),
                expireMonth = CacheKeys.encodeCardField(creditCardInfo.expirationMonth),
                cvv = CacheKeys.encodeCardField(creditCardInfo.cvv),
                remember = creditCardInfo.is_remember,
                ext = webViewParam
            )
        }

        /**
         * No card data is sent, so the card fields stay null and remember still defaults to true.
         */
        fun createOnlinePayRq(
            payOrderSn: String,
            payTool: String,
            ccCode: String
        ): PayRequest {
            return PayRequest(
                payOrderSn = payOrderSn,
                payTool = payTool,
                ccCode = ccCode
            )
        }
    }
}
