package com.selviren.mobile.sdk.bridge

import com.selviren.mobile.sdk.api.options.KlarnaCheckoutOptions

/**
 * Internal contract for driving checkout: supply a snippet to load it, start and finish it, and
 * read back the latest options.
 */
internal interface KlarnaCheckoutAPI {
    /**
     * Permits to request Klarna for checkout start
     */
    fun start()

    /**
     * Permits to request Klarna for checkout finishing
     */
    fun finish()

    /**
     * Get the latest [KlarnaCheckoutOptions] assigned to Checkout SDK
     */
    fun getCheckoutOptions(): KlarnaCheckoutOptions?

    /**
     * Sets a snippet to be used to load the Checkout SDK
     * @param snippet [String] holding the snippet
     */
    fun setSnippet(snippet: String)
}
