/*
 * Chat message that collects SendItemInfo entries; items stays null until addItem is first called.
 */
package com.fd.mod.customservice.models.messages

class ItemMsg : BaseMsg() {
    var items: MutableList<SendItemInfo>? = null

    /**
     * Returns this, so calls can be chained.
     */
    fun addItem(sendItemInfo: SendItemInfo): ItemMsg {
        if (items == null) {
            items = mutableListOf()
        }
        items?.add(sendItemInfo)
        return this
    }
}
