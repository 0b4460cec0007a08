/*
 * Mutable request fields for entering service. Each field stays null unless it is set, and the
 * order id is a Long while the others are strings.
 */
package com.fd.mod.customservice.models

//进线Service Body
class EnqueueReq {
    var accountId: String? = null
    var items: String? = null
    var supplier: String? = null
    var thirdSid: String? = null
    var questionType: String? = null
    var entrance: String? = null
    var orderId: Long? = null
}
