package com.fd.mod.trade.model.pay

/**
 * A 3-D Secure answer of the card payment: the page to post to and the JSON of its RedirectParam.
 */
data class IpaylinksPayResp(
    val termUrl: String?,
    val redirectParam: String?
)
