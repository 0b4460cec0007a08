package com.selviren.mobile.sdk.api.options

/** The options a merchant gives the checkout: the URL its confirmation page returns to. */
data class KlarnaCheckoutOptions(val merchantReturnUrl: String? = null)
