package com.fd.mod.trade.model.pay

/**
 * Const values are inlined where they are used, so a changed number only takes effect in
 * recompiled callers.
 */
object PayChannel {
    /**
     * Card installments
     */
    const val CARD_INSTALLMENTS = 40

    /**
     * Tabby installments
     */
    const val TABBY_INSTALLMENTS = 17

    /**
     * Oney
     */
    const val ONEY = 21

    /**
     * Bizum
     */
    const val BIZUM = 24

    /**
     * Capitec pay
     */
    const val CAPITEC_PAY = 33;

    /**
     * Adyen Google Pay
     */
    const val ADYEN_GPAY = 62;

    /**
     * Paypal
     */
    const val PAYPAL_TOKEN = 66

    /**
     * Klarna
     */
    const val KLARNA = 61

    /**
     * AirWallex Google Pay
     */
    const val AIRWALLEX_GPAY = 98

    /**
     * BLIK
     */
    const val BLIK = 88
}
