/*
 * Groups three required string fields: MD, PaReq and TermUrl.
 */
package com.fd.mod.trade.model.pay

class RedirectParam(
    val MD: String,
    val PaReq: String,
    val TermUrl: String
)
