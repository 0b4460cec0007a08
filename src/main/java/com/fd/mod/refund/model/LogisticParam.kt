/*
 * Holds return-shipment details; each field defaults to an empty string, never null.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class LogisticParam(
    var reverseNo: String = "",
    var logisticCompany: String = "",
    var logisticNo: String = "", //物流信息
    var logisticTicketImage: String = "" //运单截图
)
