/*
 * Holder for one item's display strings, where every field is optional and mutable.
 */
package com.fd.mod.customservice.models.messages

class SendItemInfo(
    var image: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var price: String? = null
)
