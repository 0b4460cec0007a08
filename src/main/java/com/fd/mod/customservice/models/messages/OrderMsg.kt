/*
 * Chat message for one order, with four mutable text fields that are all null by default.
 */
package com.fd.mod.customservice.models.messages

class OrderMsg : BaseMsg() {
    var image: String? = null
    var title: String? = null
    var nums: String? = null
    var price: String? = null
}
