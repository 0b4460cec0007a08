/*
 * Carries a message and its images for one reverseNo.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

/**
 * postBy defaults to "CUSTOMER" when omitted.
 */
@Keep
data class LeaveMsgParam(
    var detail: String,
    var images: MutableList<String>,
    var reverseNo: String,
    var postBy: String = "CUSTOMER",
)
